// Stand-in for the sleep device behind the backend's RPC relay (see BackendStandIn): it keeps its
// properties (siid.piid) in memory and carries out the actions the app sends (alarms, automations,
// sounds and playback, sleep monitoring, calibration), answering in the relay's result format.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class StandInDevice {
    final String uuid;
    String timezone;
    long ownerUid;
    /** Properties by "siid.piid"; one never set reads as 0 (a fresh device), firmware as below. */
    final Map<String, JsonElement> properties = new LinkedHashMap<>();
    /** Cloud-side settings (placement side), privacy switch and the sensor data it reported. */
    final JsonObject settings = new JsonObject();
    boolean privacyMode;
    /** False for a device that is offline: the relay keeps its messages pending, unanswered. */
    boolean answering = true;
    /** Whether someone lies in the bed, as the device's sensor sees it (calibration). */
    boolean personInBed = true;
    final Map<Integer, String> sensorData = new TreeMap<>();
    final Map<Long, JsonObject> alarms = new TreeMap<>();
    private final Map<Integer, JsonObject> automations = new TreeMap<>();
    /** The actions the device carried out, in order, as "siid.aiid {piid=value, ...}". */
    final List<String> actionLog = new ArrayList<>();
    private long nextAlarmId = 1;

    StandInDevice(String uuid) {
        this.uuid = uuid;
        properties.put("1.4", new JsonPrimitive("1.0.0"));
        // Automation types 1 to 5, all off until the app saves one.
        for (int type = 1; type <= 5; type++) {
            automations.put(type, JsonParser.parseString("{\"id\":" + type
                    + ",\"enabled\":false,\"schedule\":{\"type\":\"all_day\"},\"conditions\":{}}").getAsJsonObject());
        }
    }

    /** get_properties / set_properties / action, as SpecRequest JSON; returns the payload's result. */
    synchronized JsonElement handle(JsonObject request) {
        String method = request.has("method") ? request.get("method").getAsString() : "";
        if ("action".equals(method)) {
            return action(request.getAsJsonObject("params"));
        }
        JsonArray results = new JsonArray();
        for (JsonElement element : request.getAsJsonArray("params")) {
            JsonObject param = element.getAsJsonObject();
            String key = param.get("siid").getAsInt() + "." + param.get("piid").getAsInt();
            JsonObject result = new JsonObject();
            result.add("did", param.get("did"));
            result.add("siid", param.get("siid"));
            result.add("piid", param.get("piid"));
            result.addProperty("code", 0);
            if ("set_properties".equals(method)) {
                properties.put(key, param.get("value"));
            } else {
                result.add("value", property(key));
            }
            results.add(result);
        }
        return results;
    }

    /** The automation rule of the given type as the device keeps it, as JSON text (null for none). */
    String automation(int type) {
        JsonObject rule = automations.get(type);
        return rule == null ? null : rule.toString();
    }

    JsonElement property(String key) {
        JsonElement value = properties.get(key);
        return value != null ? value : new JsonPrimitive(0);
    }

    private JsonObject action(JsonObject params) {
        int siid = params.get("siid").getAsInt();
        int aiid = params.get("aiid").getAsInt();
        Map<Integer, JsonElement> in = new LinkedHashMap<>();
        if (params.has("in") && params.get("in").isJsonArray()) {
            for (JsonElement element : params.getAsJsonArray("in")) {
                JsonObject arg = element.getAsJsonObject();
                in.put(arg.get("piid").getAsInt(), arg.get("value"));
            }
        }
        actionLog.add(siid + "." + aiid + " " + in);
        JsonArray out = new JsonArray();
        int code = 0;
        switch (siid + "." + aiid) {
            case "6.2": // add an alarm; its new id comes back
            case "6.3": { // edit an alarm, by the id it carries
                JsonObject alarm = JsonParser.parseString(in.get(6).getAsString()).getAsJsonObject();
                if (aiid == 3 && !alarms.containsKey(alarm.get("id").getAsLong())) {
                    code = -1;
                    break;
                }
                out.add(out(7, new JsonPrimitive(aiid == 2 ? addAlarm(alarm) : putAlarm(alarm))));
                break;
            }
            case "6.4": // list alarms
                out.add(out(1, new JsonPrimitive(alarmList().toString())));
                break;
            case "6.5": // delete
                code = alarms.remove(in.get(7).getAsLong()) != null ? 0 : -1;
                break;
            case "6.6": // enable
            case "6.7": { // disable
                JsonObject alarm = alarms.get(in.get(7).getAsLong());
                if (alarm == null) {
                    code = -1;
                } else {
                    alarm.addProperty("status", aiid == 6 ? 1 : 0);
                }
                break;
            }
            case "6.8": { // ringtone files on the device
                JsonArray list = new JsonArray();
                for (int i = 1; i <= 7; i++) {
                    JsonObject ringtone = new JsonObject();
                    ringtone.addProperty("ringtone_code", String.format("%04d", i));
                    ringtone.addProperty("ringtone_name", "ringtone " + i);
                    list.add(ringtone);
                }
                out.add(out(1, new JsonPrimitive(list.toString())));
                break;
            }
            case "9.1": { // save an automation: its fields replace the stored ones
                JsonObject update = JsonParser.parseString(in.get(4).getAsString()).getAsJsonObject();
                JsonObject rule = automations.computeIfAbsent(update.get("id").getAsInt(), id -> new JsonObject());
                update.entrySet().forEach(entry -> rule.add(entry.getKey(), entry.getValue()));
                break;
            }
            case "9.2": { // list automations: {"automations":[{id, enabled}...]}
                JsonArray list = new JsonArray();
                for (JsonObject rule : automations.values()) {
                    JsonObject item = new JsonObject();
                    item.add("id", rule.get("id"));
                    item.add("enabled", rule.get("enabled"));
                    list.add(item);
                }
                JsonObject listed = new JsonObject();
                listed.add("automations", list);
                out.add(out(1, new JsonPrimitive(listed.toString())));
                break;
            }
            case "9.3": { // one automation, by type
                JsonObject rule = automations.get(in.get(3).getAsInt());
                if (rule == null) {
                    code = -1;
                } else {
                    out.add(out(4, new JsonPrimitive(rule.toString())));
                }
                break;
            }
            case "9.5": // calibration result: placed right when someone lies in the bed, else no person
                out.add(out(7, new JsonPrimitive("{\"placementResult\":" + personInBed + ",\"personDetected\":"
                        + personInBed + ",\"adjustHints\":[]}")));
                break;
            case "10.1": // end sleep monitoring
                properties.put("10.5", new JsonPrimitive(0));
                break;
            case "11.1": // bed state command of the space experience: the device goes to that state
                properties.put("11.1", in.get(1));
                break;
            case "12.1": { // sounds on the device
                JsonArray list = new JsonArray();
                for (int i = 1; i <= 5; i++) {
                    JsonObject sound = new JsonObject();
                    sound.addProperty("sound_code", String.format("%04d", i));
                    sound.addProperty("sound_name", "sound " + i);
                    list.add(sound);
                }
                out.add(out(1, new JsonPrimitive(list.toString())));
                break;
            }
            case "12.2": { // play: status, mode, sound, position and length
                JsonObject play = JsonParser.parseString(in.get(2).getAsString()).getAsJsonObject();
                properties.put("12.1", new JsonPrimitive(1));
                properties.put("12.6", play.has("type") ? play.get("type") : new JsonPrimitive(""));
                properties.put("12.3", play.has("name") ? play.get("name") : new JsonPrimitive(""));
                properties.put("12.4", new JsonPrimitive(0));
                properties.put("12.5", new JsonPrimitive(play.has("play_time") ? play.get("play_time").getAsInt() * 60 : 0));
                break;
            }
            case "12.3": // pause
                properties.put("12.1", new JsonPrimitive(2));
                break;
            case "12.4": // stop
                properties.put("12.1", new JsonPrimitive(0));
                break;
            case "12.5": // resume
                properties.put("12.1", new JsonPrimitive(1));
                break;
            case "13.1": { // a factory test command: the device runs it and reports it passed
                JsonObject command = JsonParser.parseString(in.get(1).getAsString()).getAsJsonObject();
                out.add(out(2, new JsonPrimitive("{\"code\":0,\"method\":\"" + command.get("method").getAsString() + "\"}")));
                break;
            }
            default: // speaker test and other plain commands: done
                break;
        }
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.add("out", out);
        return result;
    }

    /** A new alarm, under the next id. */
    long addAlarm(JsonObject alarm) {
        alarm.addProperty("id", nextAlarmId++);
        return putAlarm(alarm);
    }

    private long putAlarm(JsonObject alarm) {
        long id = alarm.get("id").getAsLong();
        alarms.put(id, alarm);
        return id;
    }

    JsonArray alarmList() {
        JsonArray list = new JsonArray();
        alarms.values().forEach(list::add);
        return list;
    }

    private static JsonObject out(int piid, JsonElement value) {
        JsonObject item = new JsonObject();
        item.addProperty("piid", piid);
        item.add("value", value);
        return item;
    }
}
