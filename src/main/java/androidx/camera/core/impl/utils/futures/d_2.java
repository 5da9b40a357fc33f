package androidx.camera.core.impl.utils.futures;

import com.smarthome.home.viewholder.SleepStageViewHolder;

import java.util.List;

/**
 * Lambda-replacement, run on the main thread, for the awakening reasons of one sleep report
 * (built by CallbackDispatcher kind 8, whose target is the report's SleepStageViewHolder).
 * The reasons are cached per report uuid; a membership refusal is not cached, so the next bind
 * asks again. The icons are shown only while the holder still shows the same report.
 */
public final class d_2 implements Runnable {
    public final Object owner;
    public final String uuid;
    public final List reasons;
    public final boolean membershipRequired;

    public d_2(Object owner, String uuid, List reasons, boolean membershipRequired) {
        this.owner = owner;
        this.uuid = uuid;
        this.reasons = reasons;
        this.membershipRequired = membershipRequired;
    }

    @Override
    public final void run() {
        SleepStageViewHolder holder = (SleepStageViewHolder) ((app.callback.CallbackDispatcher) owner).target;
        if (!membershipRequired) {
            SleepStageViewHolder.stageCache.put(uuid, reasons);
        }
        if (uuid != null && uuid.equals(holder.binding.awakeningReasonsLayout.getTag())) {
            holder.showStageIcons(reasons);
        }
    }
}
