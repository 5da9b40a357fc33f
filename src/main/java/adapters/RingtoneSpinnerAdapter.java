/*
 * Styles spinner dropdown rows. The row at selectedPosition gets white text and a highlighted
 * background, chosen by whether it is the first, last or a middle row; every other row gets a
 * plain colour and background. The first row also gets an extra top margin and the last row an
 * extra bottom margin. Both margin sizes are read once, in pixels, from dimension resources in the
 * constructor.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class RingtoneSpinnerAdapter extends ArrayAdapter {
    public final int firstItemTopMargin;
    public final int lastItemBottomMargin;
    /**
     * Starts at -1, which matches no row, so nothing is highlighted until a caller sets a real
     * index.
     */
    public int selectedPosition = -1;

    public RingtoneSpinnerAdapter(Context context, int i, ArrayList arrayList) {
        super(context, i, arrayList);
        this.firstItemTopMargin = context.getResources().getDimensionPixelSize(2131165990);
        this.lastItemBottomMargin = context.getResources().getDimensionPixelSize(2131165991);
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        // The cast requires the item layout passed to the constructor to be a TextView; any other
        // view type throws ClassCastException.
        TextView textView = (TextView) super.getDropDownView(i, view, viewGroup);
        boolean selected = true;
        if (i != this.selectedPosition) {
            selected = false;
        }
        textView.setSelected(selected);
        if (selected) {
            textView.setTextColor(viewGroup.getContext().getColor(android.R.color.white));
            // With a single item, index 0 is also the last index; the first-row branch wins, so
            // that row gets the first-row background.
            if (i == 0) {
                textView.setBackgroundResource(2131231483);
            } else if (i == getCount() - 1) {
                textView.setBackgroundResource(2131231484);
            } else {
                textView.setBackgroundResource(2131231482);
            }
        } else {
            textView.setTextColor(viewGroup.getContext().getColor(2131099802));
            textView.setBackgroundResource(2131231481);
        }
        // Fresh params (-1 is MATCH_PARENT width, -2 is WRAP_CONTENT height) are built on every
        // call, so margins set on a recycled row never carry over to another position.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
        // Only a fixed positive height from the inflated layout is kept; MATCH_PARENT and
        // WRAP_CONTENT are negative and fall back to wrap.
        if (textView.getLayoutParams() != null && textView.getLayoutParams().height > 0) {
            marginLayoutParams.height = textView.getLayoutParams().height;
        }
        // In a one-item list, this row gets only the top margin and no bottom margin.
        if (i == 0) {
            marginLayoutParams.topMargin = this.firstItemTopMargin;
            marginLayoutParams.bottomMargin = 0;
        } else if (i == getCount() - 1) {
            marginLayoutParams.topMargin = 0;
            marginLayoutParams.bottomMargin = this.lastItemBottomMargin;
        } else {
            marginLayoutParams.topMargin = 0;
            marginLayoutParams.bottomMargin = 0;
        }
        textView.setLayoutParams(marginLayoutParams);
        return textView;
    }
}
