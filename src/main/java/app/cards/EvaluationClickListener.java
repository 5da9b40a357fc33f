package app.cards;

import android.view.View;

import com.smarthome.home.evaluation.SleepEvaluationDialog;
import com.smarthome.home.viewholder.SleepEvaluationViewHolder;

/**
 * The evaluation card: shows the rating sheet for the holder's report. Nothing opens while the
 * holder has no report with a uuid.
 */
public final class EvaluationClickListener implements View.OnClickListener {
    public final SleepEvaluationViewHolder holder;

    public EvaluationClickListener(SleepEvaluationViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.report == null || !holder.report.hasMeta() || holder.fragmentManager == null) {
            return;
        }
        SleepEvaluationDialog dialog = new SleepEvaluationDialog();
        dialog.reportUuids = new String[] {holder.report.getMeta().getUuid()};
        dialog.fragmentManager = holder.fragmentManager;
        dialog.show(holder.fragmentManager, "SleepEvaluationDialog");
    }
}
