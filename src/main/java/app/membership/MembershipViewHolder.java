/*
 * RecyclerView holder that finds an icon ImageView and a title TextView by resource id once, when
 * created, and keeps them for binding.
 */
package app.membership;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MembershipViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView titleView;

    public MembershipViewHolder(final View view) {
        super(view);
        iconView = (ImageView) view.findViewById(2131362412);
        titleView = (TextView) view.findViewById(2131363212);
    }
}
