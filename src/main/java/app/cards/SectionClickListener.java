package app.cards;

import android.view.View;

/**
 * Click on a report card outside its own buttons and tiles (0 advice, 1 environment, 2 posture,
 * 3 report, 4 signs): the card keeps the click, which opens nothing.
 */
public final class SectionClickListener implements View.OnClickListener {
    public final int section;

    public SectionClickListener(int section) {
        this.section = section;
    }

    @Override
    public void onClick(View view) {
    }
}
