package androidx.camera.video.internal.audio;

import app.sleep.callbacks.SleepSettingsSeekListener;

/**
 * The app's small deferred tasks, chosen by kind: new f_2(value, kind, owner). Kinds 12 and 13 are
 * the 300 ms debounced sends of the sleep settings seek bars (owner is the SleepSettingsSeekListener):
 * 12 sends the timer value, 13 the sleep time, as the touch listener does on release.
 */
public final class f_2 implements Runnable {
    public final int a;
    public final int kind;
    public final Object owner;

    public f_2(int a, int kind, Object owner) {
        this.a = a;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6:
                // Preloads month page a of the calendar (owner MonthPagerAdapter) into its cache.
                ((app.calendar.month.MonthPagerAdapter) this.owner).cache.load(this.a);
                return;
            case 14:
                // The alarm light brightness, 300 ms after the bar last moved (owner is the
                // AlarmSettingActivity), as the touch listener sends it on release.
                ((com.smarthome.alarm.AlarmSettingActivity) this.owner).sendBrightness((byte) this.a);
                return;
            case 12:
                // The byte cast keeps the low 8 bits, as SleepSettingsTouchListener does.
                ((SleepSettingsSeekListener) this.owner).activity.setTimerValue((byte) this.a);
                return;
            default:
                ((SleepSettingsSeekListener) this.owner).activity.setSleepTime((byte) this.a);
                return;
        }
    }
}
