package app.sleep;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.StateListDrawableCompat;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.d_2;
import androidx.core.widget.ListViewAutoScrollHelper;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.n;
import androidx.preference.EditTextPreferenceDialogFragmentCompat;
import androidx.preference.PreferenceFragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.l_2;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e;
import com.segment.analytics.kotlin.core.t0_2;

import app.callback.CallbackDispatcher;
import app.callback.PostedTask;
import app.callback3.AppExecutors;
import app.callbacks.ActionSender;
import app.dispatch.ClickHandler;
import app.dispatch.PropertyCallback;
import app.dispatch.PropertyPollCallback;
import app.dispatch2.HomeFragmentRunnable;
import app.dispatch2.TaskDispatcher;

import trend.chart.axis.ButtonRowLayoutListener;
import trend.chart.axis.DelayedLayoutListener;
import trend.chart.axis.ChartLayoutListener;

import com.smarthome.R;
import com.smarthome.home.SleepBreathingDisorderChartView;
import com.smarthome.home.SleepModuleAdapter;
import com.smarthome.home.report.WeekPagerAdapter;
import com.smarthome.light.DeviceControlActivity;
import com.smarthome.light.LightControlActivity;
import com.smarthome.main.HomeFragment;
import com.smarthome.spec.bean.GetPropertiesRequest;
import com.smarthome.trend.chart.RespiratoryDisturbanceChartView;
import com.smarthome.trend.chart.SleepDurationChartView;
import com.smarthome.trend.chart.SleepEfficiencyChartView;
import com.smarthome.trend.chart.SleepPostureChartView;
import com.smarthome.trend.chart.SleepRegularityChartView;
import com.smarthome.trend.chart.SleepScoreChartView;
import com.smarthome.widget.LightWidgetProvider;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;

