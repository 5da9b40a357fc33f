package app.cards;

import android.content.Intent;
import android.view.View;

import com.smarthome.detail.awakening.AwakeningInsightActivity;

/**
 * The stage card's awakening entry: opens the awakening insight screen for the report (its uuid,
 * sleep on and sleep off in seconds).
 */
public final class AwakeningClickListener implements View.OnClickListener {
    public final String reportUuid;
    public final long son;
    public final long soff;

    public AwakeningClickListener(String reportUuid, long son, long soff) {
        this.reportUuid = reportUuid;
        this.son = son;
        this.soff = soff;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), AwakeningInsightActivity.class);
        intent.putExtra("report_uuid", reportUuid);
        intent.putExtra("son", son);
        intent.putExtra("soff", soff);
        view.getContext().startActivity(intent);
    }
}
