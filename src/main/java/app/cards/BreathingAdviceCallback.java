package app.cards;

import app.advice.AdviceCallback;

import com.smarthome.home.viewholder.SleepBreathingDisorderViewHolder;
import com.smarthome.net.bean.BreathingPostureAdvice;

/**
 * Puts fetched breathing posture advice on the breathing card, unless the holder has since been
 * bound to another report.
 */
public final class BreathingAdviceCallback implements AdviceCallback {
    public final SleepBreathingDisorderViewHolder holder;
    public final String reportUuid;

    public BreathingAdviceCallback(SleepBreathingDisorderViewHolder holder, String reportUuid) {
        this.holder = holder;
        this.reportUuid = reportUuid;
    }

    @Override
    public void onAdvice(BreathingPostureAdvice advice) {
        if (holder.report != null && holder.report.hasMeta() && reportUuid != null
                && !reportUuid.equals(holder.report.getMeta().getUuid())) {
            return;
        }
        holder.bindAdvice(advice);
    }
}
