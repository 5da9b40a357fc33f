/*
 * View holder for one week page, hosting a horizontal list of days. The constructor finds the
 * inner RecyclerView by resource id and gives it a horizontal, non-reversed LinearLayoutManager on
 * the adapter's activity. It also creates a DayAdapter from the adapter's initialDate, which is
 * kept in dayAdapter.
 */
package app.breathing;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smarthome.home.report.DayAdapter;
import com.smarthome.home.report.WeekPagerAdapter;

import java.util.Date;

public final class WeekRowHolder extends RecyclerView.ViewHolder {
    public final WeekPagerAdapter weekAdapter;
    public final DayAdapter dayAdapter;

    public WeekRowHolder(WeekPagerAdapter weekPagerAdapter, View view) {
        super(view);
        weekAdapter = weekPagerAdapter;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(2131363413);
        FragmentActivity activity = this.weekAdapter.activity;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, 0, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        Date date = this.weekAdapter.initialDate;
        DayAdapter adapter = new DayAdapter(date);
        this.dayAdapter = adapter;
        recyclerView.setAdapter(adapter);
        // setHasFixedSize lets RecyclerView skip relayout of itself when items change. Up to seven
        // detached day views are then kept off-screen before being recycled.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(7);
    }
}
