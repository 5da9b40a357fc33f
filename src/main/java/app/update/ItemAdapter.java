/*
 * Feeds the host UpdateDialog's string items into a RecyclerView, one TextView row per item. The
 * item count and each row's text are read from host.items when the adapter is queried, so that
 * list must be set before then.
 */
package app.update;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemAdapter extends RecyclerView.Adapter
{
    public final UpdateDialog host;

    public ItemAdapter(final UpdateDialog host)
    {
        this.host = host;
    }

    @Override
    public final int getItemCount()
    {
        return this.host.items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n)
    {
        ((TextView) viewHolder.itemView).setText((String) this.host.items.get(n));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n)
    {
        final TextView itemView = new TextView(this.host.getContext());
        LinearLayout.LayoutParams layoutParams;
        // A freshly built TextView has no layout params, so in practice this creates wrap-content
        // params on both axes.
        if ((layoutParams = (LinearLayout.LayoutParams) itemView.getLayoutParams()) == null)
        {
            layoutParams = new LinearLayout.LayoutParams(-2, -2);
        }
        itemView.setLayoutParams(layoutParams);
        // setTextSize with a bare float uses scaled pixels, so this is 13sp.
        itemView.setTextSize(13.0f);
        itemView.setTextColor(viewGroup.getResources().getColor(2131099814));
        return new ItemViewHolder(itemView);
    }
}
