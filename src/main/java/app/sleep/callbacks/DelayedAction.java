/*
 * Applied on the UI thread from AmbientSoundCallback's poll: kind 0 marks playback stopped, clears
 * both timer values and stops polling; any other kind marks it paused and freezes the countdown.
 * Both refresh the panels and tell the service playback is inactive.
 */
package app.sleep.callbacks;

import com.smarthome.sleep.AmbientSoundPlayActivity;

/** Applies a device playback state to the player screen, selected by kind. */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final AmbientSoundCallback owner;

    public DelayedAction(AmbientSoundCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                AmbientSoundPlayActivity host = owner.activity;
                {
                    host.playState = 0; // stopped
                    // Zeroing end and remaining time before refreshTimerView leaves no countdown
                    // to display.
                    host.endTimeMillis = 0;
                    host.remainingMillis = 0;
                    host.refreshTimerView();
                    host.refreshPanels();
                    host.sendServiceUpdate(false);
                    host.stopPolling();
                }
                break;
            }
            default: {
                AmbientSoundPlayActivity host = owner.activity;
                {
                    // Repeated paused polls return here, so pauseTimer and the service update run
                    // once per pause.
                    if (host.playState == 2) return;
                    host.playState = 2; // paused
                    host.pauseTimer();
                    host.refreshPanels();
                    host.sendServiceUpdate(false);
                }
                break;
            }
        }
    }
}
