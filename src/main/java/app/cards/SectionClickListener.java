package app.cards;

import android.view.View;

import com.smarthome.event.ClearHomeHighlightsEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Click on a report card outside its own buttons and tiles (0 advice, 1 environment, 2 posture,
 * 3 report, 4 signs): the home screen clears the highlights of its charts (the stage chart's
 * selection, the posture cursor).
 */
public final class SectionClickListener implements View.OnClickListener {
    public final int section;

    public SectionClickListener(int section) {
        this.section = section;
    }

    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new ClearHomeHighlightsEvent());
    }
}
