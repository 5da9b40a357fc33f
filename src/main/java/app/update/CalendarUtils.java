package app.update;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import adapters.Alarm;
import app.compat.AmbientPrefsHolder;

/**
 * Calendars in the bound device's time zone (the phone's when none is saved), the device alarm
 * JSON, and the shared main-thread handler.
 */
public final class CalendarUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private CalendarUtils() {
    }

    public static TimeZone deviceTimeZone() {
        String id = AmbientPrefsHolder.ambientPrefs.getDeviceTimezone();
        return TextUtils.isEmpty(id) ? TimeZone.getDefault() : TimeZone.getTimeZone(id);
    }

    /** Now, in the device's time zone. */
    public static Calendar getCalendar() {
        return Calendar.getInstance(deviceTimeZone());
    }

    public static Calendar newCalendar() {
        return getCalendar();
    }

    public static Calendar currentCalendar() {
        return getCalendar();
    }

    public static Calendar now() {
        return getCalendar();
    }

    /** A new calendar at the given date, in the device's time zone. */
    public static Calendar calendarOf(Date date) {
        Calendar calendar = getCalendar();
        calendar.setTime(date);
        return calendar;
    }

    public static Calendar toCalendar(Date date) {
        return calendarOf(date);
    }

    public static Calendar formatDateLocalized(Date date) {
        return calendarOf(date);
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    /** Posts the task under a token; removeCallbacksAndMessages(token) cancels it. */
    public static void postDelayed(String token, Runnable task, long delayMillis) {
        HANDLER.postAtTime(task, token.intern(), SystemClock.uptimeMillis() + delayMillis);
    }

    public static void applyLineHeight(TextView textView, int lineHeightPx) {
        TextViewCompat.setLineHeight(textView, lineHeightPx);
    }

    /** Repeat days as the device's bit mask: bit i set when day i repeats. */
    public static long encodeRepeatDays(boolean[] repeatDays) {
        long mask = 0L;
        if (repeatDays != null) {
            for (int i = 0; i < repeatDays.length; i++) {
                if (repeatDays[i]) {
                    mask |= 1L << i;
                }
            }
        }
        return mask;
    }

    public static long formatRepeatDays(boolean[] repeatDays) {
        return encodeRepeatDays(repeatDays);
    }

    /** One alarm of the device's JSON; null when the object holds none. */
    public static Alarm parseAlarmInfo(JSONObject json) {
        if (json == null || !json.has("hour")) {
            return null;
        }
        Alarm alarm = new Alarm();
        alarm.setId(json.optLong("id"));
        alarm.setHour(json.optInt("hour"));
        alarm.setMinute(json.optInt("minute"));
        alarm.setEnabled(json.optInt("status", 1) == 1);
        alarm.setSnoozeEnabled(json.optInt("is_snooze_enabled") == 1);
        alarm.setRollToSnooze(json.optInt("roll_to_snooze") == 1);
        alarm.setOutbedClrclk(json.optInt("outbed_clrclk") == 1);
        alarm.setAssistWakeLight(json.optInt("assist_wake_light") == 1);
        alarm.setAdvanceLightTime(json.optInt("advance_light_time"));
        alarm.setLightBrightness(json.optInt("light_brightness"));
        alarm.setLightSleepWindow(json.optInt("light_sleep_window"));
        alarm.setWakeType(json.optInt("wake_type"));
        alarm.setCircle(json.optInt("circle"));
        alarm.setVolume(json.optInt("volume"));
        alarm.setRingtoneCode(json.optString("ringtone_code", null));
        alarm.setRingtoneName(json.optString("ringtone_name", null));
        alarm.setType(json.optString("type", null));
        long mask = json.optLong("extra");
        boolean[] repeatDays = new boolean[7];
        for (int i = 0; i < repeatDays.length; i++) {
            repeatDays[i] = (mask >> i & 1L) == 1L;
        }
        alarm.setRepeatDays(repeatDays);
        return alarm;
    }

    /** The alarms of the device's JSON array; an unreadable list throws, for the caller to report. */
    public static List<Alarm> parseAlarms(String json) throws JSONException {
        List<Alarm> alarms = new ArrayList<>();
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            Alarm alarm = parseAlarmInfo(array.getJSONObject(i));
            if (alarm != null) {
                alarms.add(alarm);
            }
        }
        return alarms;
    }

    /** The enabled alarm that rings next from now, or null when none is enabled. */
    public static Alarm formatDate(List<Alarm> alarms) {
        if (alarms == null) {
            return null;
        }
        Calendar now = getCalendar();
        int nowMinutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        Alarm next = null;
        int best = Integer.MAX_VALUE;
        for (Alarm alarm : alarms) {
            if (!alarm.isEnabled()) {
                continue;
            }
            int minutes = alarm.getHour() * 60 + alarm.getMinute();
            int wait = (minutes - nowMinutes + 24 * 60) % (24 * 60);
            if (wait < best) {
                best = wait;
                next = alarm;
            }
        }
        return next;
    }
}
