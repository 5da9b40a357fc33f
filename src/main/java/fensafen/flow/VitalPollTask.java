/*
 * Runs one of two polling loops for the experience activity, chosen by mode. One requests device
 * properties every second while the activity is running. The other feeds queued samples into the
 * chart one at a time.
 */
package fensafen.flow;

import app.callbacks.ActionSender;
import com.smarthome.fensafen.FensaFenExperienceActivity;
import com.smarthome.spec.bean.GetPropertiesRequest;

import java.util.ArrayList;

public final class VitalPollTask implements Runnable {
    public final int mode;
    public final FensaFenExperienceActivity activity;

    public VitalPollTask(FensaFenExperienceActivity fensaFenExperienceActivity, int i) {
        this.mode = i;
        this.activity = fensaFenExperienceActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Once running is false, the task is not re-posted and the loop ends. Errors from
                // the request are dropped by ResponseCallback in mode 1.
                if (this.activity.running) {
                    ArrayList<GetPropertiesRequest.Param> arrayList = new ArrayList<>();
                    arrayList.add(new GetPropertiesRequest.Param(com.bumptech.glide.e.d, 11, 1));
                    arrayList.add(new GetPropertiesRequest.Param(com.bumptech.glide.e.d, 10, 7));
                    arrayList.add(new GetPropertiesRequest.Param(com.bumptech.glide.e.d, 10, 6));
                    arrayList.add(new GetPropertiesRequest.Param(com.bumptech.glide.e.d, 10, 9));
                    arrayList.add(new GetPropertiesRequest.Param(com.bumptech.glide.e.d, 10, 8));
                    ActionSender.send(arrayList, new ResponseCallback(this.activity, 1));
                    // Re-posts itself 1000 ms after each send call returns.
                    this.activity.handler.postDelayed(this, 1000);
                    return;
                }
                return;
            default:
                // poll returns null on an empty queue, in which case no value is added and the
                // chart is not redrawn.
                Float polledF = this.activity.pendingSamples.poll();
                if (polledF != null) {
                    this.activity.movementBuffer.addValue(polledF.floatValue());
                    this.activity.updateChart();
                }
                // Drains one sample per 125 ms, so eight queued samples take seven delays, about
                // 875 ms. Once the queue is empty, sampleTask is cleared and the loop stops.
                if (!this.activity.pendingSamples.isEmpty()) {
                    this.activity.sampleHandler.postDelayed(this, 125);
                    return;
                }
                this.activity.sampleTask = null;
                return;
        }
    }
}
