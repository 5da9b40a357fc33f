/*
 * Holds one month-grid day cell and the adapter that created it.
 */
package app.calendar.month;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smarthome.view.DoubleRingView;

/**
 * One day cell of a month grid.
 */
public final class MonthDayHolder extends RecyclerView.ViewHolder {
    public final MonthGridAdapter adapter;
    /**
     * Null until MonthGridAdapter.onCreateViewHolder looks up ringView and day_of_month.
     */
    public DoubleRingView ringView;
    public TextView textView;

    public MonthDayHolder(MonthGridAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
