/*
 * Supplies a ViewPager2 with one page per month, each page showing a seven-column grid of days
 * from a shared CalendarModel. Binding reads the month from the cache. On a miss it asks the cache
 * to load that index and looks again, and if the month is still absent the page shows an I/O error
 * text instead of the grid. preloadRange queues background loads for nearby indices. Recycled
 * pages drop their grid adapter, so the next bind builds a fresh one.
 */
package app.calendar.month;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.smarthome.home.R;
import com.smarthome.home.report.month.CalendarActivity;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MonthPagerAdapter extends RecyclerView.Adapter {

    public final CalendarActivity activity;
    public final CalendarActivity context;
    public final ViewPager2 viewPager;
    public final CalendarModel cache;
    /**
     * Fixed pool of three threads, created per adapter and shared by every preloadRange call.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(3);

    public MonthPagerAdapter(CalendarActivity activity, CalendarActivity context,
                             ViewPager2 viewPager, CalendarModel cache) {
        this.activity = activity;
        this.context = context;
        this.viewPager = viewPager;
        this.cache = cache;
    }

    // Loads the months at centerIndex + start .. centerIndex + end in the background if not cached yet.
    public final void preloadRange(int centerIndex, int start, int end) {
        // start and end are offsets from centerIndex, both inclusive; e.g. centerIndex 10, start
        // -1, end 1 checks indices 9, 10 and 11.
        for (int i = start; i <= end; i++) {
            final int index = centerIndex + i;
            final int position = index;
            // Only indices with no cached month get a task, so months already in the cache are not
            // queued again.
            if (cache.months.get(position) == null) {
                executor.submit(new androidx.camera.video.internal.audio.f_2(position, 6, this));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_month_page, parent, false);
        MonthViewHolder holder = new MonthViewHolder(layout);

        RecyclerView grid = (RecyclerView) layout.findViewById(R.id.rv_month_grid);
        holder.grid = grid;
        holder.progress = (ProgressBar) layout.findViewById(R.id.pro_month_loading);
        holder.message = (TextView) layout.findViewById(R.id.tv_month_message);

        // Seven columns, one per weekday; the grid stays hidden until bindMonth has data to show.
        grid.setLayoutManager(new GridLayoutManager(layout.getContext(), 7));
        grid.setHasFixedSize(true);
        grid.setVisibility(View.GONE);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
        MonthViewHolder holder = (MonthViewHolder) holder2;
        final int index = holder.getAdapterPosition();
        MonthData data = cache.monthAt(index);

        if (data != null) {
            bindMonth(holder, data);
            return;
        }

        long start = System.currentTimeMillis();
        WeakReference<MonthViewHolder> reference = new WeakReference<>(holder);

        cache.load(index);

        // Second lookup after load: if the load put the month in the cache the page binds
        // normally, otherwise the error branch below runs.
        if ((data = cache.monthAt(index)) != null) {
            bindMonth(reference.get(), data);
            return;
        }

        MonthViewHolder currentHolder = reference.get();
        String error = activity.getString(R.string.erro_io);
        currentHolder.progress.setVisibility(View.GONE);
        currentHolder.message.setVisibility(View.VISIBLE);
        currentHolder.message.setText(error);
        currentHolder.grid.setVisibility(View.GONE);
    }

    public final void bindMonth(MonthViewHolder holder, MonthData data) {
        RecyclerView grid = holder.grid;
        MonthGridAdapter adapter = holder.adapter;
        // A holder keeps its grid adapter between binds, so a rebound page swaps in the new days
        // and refreshes rather than creating another adapter.
        if (adapter != null) {
            adapter.days = data.days;
            adapter.notifyDataSetChanged();
        } else {
            holder.adapter = adapter = new MonthGridAdapter(activity, data.days);
            grid.setAdapter(adapter);
        }
        grid.setVisibility(View.VISIBLE);
        holder.progress.setVisibility(View.GONE);
        holder.message.setVisibility(View.GONE);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder2) {
        super.onViewRecycled(holder2);
        MonthViewHolder holder = (MonthViewHolder) holder2;
        // Detaching the adapter and clearing the field makes the next bindMonth on this holder
        // construct a new MonthGridAdapter.
        holder.grid.setAdapter(null);
        holder.adapter = null;
    }

    @Override
    public int getItemCount() {
        // One page more than the count the cache reports for today's date.
        return cache.monthCount(activity.todayDate) + 1;
    }
}
