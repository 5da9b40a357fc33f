/*
 * Measures the RecyclerView at a fixed width with unbounded height, lays it out at its measured
 * size, then posts DispatchRunnable kind 0 to the view's queue. That later step measures and lays
 * out again, gets a bitmap from c_2.a, clears adapter.hideEmotion if it is set, then hands the
 * bitmap to the callback's HomeFragment. If no bitmap was made, it calls callback.onFailed
 * instead.
 */
package app.sleep;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.smarthome.home.SleepModuleAdapter;

import app.dispatch2.TaskDispatcher;

public final class ViewMeasureTask implements Runnable {
    public final RecyclerView recyclerView;
    public final int width;
    public final SleepModuleAdapter adapter;
    public final TaskDispatcher callback;

    public ViewMeasureTask(RecyclerView recyclerView, int width, SleepModuleAdapter adapter, TaskDispatcher callback) {
        this.recyclerView = recyclerView;
        this.width = width;
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Measure at the given width with an unconstrained height
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // An UNSPECIFIED height spec with size 0 lets the list take the full height its content
        // needs.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measure must come before layout, because layout reads getMeasuredWidth and
        // getMeasuredHeight.
        recyclerView.measure(widthSpec, heightSpec);
        recyclerView.layout(0, 0, recyclerView.getMeasuredWidth(), recyclerView.getMeasuredHeight());

        // Post the capture and callback to run later on the view's thread
        recyclerView.post(new DispatchRunnable(this, 0));
    }
}
