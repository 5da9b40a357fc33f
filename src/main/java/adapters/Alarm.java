/*
 * Serializable data holder for one alarm: time of day, repeat days, enable and snooze flags,
 * volume, ringtone, light settings and a type string that decides which kind of alarm it is. Every
 * method only stores or returns a field, except the two type checks, which compare the type string
 * against fixed constants. The list adapter reads these values to draw a row, and the toggle
 * listener reads the id to switch the alarm on or off.
 */
package adapters;

import java.io.Serializable;

public class Alarm implements Serializable {
    private int advanceLightTime;
    private int circle;
    /**
     * Also returned by getCreatedTime, so the id and the created time are one value and setId
     * changes both.
     */
    private long id;
    private int hour;
    private boolean isEnabled;
    private boolean isSnoozeEnabled;
    private int lightBrightness;
    private int lightSleepWindow;
    private int minute;
    /**
     * Stays null after the no-argument constructor until setRepeatDays is called, and the list
     * adapter reads its length without a null check.
     */
    private boolean[] repeatDays;
    private String ringtoneCode;
    /**
     * Only "force_wake_alarm" and "light_sleep_alarm" are recognised; any other value, including
     * null, is shown in the list as a regular alarm.
     */
    private String type;
    private int volume;

    public Alarm() {
    }

    public int getAdvanceLightTime() {
        return this.advanceLightTime;
    }

    public int getCircle() {
        return this.circle;
    }

    /**
     * Reads the id field, because no separate creation time is stored.
     */
    public long getCreatedTime() {
        return this.id;
    }

    public int getHour() {
        return this.hour;
    }

    public long getId() {
        return this.id;
    }

    public int getLightBrightness() {
        return this.lightBrightness;
    }

    public int getLightSleepWindow() {
        return this.lightSleepWindow;
    }

    public int getMinute() {
        return this.minute;
    }

    public long getNextTriggerTime() {
        return this.nextTriggerTime;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller's writes change this alarm. The
     * alarm screens and the list adapter read index 0 as Monday and index 6 as Sunday.
     */
    public boolean[] getRepeatDays() {
        return this.repeatDays;
    }

    public String getRingtoneCode() {
        return this.ringtoneCode;
    }

    public String getRingtoneName() {
        return this.ringtoneName;
    }

    public String getType() {
        return this.type;
    }

    public int getVolume() {
        return this.volume;
    }

    public int getWakeType() {
        return this.wakeType;
    }

    public boolean isAssistWakeLight() {
        return this.assistWakeLight;
    }

    public boolean isEnabled() {
        return this.isEnabled;
    }

    public boolean isForceWakeAlarm() {
        // The constant comes first in equals, so a null type gives false instead of throwing.
        return "force_wake_alarm".equals(this.type);
    }

    public boolean isLightSleepAlarm() {
        return "light_sleep_alarm".equals(this.type);
    }

    public boolean isOutbedClrclk() {
        return this.outbedClrclk;
    }

    public boolean isRollToSnooze() {
        return this.isRollToSnooze;
    }

    public boolean isSnoozeEnabled() {
        return this.isSnoozeEnabled;
    }

    public void setAdvanceLightTime(int advanceLightTime) {
        this.advanceLightTime = advanceLightTime;
    }

    public void setAssistWakeLight(boolean assistWakeLight) {
        this.assistWakeLight = assistWakeLight;
    }

    public void setCircle(int circle) {
        this.circle = circle;
    }

    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLightBrightness(int lightBrightness) {
        this.lightBrightness = lightBrightness;
    }

    public void setLightSleepWindow(int lightSleepWindow) {
        this.lightSleepWindow = lightSleepWindow;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setNextTriggerTime(long nextTriggerTime) {
        this.nextTriggerTime = nextTriggerTime;
    }

    public void setOutbedClrclk(boolean outbedClrclk) {
        this.outbedClrclk = outbedClrclk;
    }

    public void setRepeatDays(boolean[] repeatDays) {
        this.repeatDays = repeatDays;
    }

    public void setRingtoneCode(String ringtoneCode) {
        this.ringtoneCode = ringtoneCode;
    }

    public void setRingtoneName(String ringtoneName) {
        this.ringtoneName = ringtoneName;
    }

    public void setRollToSnooze(boolean isRollToSnooze) {
        this.isRollToSnooze = isRollToSnooze;
    }

    public void setSnoozeEnabled(boolean isSnoozeEnabled) {
        this.isSnoozeEnabled = isSnoozeEnabled;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setWakeType(int wakeType) {
        this.wakeType = wakeType;
    }

    /**
     * These fields are declared after the methods but behave like the ones above; until set they
     * hold false, null, 0 and 0.
     */
    private boolean assistWakeLight;
    private boolean isRollToSnooze;
    private boolean outbedClrclk;
    private String ringtoneName;
    private long nextTriggerTime;
    private int wakeType;

    /**
     * The int id is widened to long. Type, ringtone name, light and wake settings keep their
     * defaults, so an alarm built here counts as a regular alarm until setType is called. The
     * repeatDays array is stored as given, not copied.
     */
    public Alarm(int id, int hour, int minute, boolean[] repeatDays, boolean isEnabled, boolean isSnoozeEnabled, int circle, int volume, String ringtoneCode, String extra) {
        this.id = id;
        this.hour = hour;
        this.minute = minute;
        this.repeatDays = repeatDays;
        this.isEnabled = isEnabled;
        this.isSnoozeEnabled = isSnoozeEnabled;
        this.circle = circle;
        this.volume = volume;
        this.ringtoneCode = ringtoneCode;
    }
}