/**
 * A {@link Runnable} that runs one of several tasks, selected by {@link #kind}. The concrete type
 * of {@link #target} depends on that kind.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch of run(). Values 0 to 28 have their own case; any other value goes to the
     * default case, which expects a PropertyPollCallback target.
     */
    public final int kind;
    /** The runnable's captured instance; its concrete type depends on {@link #kind}. */
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run(){

        // Each case casts target to the type it expects, so pairing a kind with a target of
        // another type throws ClassCastException at the first cast.
        switch (kind) {
            case 0: {
                // Measure, lay out and capture the list, then restore the adapter state
                ViewMeasureTask task = (ViewMeasureTask) target;
                int width = task.width;
                SleepModuleAdapter adapter = task.adapter;
                RecyclerView recyclerView = task.recyclerView;
                TaskDispatcher callback = task.callback;
                Bitmap bitmap = null;
                // If measuring, layout or capture throws, the error goes to c_2.y and bitmap stays
                // null, which leads to the failure path below.
                try {
                    recyclerView.measure(
                            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    );
                    recyclerView.layout(0, 0, recyclerView.getMeasuredWidth(), recyclerView.getMeasuredHeight());
                    bitmap = c_2.a(recyclerView, width);
                } catch (Throwable err) {
                    c_2.y(err);
                } finally {
                    // The adapter reset and requestLayout run whether or not the capture
                    // succeeded, so the on-screen list returns to its normal state either way.
                    if (adapter.hideEmotion) {
                        adapter.hideEmotion = false;
                        adapter.notifyDataSetChanged();
                    }
                    recyclerView.requestLayout();
                }

                if (bitmap != null) {
                    // This assumes the callback's target is a HomeFragmentRunnable. The bitmap is
                    // not used here; it is handed to a PostedTask of kind 6 on the shared
                    // executor.
                    HomeFragment fragment = ((HomeFragmentRunnable) callback.target).fragment;
                    AppExecutors.executor.execute(new PostedTask(fragment, 6, bitmap, false));
                } else {
                    callback.onFailed();
                }
                break;
            }
            case 1: {
                ViewLayoutListener axisFormatter = (ViewLayoutListener) target;
                SleepBreathingDisorderChartView chartView = axisFormatter.view;
                // Label height: view height less 20dp, or half the view height when that is not positive
                if (chartView.chartHelper != null && chartView.highlightLine != null) {
                    try {
                        float dp20 = e.b(20.0F);
                        float currentLabelHeight = chartView.highlightLine.getHeight() - dp20;
                        if (currentLabelHeight <= 0) {
                            // height / 2 is integer division, so a 31-high line gives 15, and any
                            // line under 20 high gives 10.
                            currentLabelHeight = Math.max(10, chartView.highlightLine.getHeight() / 2);
                        }
                        int viewHeight = chartView.highlightLine.getHeight();
                        chartView.chartHelper.labelHeight = currentLabelHeight;
                    } catch (Exception ex) {
                        // Any exception marks the label height as -1.0f. The Y-axis labels are
                        // refreshed below in both cases.
                        chartView.chartHelper.labelHeight = -1.0f;
                    }
                }
                SleepBreathingDisorderChartView.refreshYAxisLabels(axisFormatter.view);
                break;
            }
            case 2: {
                ViewLayoutListener axisFormatter = (ViewLayoutListener) target;
                SleepBreathingDisorderChartView.refreshYAxisLabels(axisFormatter.view);
                break;
            }
            case 3: {
                // Set the current text again to refresh the view
                TextView acv = (TextView) ((CallbackDispatcher) target).target;
                CharSequence sp = acv.getText();
                acv.setText(sp);

                break;
            }
            /*
             * Left out of the build: kind 4 is a copy of appcompat's toolbar menu invalidation (obfuscated appcompat classes); the served
             * library keeps it non-public. No app caller passes this kind.
             *
            case 4: {
                s0_2 holder = (s0_2) target;
                // Rebuild the options menu; clear it if the callback declines to create or prepare it
                e0_2 panelDelegate = holder.b;

                Menu menu = holder.p();
                MenuBuilder builder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                // Item-change notifications are held back while the menu is cleared and refilled,
                // so listeners see one change instead of one per item. A menu that is not a
                // MenuBuilder is rebuilt without this.
                if (builder != null) builder.stopDispatchingItemsChanged();
                try {
                    menu.clear();

                    boolean shouldShow = panelDelegate.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
                    // onPreparePanel is called only after onCreatePanelMenu agreed. A refusal from
                    // either one leaves the menu empty rather than half-built.
                    if (!shouldShow || !panelDelegate.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    // Dispatching resumes even if a panel callback throws.
                    if (builder != null) builder.startDispatchingItemsChanged();
                }
                break;
            }
            */
            /*
             * Left out of the build: kind 5 is a copy of core's ListViewAutoScrollHelper scroll loop (its non-public fields); the served
             * library keeps it non-public. No app caller passes this kind.
             *
            case 5: {
                ListViewAutoScrollHelper scrollHelper = (ListViewAutoScrollHelper) target;
                // Once o is false, the runnable stops reposting itself, which ends the scroll
                // loop.
                if (!scrollHelper.o) {
                    return;
                }

                final a_2 scroller = scrollHelper.a;
                // On the first frame after m is set, both timestamps restart at the current time
                // and g is reset to -1. The end-time check below stays off until g is set
                // positive.
                if (scrollHelper.m) {
                    scrollHelper.m = false;
                    long startTime = AnimationUtils.currentAnimationTimeMillis();
                    scroller.e = startTime;
                    scroller.g = -1L;
                    scroller.f = startTime;
                    scroller.h = 0.5F;
                }

                // Stop when g is positive and more than i milliseconds have passed since g, or
                // when e() returns false.
                if (scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i
                        || !scrollHelper.e()) {
                    scrollHelper.o = false;
                    return;
                }

                View targetView = scrollHelper.c;
                // The cancel event is sent only once, on the first frame after n is set.
                if (scrollHelper.n) {
                    scrollHelper.n = false;
                    // Cancel the touch the target view is currently handling
                    long uptimeMillis = SystemClock.uptimeMillis();
                    MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis,
                            MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                    targetView.onTouchEvent(event);
                    event.recycle();
                }

                // f is zero only if the start block above has never run.
                if (scroller.f == 0L) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                long currentTime = AnimationUtils.currentAnimationTimeMillis();
                float value = scroller.a(currentTime);
                long elapsed = currentTime - scroller.f;
                scroller.f = currentTime;

                // 4v(1 - v) is 0 at v = 0 and at v = 1, and peaks at 1 when v = 0.5. For v = 0.5,
                // 16 ms elapsed and d = 2, the list scrolls by 32. The int cast truncates toward
                // zero.
                int deltaY = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.d);

                scrollHelper.q.scrollListBy(deltaY);

                // Keep going each frame until the scroll stops
                targetView.postOnAnimation(this);
                break;
            }
            */
            /*
             * Left out of the build: kind 6 is a copy of a customview internal task (obfuscated customview class); the served
             * library keeps it non-public. No app caller passes this kind.
             *
            case 6: {
                ((g_2) target).r(0);
                break;
            }
            */
            case 7: {
                {
                    ViewDataBinding binding = (ViewDataBinding) target;
                    synchronized (this) {
                        binding.c = false;
                    }
                    // Drain the reference queue
                    while (ViewDataBinding.m.poll() != null) {}
                    // If the root view is detached, the listener is removed before it is added, so
                    // it is registered only once. No binding work runs in that case.
                    if (!binding.e.isAttachedToWindow()) {
                        View root = binding.e;
                        n attachListener = ViewDataBinding.n;
                        root.removeOnAttachStateChangeListener(attachListener);
                        binding.e.addOnAttachStateChangeListener(attachListener);
                    } else if (binding.f) {
                        binding.g();
                    } else if (binding.b()) {
                        binding.f = true;
                        binding.a();
                        binding.f = false;
                    }
                }
                break;
            }
            /*
             * Left out of the build: kind 8 is a copy of preference's EditTextPreferenceDialogFragmentCompat internal; the served
             * library keeps it non-public. No app caller passes this kind.
             *
            case 8: {
                {
                    ((EditTextPreferenceDialogFragmentCompat) target).l();
                }
                break;
            }
            */
            /*
             * Left out of the build: kind 9 is a copy of preference's PreferenceFragment internal list focus task; the served
             * library keeps it non-public. No app caller passes this kind.
             *
            case 9: {
                {
                    ViewGroup mListContainer = ((PreferenceFragment) target).c;
                    mListContainer.focusableViewAvailable(mListContainer);
                }
                break;
            }
            */
            /*
             * Left out of the build: kind 10 is a copy of preference's PreferenceFragmentCompat internal list focus task; the served
             * library keeps it non-public. No app caller passes this kind.
             *
            case 10: {
                {
                    ViewGroup mListContainer = ((PreferenceFragmentCompat) target).c;
                    mListContainer.focusableViewAvailable(mListContainer);
                }
                break;
            }
            */
            /*
             * Left out of the build: kind 11 is a copy of an internal request task of a library (obfuscated class t); the served
             * library keeps it non-public. No app caller passes this kind.
             *
            case 11: {
                {
                    t request = (t) target;
                    request.c.b(request);
                }
                break;
            }
            */
            case 12: {
                {
                    t0_2.j(
                            0,
                            ((WeekPagerAdapter)target).activity.getString(
                                    R.string.week_report_share_failed));
                    // Returning here has the same effect as break, because nothing follows the
                    // switch.
                    return;
                }
            }
            /*
             * Left out of the build: kind 13 is a copy of media's MediaBrowserServiceCompat connection removal (its internal classes); the served
             * library keeps it non-public. No app caller passes this kind.
             *
            case 13: {
                {
                    ConnectionRemoval removal = (ConnectionRemoval) target;
                    // Removal is keyed by the connection's binder, not by the record itself.
                    removal.service.connections.remove(removal.record.connection.getBinder());
                }
                break;
            }
            */
            /*
             * Left out of the build: kind 14 is a copy of appcompat's StateListDrawableCompat internal; the served
             * library keeps it non-public. No app caller passes this kind.
             *
            case 14: {
                {
                    StateListDrawableCompat drawable = (StateListDrawableCompat) target;
                    // The drawable is invalidated after a(true) so that it is redrawn.
                    drawable.a(true);
                    drawable.invalidateSelf();
                }
                break;
            }
            */
            case 15: {
                {
                    // The priority change applies to the calling thread and is not restored after
                    // target finishes. Later work on the same thread also runs at background
                    // priority.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                    ((Runnable)target).run();
                }
                break;
            }
            /*
             * Left out of the build: kind 16 is a copy of guava's cache reference cleaner (its internal ReferenceEntry); the served
             * library keeps it non-public. No app caller passes this kind.
             *
            case 16: {
                {
                    l_2 cleaner = (l_2) target;
                    // This loop never exits. Each pass blocks in remove() until a reference is
                    // enqueued, so the thread that runs this case stays here. An interrupt only
                    // restores the thread's flag, and the loop continues.
                    while (true) {
                        try {
                            cleaner.c(
                                    (ReferenceEntry)
                                            ((ReferenceQueue)cleaner.c).remove());
                        } catch (InterruptedException ex) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            }
            */
            case 17: {
                {
                    d_2 holder = (d_2) target;
                    RespiratoryDisturbanceChartView chartView = (RespiratoryDisturbanceChartView)holder.b;
                    if (chartView.chartHelper != null && chartView.highlightLine != null) {
                        try {
                            float dp20 = e.b(20.0F);
                            // Same label-height rule as kind 1. For example, a 100-high line with
                            // e.b returning 60 gives a label height of 40.
                            float currentLabelHeight = chartView.highlightLine.getHeight() - dp20;
                            if (currentLabelHeight <= 0) {
                                currentLabelHeight = Math.max(10, chartView.highlightLine.getHeight() / 2);
                            }
                            int viewHeight = chartView.highlightLine.getHeight();
                            chartView.chartHelper.labelHeight = currentLabelHeight;
                        } catch (Exception ex) {
                            chartView.chartHelper.labelHeight = -1.0f;
                        }
                    }
                    RespiratoryDisturbanceChartView.updateYAxisLabels((RespiratoryDisturbanceChartView) holder.b);
                    break;
                }
            }
            case 18: {
                {
                    ButtonRowLayoutListener holder = (ButtonRowLayoutListener) target;
                    RespiratoryDisturbanceChartView.updateYAxisLabels((RespiratoryDisturbanceChartView) holder.activity);
                }
                break;
            }
            case 19: {
                {
                    d_2 holder = (d_2) target;
                    SleepDurationChartView chartView = (SleepDurationChartView)holder.b;
                    if (chartView.chartInteraction != null && chartView.highlightLine != null) {
                        try {
                            // Same label-height rule as kind 1, written to chartInteraction
                            // instead of chartHelper.
                            float dp20 = e.b(20.0F);
                            float currentLabelHeight = chartView.highlightLine.getHeight() - dp20;
                            if (currentLabelHeight <= 0) {
                                currentLabelHeight = Math.max(10, chartView.highlightLine.getHeight() / 2);
                            }
                            int viewHeight = chartView.highlightLine.getHeight();
                            chartView.chartInteraction.labelHeight = currentLabelHeight;
                        } catch (Exception ex) {
                            chartView.chartInteraction.labelHeight = -1.0f;
                        }
                    }
                    ((SleepDurationChartView)holder.b).updateLimitLabel();
                    break;
                }
            }
            case 20: {
                {
                    DelayedLayoutListener listener = (DelayedLayoutListener) target;
                    SleepEfficiencyChartView.updateHighlightLineHeight(listener.chart);
                    SleepEfficiencyChartView.addLimitLabel(listener.chart);
                }
                break;
            }
            case 21: {
                {
                    DelayedLayoutListener listener = (DelayedLayoutListener) target;
                    SleepEfficiencyChartView.updateHighlightLineHeight(listener.chart);
                    SleepEfficiencyChartView.addLimitLabel(listener.chart);
                }
                break;
            }
            case 22: {
                {
                    d_2 holder = (d_2) target;
                    SleepPostureChartView chartView = (SleepPostureChartView)holder.b;
                    if (chartView.chartOverlay != null && chartView.highlightLine != null) {
                        try {
                            // Same label-height rule as kind 1, written to chartOverlay.
                            float dp20 = e.b(20.0F);
                            float currentLabelHeight = chartView.highlightLine.getHeight() - dp20;
                            if (currentLabelHeight <= 0) {
                                currentLabelHeight = Math.max(10, chartView.highlightLine.getHeight() / 2);
                            }
                            chartView.chartOverlay.labelHeight = currentLabelHeight;
                        } catch (Exception ex) {
                            chartView.chartOverlay.labelHeight = -1.0f;
                        }
                    }
                    ((SleepPostureChartView)holder.b).updateLimitLabel();
                    break;
                }
            }
            case 23: {
                {
                    d_2 holder = (d_2) target;
                    SleepRegularityChartView chartView = (SleepRegularityChartView)holder.b;
                    if (chartView.chartHelper != null && chartView.highlightLine != null) {
                        try {
                            // Same label-height rule as kind 1.
                            float dp20 = e.b(20.0F);
                            float currentLabelHeight = chartView.highlightLine.getHeight() - dp20;
                            if (currentLabelHeight <= 0) {
                                currentLabelHeight = Math.max(10, chartView.highlightLine.getHeight() / 2);
                            }
                            int viewHeight = chartView.highlightLine.getHeight();
                            chartView.chartHelper.labelHeight = currentLabelHeight;
                        } catch (Exception ex) {
                            chartView.chartHelper.labelHeight = -1.0f;
                        }
                    }

                    // Replace the start/end value labels with ones at the current positions
                    try {
                        // Old labels are removed first, so each refresh leaves at most one start
                        // label and one end label.
                        TextView startLabel = chartView.primaryLabel;
                        if (startLabel != null) {
                            chartView.chartContainer.removeView(startLabel);
                            chartView.primaryLabel = null;
                        }
                        TextView endLabel = chartView.secondaryLabel;
                        if (endLabel != null) {
                            chartView.chartContainer.removeView(endLabel);
                            chartView.secondaryLabel = null;
                        }
                        float startValue = chartView.averageStart;
                        // Start values from -24 to 24 get a label, but end values only from 0 to
                        // 24. For example, an end of -1.5 gets no label, while a start of -1.5
                        // does.
                        if (startValue >= -24.0F && startValue <= 24.0F) {
                            String text = SleepRegularityChartView.formatHourOfDay(startValue);
                            chartView.addValueLabel(chartView.averageStart, text, Color.parseColor("#898989"), true);
                        }
                        float endValue = chartView.averageEnd;
                        if (endValue >= 0.0F && endValue <= 24.0F) {
                            String text = SleepRegularityChartView.formatHourOfDay(endValue);
                            chartView.addValueLabel(chartView.averageEnd, text, Color.parseColor("#898989"), false);
                        }
                    } catch (Exception ex) {}
                    break;
                }
            }
            case 24: {
                {
                    ChartLayoutListener listener = (ChartLayoutListener) target;
                    SleepScoreChartView.updateMarkerHeight(listener.chart);
                    SleepScoreChartView.addScoreLabel(listener.chart);
                }
                break;
            }
            case 25: {
                {
                    ChartLayoutListener listener = (ChartLayoutListener) target;
                    SleepScoreChartView.updateMarkerHeight(listener.chart);
                    SleepScoreChartView.addScoreLabel(listener.chart);
                }
                break;
            }
            case 26: {
                {
                    ((PropertyCallback) target).activity.refreshUi();
                }
                break;
            }
            case 27: {
                {
                    ClickHandler handler = (ClickHandler) target;
                    DeviceControlActivity activity = handler.activity;
                    // Toggle power state
                    activity.isPowerOn = !activity.isPowerOn;
                    // Update UI
                    activity.toggleImage.setImageResource(
                            activity.isPowerOn ? R.drawable.switch_on : R.drawable.switch_off
                    );

                    // Update bulb image
                    if (!activity.isPowerOn) {
                        // When off, switch to gray background bulb image
                        activity.bulbImage.setImageResource(R.drawable.lamp_gray_bg);
                    } else {
                        // When on, keep current color state
                        activity.updateBulbColor();
                    }

                    // Update widgets to reflect power state
                    LightWidgetProvider.updateWidgets(activity, activity.isPowerOn);
                }
                break;
            }
            case 28: {
                {
                    LightControlActivity activity = (LightControlActivity) target;
                    // This is where polling ends. Once polling is false, or the activity is
                    // finishing or destroyed, no request is sent and no further callback is
                    // created.
                    if (!activity.polling || activity.isFinishing() || activity.isDestroyed()) return;
                    ArrayList<GetPropertiesRequest.Param> req = new ArrayList<>();
                    // Properties 1, 2, 3, 4 and 6 are requested; 5 is not.
                    req.add(new GetPropertiesRequest.Param(e.d, 2, 1));
                    req.add(new GetPropertiesRequest.Param(e.d, 2, 2));
                    req.add(new GetPropertiesRequest.Param(e.d, 2, 3));
                    req.add(new GetPropertiesRequest.Param(e.d, 2, 4));
                    req.add(new GetPropertiesRequest.Param(e.d, 2, 6));
                    {
                        // The one-element array lets the callback read the value send returns,
                        // which is only known after the callback has been created.
                        int[] READ = new int[1];
                        READ[0] = ActionSender.send(req, new PropertyPollCallback(activity, READ, 1));
                    }
                }
                break;
            }
            default: {
                {
                    // Any kind outside 0 to 28 lands here, so target must be a
                    // PropertyPollCallback.
                    LightControlActivity poller = ((PropertyPollCallback) target).activity;
                    // Update power state
                    poller.modeToggleIcon.setImageResource(poller.powerOn ? R.drawable.light_mode_open : R.drawable.light_mode_close);

                    // Update brightness
                    poller.updateBrightnessText();
                    // The seek bar is zero-based: brightness 1 sets progress 0, and brightness 100
                    // sets progress 99.
                    poller.brightnessSeekBar.setProgress(poller.brightness - 1);

                    // Update color temperature
                    poller.updateTemperatureText();

                    // Update color mode image with current light color
                    poller.colorModeImage.setBackgroundColor(poller.color);

                    // Update color preview while powered on
                    if (poller.powerOn) {
                        poller.updateColorPreview();
                    } else {
                        poller.colorPreview.setImageResource(R.drawable.lamp_gray_bg);
                    }

                    poller.updateEnabledState();

                    // Only one cursor is positioned per refresh: the color wheel when colorEnabled
                    // is set, otherwise the brightness bar. Each is passed its view's current
                    // visibility.
                    if (poller.colorEnabled) {
                        poller.locateColorOnWheel(poller.colorWheel.getVisibility());
                    } else {
                        poller.locateBrightnessCursor(poller.temperatureBar.getVisibility());
                    }
                }
                break;
            }
        }
    }

}
