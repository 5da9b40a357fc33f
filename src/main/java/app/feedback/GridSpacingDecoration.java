/*
 * Spaces a three-column grid with a 12 dp gap, converted once to pixels from the screen density.
 */
package app.feedback;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.smarthome.feedback.FeedbackFormActivity;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public GridSpacingDecoration(FeedbackFormActivity activity) {
        spacing = (int) (12 * activity.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect mask, View view, RecyclerView container, RecyclerView.State param) {
        int position = container.getChildAdapterPosition(view);
        int column = position % 3;
        // Inner edges get half a gap each so neighbours add up to a full gap; at density 2,
        // spacing is 24, giving 12 px per side, and the first row gets no top gap.
        mask.left = column == 0 ? 0 : spacing / 2;
        mask.right = column == 2 ? 0 : spacing / 2;
        mask.top = position < 3 ? 0 : spacing;
    }
}
