/*
 * RecyclerView holder for a row with a single TextView, looked up once by resource id when the
 * holder is created.
 */
package app.chat.support;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public TextItemViewHolder(final View view) {
        super(view);
        textView = (TextView) view.findViewById(2131363117);
    }
}
