/*
 * RecyclerView row holder that looks up its child views once by resource id when constructed and
 * keeps the row's context for unit conversion. Besides the views it carries mutable per-row state
 * set elsewhere: a fade animation, a list of pending items, a selected id and a typeface.
 */
package app.chat.support;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** View holder for a chat list row. */
public final class ChatConversationViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final TextView titleView;
    public final LinearLayout actionsView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final ImageView arrowView;
    public AlphaAnimation fadeAnimation;
    public final Context context;
    public final ArrayList pendingItems = new ArrayList();
    public String selectedId;
    public Typeface typeface;

    public ChatConversationViewHolder(final View view) {
        super(view);
        // Lookups happen once here so binding never searches the hierarchy again; findViewById
        // returns null if an id is absent from the inflated layout.
        container = (LinearLayout) view.findViewById(2131362524);

        titleView = (TextView) view.findViewById(2131363311);
        actionsView = (LinearLayout) view.findViewById(2131362559);
        iconView = (ImageView) view.findViewById(2131362440);
        subtitleView = (TextView) view.findViewById(2131363232);
        arrowView = (ImageView) view.findViewById(2131362390);
        context = view.getContext();
    }

    /**
     * Multiplies by the display density and rounds to nearest: 10 dp at density 2.75 gives 27.5,
     * which rounds to 28 px.
     */
    public final int dpToPx(final int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
