/*
 * Applies the server's data export answers to the export screen. Kind 0 caches the eligibility on
 * the activity, where ExportDataClickListener reads it to skip the confirm dialog. Kind 1 locks
 * the row after a submit. Both kinds route the relevant task through showTask, which shows the
 * status block only for a pending task.
 */
package app.tasks;

import android.view.View;

import app.net.request.ApiRequest;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.R;
import com.smarthome.my.ExportDataActivity;
import com.smarthome.net.bean.DataExportEligibility;
import com.smarthome.net.bean.DataExportTask;

/**
 * Kind 0 receives the export eligibility, kind 1 the task just submitted. Both show a pending
 * task in the status block and keep the export row enabled only while a new export may be
 * submitted.
 */
public final class ExportDataResultCallback implements ApiRequest {
    public final ExportDataActivity activity;
    public final int kind;

    public ExportDataResultCallback(ExportDataActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Object response) {
        ExportDataActivity activity = this.activity;
        // Answers arriving after the screen has closed are dropped.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        if (kind == 0) {
            DataExportEligibility eligibility = (DataExportEligibility) response;
            activity.eligibility = eligibility;
            // A null eligibility disables the row and hides the status block.
            activity.exportRow.setEnabled(eligibility != null && eligibility.eligible);
            showTask(eligibility == null ? null : eligibility.latest_task);
        } else {
            activity.exportRow.setEnabled(false);
            // If no eligibility was cached, only the disabled row blocks resubmission, because the
            // click listener's check passes when eligibility is null.
            if (activity.eligibility != null) {
                activity.eligibility.eligible = false;
            }
            showTask((DataExportTask) response);
            t0_2.k(R.string.export_data_submitted);
        }
    }

    private void showTask(DataExportTask task) {
        ExportDataActivity activity = this.activity;
        // Any status other than STATUS_PENDING, or no task at all, hides the block.
        if (task == null || task.status != DataExportTask.STATUS_PENDING) {
            activity.statusLayout.setVisibility(View.GONE);
            return;
        }
        activity.statusLayout.setVisibility(View.VISIBLE);
        activity.titleText.setText(R.string.export_data_pending);
        // A null email is formatted as an empty string.
        activity.descriptionText.setText(activity.getString(R.string.export_data_pending_desc,
                task.email == null ? "" : task.email));
    }

    @Override
    public final void onError(Throwable throwable) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        t0_2.k(R.string.error_toast);
    }
}
