package app.calendar.month;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One month page: its day grid and grid adapter, the loading spinner and the message text.
 */
public final class MonthViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView grid;
    public ProgressBar progress;
    public TextView message;
    public MonthGridAdapter adapter;

    public MonthViewHolder(View itemView) {
        super(itemView);
    }
}
