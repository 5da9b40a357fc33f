/*
 * Timer step for SleepStateMachine, where the mode selects which stage transition runs when the
 * delay posted by scheduleTask expires. Modes 1 and 4 allow one 20 s extension of their stage
 * before moving on. Mode 3 starts the posture stage, and the default mode ends the sequence by
 * sending CORE_DETECTION to the device.
 */
package fensafen.flow;

import app.device.BedState;

public final class StageTimerTask implements Runnable {
    public final SleepStateMachine controller;
    public final int mode;

    public StageTimerTask(SleepStateMachine sleepStateMachine, int i) {
        this.mode = i;
        this.controller = sleepStateMachine;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.controller.startVitalCheck();
                return;
            case 1:
                SleepStateMachine sleepStateMachine = this.controller;
                // Acts only while the machine is still in RESPIRATION and not done; otherwise the
                // timer is stale and does nothing. The first expiry re-arms itself for 20 s, and
                // the second moves to HEART_RATE with a 20 s heart-rate timer.
                if (sleepStateMachine.stage == SleepStage.RESPIRATION && !sleepStateMachine.respirationDone) {
                    if (!sleepStateMachine.respirationPrompted) {
                        sleepStateMachine.respirationPrompted = true;
                        sleepStateMachine.scheduleTask(new StageTimerTask(sleepStateMachine, 1), 20000);
                        return;
                    }
                    sleepStateMachine.setStage(SleepStage.HEART_RATE);
                    sleepStateMachine.activity.onGuideStep(sleepStateMachine.stage);
                    sleepStateMachine.scheduleTask(new StageTimerTask(sleepStateMachine, 4), 20000);
                    return;
                }
                return;
            case 2:
                SleepStateMachine sleepStateMachine2 = this.controller;
                // Unlike mode 1, this moves to HEART_RATE without checking the stage or any flag.
                sleepStateMachine2.setStage(SleepStage.HEART_RATE);
                sleepStateMachine2.activity.onGuideStep(sleepStateMachine2.stage);
                sleepStateMachine2.scheduleTask(new StageTimerTask(sleepStateMachine2, 4), 20000);
                return;
            case 3:
                SleepStateMachine sleepStateMachine3 = this.controller;
                sleepStateMachine3.setStage(SleepStage.SLEEP_POSTURE);
                sleepStateMachine3.activity.onGuideStep(sleepStateMachine3.stage);
                sleepStateMachine3.audioPlayer.play("sleep_posture.mp3");
                // After 45 s in posture, the default mode sends CORE_DETECTION.
                sleepStateMachine3.scheduleTask(new StageTimerTask(sleepStateMachine3, 5), 45000);
                return;
            case 4:
                SleepStateMachine sleepStateMachine4 = this.controller;
                // With no heart-rate result, expiry at T sets heartRatePrompted and re-arms. At
                // T+20 s startVitalCheck runs, posture begins at T+30 s, and CORE_DETECTION is
                // sent at T+75 s.
                if (sleepStateMachine4.stage == SleepStage.HEART_RATE && !sleepStateMachine4.heartRateDone) {
                    if (!sleepStateMachine4.heartRatePrompted) {
                        sleepStateMachine4.heartRatePrompted = true;
                        sleepStateMachine4.scheduleTask(new StageTimerTask(sleepStateMachine4, 4), 20000);
                        return;
                    }
                    sleepStateMachine4.startVitalCheck();
                    return;
                }
                return;
            default:
                SleepStateMachine sleepStateMachine5 = this.controller;
                sleepStateMachine5.getClass();
                sleepStateMachine5.activity.sendStateCommand(BedState.CORE_DETECTION);
                return;
        }
    }
}
