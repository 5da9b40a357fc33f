/*
 * Plain view holder that only carries the row view ItemAdapter creates.
 */
package app.update;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder
{
    public ItemViewHolder(final View view)
    {
        super(view);
    }
}
