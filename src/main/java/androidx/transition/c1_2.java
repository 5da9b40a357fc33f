package androidx.transition;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.calendar.state.MonthComponents;
import app.calendar.state.TrendViewHolder;

import com.smarthome.trend.TrendMonthPagerAdapter;
import com.smarthome.trend.TrendWeekPagerAdapter;

/**
 * The result of loading one trend page, chosen by kind: new c1_2(adapter, position, holder, kind),
 * kind 2 for a month page (TrendMonthPagerAdapter), 3 for a week page (TrendWeekPagerAdapter).
 * d(data) keeps the loaded charts for the position and shows them on the holder while it still
 * shows that position; c(message) ends the load and shows the page's empty state.
 */
public final class c1_2 {
    public final Object d;
    public final int position;
    public final TrendViewHolder holder;
    public final int kind;

    public c1_2(Object adapter, int position, TrendViewHolder holder, int kind) {
        this.d = adapter;
        this.position = position;
        this.holder = holder;
        this.kind = kind;
    }

    public final void d(MonthComponents data) {
        switch (kind) {
            case 2: {
                TrendMonthPagerAdapter adapter = (TrendMonthPagerAdapter) this.d;
                adapter.dataCache.put(position, data);
                adapter.loadingFlags.put(position, false);
                if (holder.getBindingAdapterPosition() == position) {
                    TrendMonthPagerAdapter.bindMonthData(holder, data);
                }
                return;
            }
            default: {
                TrendWeekPagerAdapter adapter = (TrendWeekPagerAdapter) this.d;
                adapter.dataCache.put(position, data);
                adapter.loadingFlags.put(position, false);
                if (holder.getBindingAdapterPosition() == position) {
                    TrendWeekPagerAdapter.bindWeekData(holder, data);
                }
                return;
            }
        }
    }

    public final void c(String message) {
        Log.w("TrendPage", message);
        switch (kind) {
            case 2:
                ((TrendMonthPagerAdapter) this.d).loadingFlags.put(position, false);
                new Handler(Looper.getMainLooper()).post(new androidx.activity.o_2(24, this, holder));
                return;
            default:
                ((TrendWeekPagerAdapter) this.d).loadingFlags.put(position, false);
                new Handler(Looper.getMainLooper()).post(new androidx.activity.o_2(25, this, holder));
                return;
        }
    }
}
