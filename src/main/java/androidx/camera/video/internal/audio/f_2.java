package androidx.camera.video.internal.audio;

import app.sleep.callbacks.SleepSettingsSeekListener;

/**
 * The app's small deferred tasks, chosen by kind: new f_2(value, kind, owner). Kinds 12 and 13 are
 * the 300 ms debounced sends of the sleep settings seek bars (owner is the SleepSettingsSeekListener):
 * 12 sends the timer value, 13 the sleep time, as the touch listener does on release; 14 and 15 are
 * those of the alarm light brightness and of the OQC volume.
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
            case 10: {
                // The lateral chart's selected bar a (owner is the RespiratoryScoreDetailActivity): the
                // marker line goes to the bar's centre and the tooltip opens above it.
                com.smarthome.detail.respiratory.RespiratoryScoreDetailActivity activity =
                        (com.smarthome.detail.respiratory.RespiratoryScoreDetailActivity) this.owner;
                com.smarthome.detail.respiratory.LateralBreathingChartView barChart = activity.lateralChart;
                com.smarthome.detail.signs.HighlightLineView line = activity.lateralHighlight;
                float gap = barChart.computeGap(barChart.getWidth(), 7);
                float barCenter = barChart.barWidth / 2f + (barChart.barWidth + gap) * this.a;
                int[] chartLocation = new int[2];
                int[] lineLocation = new int[2];
                barChart.getLocationOnScreen(chartLocation);
                line.getLocationOnScreen(lineLocation);
                float x = chartLocation[0] - lineLocation[0] + barCenter;
                line.highlightX = x;
                line.visible = true;
                line.invalidate();
                activity.lateralTooltip.setVisibility(android.view.View.VISIBLE);
                chart.ChartCursorUpdater.placeTooltip(activity.lateralTooltip, line, x);
                return;
            }
            case 11: {
                // The sleep timer option a was taken by the device (owner is the
                // SleepSettingsActivity): it becomes the current one and its row shows it.
                com.smarthome.sleep.SleepSettingsActivity activity = (com.smarthome.sleep.SleepSettingsActivity) this.owner;
                activity.timerIndex = this.a;
                activity.updateTimerLabel();
                return;
            }
            case 2:
                // The OQC screen test's next colour, a second after step a was sent (owner is the
                // OqcTestActivity).
                ((com.smarthome.test.OqcTestActivity) this.owner).runScreenTest(this.a + 1);
                return;
            case 15:
                // The OQC volume, 300 ms after the bar last moved (owner is the OqcTestActivity),
                // as the touch listener sends it on release.
                ((com.smarthome.test.OqcTestActivity) this.owner).setVolume((byte) this.a);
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
