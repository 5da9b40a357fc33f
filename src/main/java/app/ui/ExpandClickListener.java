/*
 * Click listener that toggles its ExpandableTextView. ExpandableSpan checks for this type so that
 * a tap on the link does not toggle the view twice.
 */
package app.ui;

import android.view.View;

import com.welvetra.recall.android.view.ExpandableTextView;

public final class ExpandClickListener implements View.OnClickListener {
    public final ExpandableTextView textView;

    public ExpandClickListener(ExpandableTextView expandableTextView) {
        this.textView = expandableTextView;
    }

    @Override
    public final void onClick(View view) {
        ExpandableTextView.toggleExpandState(this.textView);
    }
}
