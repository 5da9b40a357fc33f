/*
 * Handles clicks for many screens with one listener class. The constructor stores a captured
 * object and an integer kind, and onClick casts that object to the type the kind expects and runs
 * one action on it. The actions open dialogs and web pages, close or leave activities, clear chart
 * highlights, send an alarm action, and capture the screen behind a progress overlay. Kinds 5 and
 * 0 work as a pair: kind 5 opens a DataErrorBottomSheetDialog with its presenter set, and kind 0,
 * whose payload is such a sheet, reads that presenter back to build a follow-up DescribeDialog.
 * The payload's type is checked against the kind only when a click arrives.
 */
package app.sleep;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;

import app.callbacks.ActionSender;

import adapters.Alarm;
import adapters.AlarmListAdapter;
import adapters.AlarmListSwitchCallback;

import app.calendar.state.TrendViewHolder;

import highlight.ChartHighlightController;

import com.github.mikephil.charting.charts.Chart;
import com.google.chip.chiptool.CHIPToolActivity;
import com.smarthome.alarm.AlarmListActivity;
import com.smarthome.alarm.AlarmSettingActivity;
import com.smarthome.detail.environment.BrightnessFragment;
import com.smarthome.detail.environment.HumidityFragment;
import com.smarthome.detail.environment.NoiseFragment;
import com.smarthome.detail.environment.TemperatureFragment;
import com.smarthome.home.DataErrorBottomSheetDialog;
import com.smarthome.home.viewholder.DataErrorViewHolder;
import com.smarthome.home.viewholder.SleepPostureViewHolder;
import com.smarthome.home.viewholder.SleepReportViewHolder;
import com.smarthome.home.viewholder.SleepSnoreDetectionViewHolder;
import com.smarthome.login.InputEmailActivity;
import com.smarthome.main.HomeFragment;
import com.smarthome.my.RegionSelectionActivity;
import com.smarthome.provisioning.SelectDeviceTypeActivity;
import com.smarthome.spec.bean.ActionRequest;
import com.smarthome.trend.chart.RespiratoryDisturbanceChartView;
import com.smarthome.trend.chart.SleepDurationChartView;
import com.smarthome.trend.chart.SleepEfficiencyChartView;
import com.smarthome.trend.chart.SleepPostureChartView;
import com.smarthome.trend.chart.SleepRegularityChartView;
import com.smarthome.trend.chart.SleepScoreChartView;
import com.smarthome.trend.dialog.SleepScoreDescriptionDialog;
import com.smarthome.trend.dialog.TrendDescriptionDialog;
import com.welvetra.recall.android.web.WebViewActivity;

import app.compat.AppUtil;

import androidx.core.content.ContextCompat;

import app.dispatch.TaskRunnable;

import app.listener.DataErrorClickListener;
import app.listener.ShareReportListener;

import java.util.ArrayList;

import app.dispatch2.DismissClickListener;
import app.dispatch2.HomeFragmentCallbacks;
import app.dispatch2.HomeFragmentRunnable;
import app.dispatch2.TaskDispatcher;

import app.test.oqc.ActionClickListener;

import app.ui.DescribeDialog;

import app.update.DownloadDialog;

/**
 * Lambda-replacement for a click listener that runs one of several actions on a captured object.
 *
 * The captured object (e.g. a dialog, activity, fragment or view holder) is stored as the payload;
 * {@code kind} selects the action, some of which also use the clicked view.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the action in onClick. Kinds 0 and 3 to 28 have their own case; every other value,
     * including 1 and 2, runs the default TemperatureFragment branch.
     */
    public final int kind;
    /**
     * The captured object is cast in onClick to the type the kind requires. The constructor
     * accepts any object, so a mismatch shows up only as a ClassCastException when the view is
     * clicked.
     */
    public final Object payload;

    /**
     * The argument order is payload, then kind, and neither is checked here.
     */
    public ClickHandler(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Each case ends in its own return, so no case falls through into the next.
        switch (kind) {
            case 0:
                {
                    // The sheet is dismissed first in every case; when its presenter is null, the
                    // click does nothing more.
                    DataErrorBottomSheetDialog dialog = (DataErrorBottomSheetDialog) payload;
                    dialog.dismiss();
                    // This is the presenter that kind 5 sets before showing the sheet.
                    HomeFragmentCallbacks listener = dialog.presenter;
                    if (listener != null) {
                        Fragment fragment = listener.fragment;
                        // The dialog is built on the fragment's activity through requireActivity,
                        // which throws IllegalStateException if the fragment is no longer
                        // attached.
                        DescribeDialog describeDialog = new DescribeDialog(fragment.requireActivity());
                        View titleView = describeDialog.titleView;
                        TextView describeView = describeDialog.describeView;
                        Context context = describeDialog.context;
                        describeDialog.setTitle(2131951891);
                        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                        // Converts 30 dp to pixels by screen density and truncates the result: at
                        // density 2.625, 30 * 2.625 = 78.75 becomes 78 px.
                        titleParams.topMargin = (int) (30 * context.getResources().getDisplayMetrics().density);
                        titleView.setLayoutParams(titleParams);
                        describeView.setText(2131951890);
                        describeView.setTextColor(ContextCompat.getColor(context, 2131099823));
                        LinearLayout.LayoutParams describeParams = (LinearLayout.LayoutParams) describeView.getLayoutParams();
                        // Uses the same conversion for a 12 dp gap above the description, for
                        // example 36 px at density 3.
                        describeParams.topMargin = (int) (12 * context.getResources().getDisplayMetrics().density);
                        describeView.setLayoutParams(describeParams);
                        // The content lookup may return null. The minimum width is set only on the
                        // first child, and only when at least one child exists; 298 dp is 894 px
                        // at density 3.
                        View contentView = describeDialog.findViewById(android.R.id.content);
                        if (contentView != null) {
                            ViewGroup viewGroup = (ViewGroup) contentView;
                            if (viewGroup.getChildCount() > 0) {
                                viewGroup.getChildAt(0).setMinimumWidth((int) (298 * context.getResources().getDisplayMetrics().density));
                            }
                        }
                        describeDialog.negativeButton.setText(2131951839);
                        describeDialog.positiveButton.setText(2131951888);
                        describeDialog.setNegativeButtonOnClickListener(new DismissClickListener(describeDialog, 0));
                        // Both buttons get separate listeners that hold describeDialog. The
                        // positive one also receives the fragment taken from the presenter.
                        describeDialog.setPositiveButtonOnClickListener(new ActionClickListener(3, fragment, describeDialog));
                        // show comes last, after every text, margin and listener is in place.
                        describeDialog.show();
                    }
                    return;
                }
            /*
             * Left out of the build: kinds 1 and 2 are copies of appcompat's AlertController button
             * handler and preference's click listener; they call non-public members of those
             * libraries. No app caller passes these kinds.
             *
            case 1:
                {
                    androidx.appcompat.app.m controller = (androidx.appcompat.app.m) payload;
                    Message message = null;
                    // Only the first button matching the view is used. Message.obtain sends a
                    // copy, so the stored message stays available for later clicks.
                    if (view == controller.o && (message = controller.q) != null) {
                        message = Message.obtain(message);
                    } else if (view == controller.s && (message = controller.u) != null) {
                        message = Message.obtain(message);
                    } else if (view == controller.w && (message = controller.y) != null) {
                        message = Message.obtain(message);
                    }
                    if (message != null) {
                        message.sendToTarget();
                    }
                    // Posted on every click, whether or not a button message went out, and after
                    // any button message.
                    controller.P.obtainMessage(1, controller.b).sendToTarget();
                    return;
                }
            case 2:
                ((Preference) payload).h(view);
                return;
            */
            case 3:
                {
                    // Clears the highlight controller of each of the six trend charts. A null
                    // chart or a null controller is skipped, so a page that lacks some charts
                    // still works. The controller field has a different name in each chart class,
                    // but all of them are ChartHighlightController.
                    TrendViewHolder trendViewHolder = (TrendViewHolder) payload;
                    SleepScoreChartView sleepScoreChartView = trendViewHolder.sleepScoreChart;
                    if (sleepScoreChartView != null) {
                        ChartHighlightController controller = sleepScoreChartView.markerController;
                        if (controller != null) {
                            controller.clear();
                        }
                    }
                    SleepDurationChartView sleepDurationChartView = trendViewHolder.sleepDurationChart;
                    if (sleepDurationChartView != null) {
                        ChartHighlightController controller = sleepDurationChartView.chartInteraction;
                        if (controller != null) {
                            controller.clear();
                        }
                    }
                    SleepEfficiencyChartView sleepEfficiencyChartView = trendViewHolder.sleepEfficiencyChart;
                    if (sleepEfficiencyChartView != null) {
                        ChartHighlightController controller = sleepEfficiencyChartView.highlightHelper;
                        if (controller != null) {
                            controller.clear();
                        }
                    }
                    SleepPostureChartView sleepPostureChartView = trendViewHolder.sleepPostureChart;
                    if (sleepPostureChartView != null) {
                        ChartHighlightController controller = sleepPostureChartView.chartOverlay;
                        if (controller != null) {
                            controller.clear();
                        }
                    }
                    SleepRegularityChartView sleepRegularityChartView = trendViewHolder.sleepRegularityChart;
                    if (sleepRegularityChartView != null) {
                        ChartHighlightController controller = sleepRegularityChartView.chartHelper;
                        if (controller != null) {
                            controller.clear();
                        }
                    }
                    RespiratoryDisturbanceChartView respiratoryDisturbanceChartView = trendViewHolder.respiratoryDisturbanceChart;
                    if (respiratoryDisturbanceChartView != null) {
                        ChartHighlightController controller = respiratoryDisturbanceChartView.chartHelper;
                        if (controller != null) {
                            controller.clear();
                        }
                    }
                    return;
                }
            case 4:
                {
                    // Same clearing as kind 3, for a week trend page's charts.
                    TrendViewHolder scoreSummary = (TrendViewHolder) payload;
                    SleepScoreChartView sleepScoreChartView = scoreSummary.sleepScoreChart;
                    if (sleepScoreChartView != null) {
                        ChartHighlightController controller = sleepScoreChartView.markerController;
                        if (controller != null) {
                            controller.clear();
                        }
                    }
                    SleepDurationChartView sleepDurationChartView = scoreSummary.sleepDurationChart;
                    if (sleepDurationChartView != null) {
                        ChartHighlightController controller = sleepDurationChartView.chartInteraction;
                        if (controller != null) {
                            controller.clear();
                        }
                    }
                    SleepEfficiencyChartView sleepEfficiencyChartView = scoreSummary.sleepEfficiencyChart;
                    if (sleepEfficiencyChartView != null) {
                        ChartHighlightController controller = sleepEfficiencyChartView.highlightHelper;
                        if (controller != null) {
                            controller.clear();
                        }
                    }
                    SleepPostureChartView sleepPostureChartView = scoreSummary.sleepPostureChart;
                    if (sleepPostureChartView != null) {
                        ChartHighlightController controller = sleepPostureChartView.chartOverlay;
                        if (controller != null) {
                            controller.clear();
                        }
                    }
                    SleepRegularityChartView sleepRegularityChartView = scoreSummary.sleepRegularityChart;
                    if (sleepRegularityChartView != null) {
                        ChartHighlightController controller = sleepRegularityChartView.chartHelper;
                        if (controller != null) {
                            controller.clear();
                        }
                    }
                    RespiratoryDisturbanceChartView respiratoryDisturbanceChartView = scoreSummary.respiratoryDisturbanceChart;
                    if (respiratoryDisturbanceChartView != null) {
                        ChartHighlightController controller = respiratoryDisturbanceChartView.chartHelper;
                        if (controller != null) {
                            controller.clear();
                        }
                    }
                    return;
                }
            case 5:
                {
                    // The data-error sheet opens only when the view holder has a click listener.
                    // That listener must be a HomeFragmentCallbacks, or the cast throws.
                    DataErrorClickListener clickListener = ((DataErrorViewHolder) payload).clickListener;
                    if (clickListener != null) {
                        HomeFragment fragment = ((HomeFragmentCallbacks) clickListener).fragment;
                        DataErrorBottomSheetDialog dataErrorBottomSheetDialog = new DataErrorBottomSheetDialog();
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        // A new HomeFragmentCallbacks wraps the same fragment and becomes the
                        // sheet's presenter before showDialog, so kind 0 finds it when it runs
                        // with this sheet as payload.
                        dataErrorBottomSheetDialog.presenter = new HomeFragmentCallbacks(fragment);
                        // The sheet is shown in the fragment's child fragment manager, so it is
                        // tied to the fragment's lifecycle rather than the activity's.
                        dataErrorBottomSheetDialog.showDialog(childFragmentManager);
                    }
                    return;
                }
            case 6:
                {
                    // Uses the clicked view's context, not the payload, to read the page address
                    // and title and to start WebViewActivity with them as the "url" and "title"
                    // extras.
                    Context context = view.getContext();
                    String url = context.getString(2131952571);
                    String title = context.getString(2131952570);
                    int unset = SleepPostureViewHolder.unset;
                    ((SleepPostureViewHolder) payload).getClass();
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", title);
                    context.startActivity(intent);
                    return;
                }
            case 7:
                {
                    // The share flow runs only when the holder has a share listener, the
                    // fragment's binding exists, and no share is already pending.
                    ShareReportListener shareListener = ((SleepReportViewHolder) payload).shareListener;
                    if (shareListener != null) {
                        HomeFragment fragment = ((HomeFragmentCallbacks) shareListener).fragment;
                        if (fragment.binding != null && !fragment.pendingFlag) {
                            // pendingFlag is set before anything else, so a second tap is ignored
                            // until the flag is cleared. This handler never clears it.
                            fragment.pendingFlag = true;
                            if (fragment.getActivity() != null) {
                                // The android.R.id.content view is the activity's content frame,
                                // which holds the whole layout.
                                ViewGroup root = (ViewGroup) fragment.getActivity().findViewById(android.R.id.content);
                                // The overlay is built only when the content root is laid out with
                                // a positive size, because createBitmap rejects a zero width or
                                // height.
                                if (root != null && root.getWidth() > 0 && root.getHeight() > 0) {
                                    // Snapshot the current screen to show behind the progress overlay
                                    try {
                                        // An ARGB_8888 snapshot takes 4 bytes per pixel, so 1080 x
                                        // 2340 needs about 10.1 MB and the allocation can fail.
                                        // Any Throwable leaves overlayBitmap null, and the overlay
                                        // is then shown without the snapshot.
                                        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                                        fragment.overlayBitmap = bitmap;
                                        // root.draw renders the current view tree into the bitmap
                                        // through the Canvas.
                                        root.draw(new Canvas(bitmap));
                                    } catch (Throwable e) {
                                        fragment.overlayBitmap = null;
                                    }
                                    // requireContext throws if the fragment has been detached;
                                    // getActivity was non-null when checked just above.
                                    FrameLayout overlay = new FrameLayout(fragment.requireContext());
                                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                                    // Negative margins equal to the root's padding stretch the
                                    // overlay over the padded area too, so it covers the whole
                                    // content root.
                                    params.setMargins(-root.getPaddingLeft(), -root.getPaddingTop(), -root.getPaddingRight(), -root.getPaddingBottom());
                                    overlay.setLayoutParams(params);
                                    // Being clickable, the overlay consumes touches, so they do
                                    // not reach the views beneath while it is shown.
                                    overlay.setClickable(true);
                                    overlay.setBackgroundColor(fragment.getResources().getColor(2131099690));
                                    if (fragment.overlayBitmap != null) {
                                        ImageView imageView = new ImageView(fragment.requireContext());
                                        imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                        // FIT_XY stretches the snapshot to fill the overlay. The
                                        // snapshot has the root's size and the overlay is larger
                                        // by the root's padding, so any padding slightly scales
                                        // the image.
                                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                        imageView.setImageBitmap(fragment.overlayBitmap);
                                        overlay.addView(imageView);
                                    }
                                    // The progress bar is added after the image, so it draws on
                                    // top of the snapshot.
                                    ProgressBar progressBar = new ProgressBar(fragment.requireContext());
                                    FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(-2, -2);
                                    progressParams.gravity = 17;
                                    progressBar.setLayoutParams(progressParams);
                                    overlay.addView(progressBar);
                                    // The overlay is added as the root's last child, so it sits
                                    // above the existing layout; the fragment keeps it in
                                    // overlayView.
                                    root.addView(overlay);
                                    fragment.overlayView = overlay;
                                }
                            }
                            // Posting to the binding root's queue runs the task after this click
                            // returns and after the overlay is attached. The task is posted even
                            // when no overlay could be built.
                            fragment.binding.getRoot().post(new HomeFragmentRunnable(fragment, 4));
                        }
                    }
                    return;
                }
            case 8:
                {
                    // Same as kind 6, with a different page address and title.
                    Context context = view.getContext();
                    String url = context.getString(2131952172);
                    String title = context.getString(2131952171);
                    int unset = SleepSnoreDetectionViewHolder.unset;
                    ((SleepSnoreDetectionViewHolder) payload).getClass();
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", title);
                    context.startActivity(intent);
                    return;
                }
            case 9:
                {
                    int zero = RespiratoryDisturbanceChartView.ZERO;
                    RespiratoryDisturbanceChartView chartView = (RespiratoryDisturbanceChartView) payload;
                    Context context = chartView.getContext();
                    // Kinds 9 to 13 each show a TrendDescriptionDialog built from two strings read
                    // through the chart's resources. When the chart's context is not a
                    // FragmentActivity, such as a wrapped context, the click does nothing.
                    if (context instanceof FragmentActivity) {
                        FragmentActivity fragmentActivity = (FragmentActivity) context;
                        TrendDescriptionDialog trendDescriptionDialog = new TrendDescriptionDialog(chartView.getResources().getString(2131952510), chartView.getResources().getString(2131952509));
                        // The dialog is shown on the activity's support fragment manager.
                        trendDescriptionDialog.showDialog(fragmentActivity.getSupportFragmentManager());
                    }
                    return;
                }
            case 10:
                {
                    SleepDurationChartView chartView = (SleepDurationChartView) payload;
                    Context context = chartView.getContext();
                    if (context instanceof FragmentActivity) {
                        FragmentActivity fragmentActivity = (FragmentActivity) context;
                        TrendDescriptionDialog trendDescriptionDialog = new TrendDescriptionDialog(chartView.getResources().getString(2131952600), chartView.getResources().getString(2131952599));
                        trendDescriptionDialog.showDialog(fragmentActivity.getSupportFragmentManager());
                    }
                    return;
                }
            case 11:
                {
                    int zero = SleepEfficiencyChartView.ZERO;
                    SleepEfficiencyChartView chartView = (SleepEfficiencyChartView) payload;
                    Context context = chartView.getContext();
                    if (context instanceof FragmentActivity) {
                        FragmentActivity fragmentActivity = (FragmentActivity) context;
                        TrendDescriptionDialog trendDescriptionDialog = new TrendDescriptionDialog(chartView.getResources().getString(2131952607), chartView.getResources().getString(2131952606));
                        trendDescriptionDialog.showDialog(fragmentActivity.getSupportFragmentManager());
                    }
                    return;
                }
            case 12:
                {
                    SleepPostureChartView chartView = (SleepPostureChartView) payload;
                    Context context = chartView.getContext();
                    if (context instanceof FragmentActivity) {
                        FragmentActivity fragmentActivity = (FragmentActivity) context;
                        TrendDescriptionDialog trendDescriptionDialog = new TrendDescriptionDialog(chartView.getResources().getString(2131952631), chartView.getResources().getString(2131952630));
                        trendDescriptionDialog.showDialog(fragmentActivity.getSupportFragmentManager());
                    }
                    return;
                }
            case 13:
                {
                    SleepRegularityChartView chartView = (SleepRegularityChartView) payload;
                    Context context = chartView.getContext();
                    if (context instanceof FragmentActivity) {
                        FragmentActivity fragmentActivity = (FragmentActivity) context;
                        TrendDescriptionDialog trendDescriptionDialog = new TrendDescriptionDialog(chartView.getResources().getString(2131952638), chartView.getResources().getString(2131952637));
                        trendDescriptionDialog.showDialog(fragmentActivity.getSupportFragmentManager());
                    }
                    return;
                }
            case 14:
                {
                    // Same rule as kinds 9 to 13, but the score dialog takes no strings.
                    Context context = ((SleepScoreChartView) payload).getContext();
                    if (context instanceof FragmentActivity) {
                        FragmentActivity fragmentActivity = (FragmentActivity) context;
                        SleepScoreDescriptionDialog sleepScoreDescriptionDialog = new SleepScoreDescriptionDialog();
                        sleepScoreDescriptionDialog.showDialog(fragmentActivity.getSupportFragmentManager());
                    }
                    return;
                }
            case 15:
                // Delegates to a static helper, passing the activity captured as payload.
                InputEmailActivity.navigateToVerifyCode((InputEmailActivity) payload);
                return;
            // Kinds 16 and 17 dismiss dialogs of the types that kinds 14 and 9 to 13 open.
            case 16:
                ((SleepScoreDescriptionDialog) payload).dismiss();
                return;
            case 17:
                ((TrendDescriptionDialog) payload).dismiss();
                return;
            // Kind 18 finishes the activity directly, while kinds 20 to 22 go through
            // onBackPressed so the activity's own back handling runs.
            case 18:
                ((AlarmListActivity) payload).finish();
                return;
            case 19:
                {
                    // switchVisibility is the adapter's callback; when it is not set, the click
                    // does nothing.
                    AlarmListSwitchCallback switchCallback = ((AlarmListAdapter) payload).switchVisibility;
                    if (switchCallback != null) {
                        // The clicked view's tag must hold the row position as an Integer. A
                        // missing tag throws NullPointerException on unboxing, and a position
                        // outside alarms throws IndexOutOfBoundsException.
                        int intValue = ((Integer) view.getTag()).intValue();
                        AlarmListActivity alarmListActivity = switchCallback.activity;
                        // The alarm id is read at click time from the activity's list, so it
                        // reflects the list as it is now, not as it was when the row was bound.
                        long id = ((Alarm) alarmListActivity.alarms.get(intValue)).getId();
                        androidx.viewpager2.widget.q_2 handler = new androidx.viewpager2.widget.q_2(intValue, 3, switchCallback);
                        ArrayList actions = new ArrayList();
                        // The request carries a single action, an Int64In holding the alarm id.
                        // The row position also goes to the handler built above, which the
                        // TaskDispatcher holds together with the activity.
                        actions.add(new ActionRequest.Int64In(7, id));
                        ActionSender.send(com.bumptech.glide.e.d, 6, 5, actions, new TaskDispatcher(alarmListActivity, handler, 8));
                    }
                    return;
                }
            case 20:
                ((AlarmSettingActivity) payload).onBackPressed();
                return;
            case 21:
                ((WebViewActivity) payload).onBackPressed();
                return;
            case 22:
                ((RegionSelectionActivity) payload).onBackPressed();
                return;
            case 23:
                // The payload's holder must be a DownloadDialog. AppUtil.logout is called only
                // when forceUpdate is set; otherwise this click does nothing.
                if (((DownloadDialog) ((TaskRunnable) payload).holder).forceUpdate) {
                    AppUtil.logout();
                }
                return;
            // Finishes the WebViewActivity outright, whereas kind 21 goes back through
            // onBackPressed.
            case 24:
                ((com.welvetra.recall.android.web.WebViewActivity) payload).finish();
                return;
            case 25:
                {
                    SelectDeviceTypeActivity selectDeviceTypeActivity = (SelectDeviceTypeActivity) payload;
                    // The intent that AppUtil.copyIntent returns for this activity's intent is
                    // retargeted to CHIPToolActivity by setComponent and then started.
                    Intent copyIntent = AppUtil.copyIntent(selectDeviceTypeActivity.getIntent());
                    copyIntent.setComponent(new ComponentName(selectDeviceTypeActivity, (Class<?>) CHIPToolActivity.class));
                    selectDeviceTypeActivity.startActivity(copyIntent);
                    return;
                }
            case 26:
                {
                    // Kinds 26 to 28 and the default treat the four environment fragments alike:
                    // they clear the highlight controller, then clear the chart's highlighted
                    // values and redraw it. Each step is skipped when its field is null.
                    BrightnessFragment brightnessFragment = (BrightnessFragment) payload;
                    ChartHighlightController controller = brightnessFragment.valueMarker;
                    if (controller != null) {
                        controller.clear();
                    }
                    Chart chart = brightnessFragment.chart;
                    if (chart != null) {
                        // highlightValues(null) removes every highlight from the MPAndroidChart
                        // chart, and invalidate redraws it so the marker disappears at once.
                        chart.highlightValues(null);
                        brightnessFragment.chart.invalidate();
                    }
                    return;
                }
            case 27:
                {
                    HumidityFragment humidityFragment = (HumidityFragment) payload;
                    ChartHighlightController controller = humidityFragment.marker;
                    if (controller != null) {
                        controller.clear();
                    }
                    Chart chart = humidityFragment.chart;
                    if (chart != null) {
                        chart.highlightValues(null);
                        humidityFragment.chart.invalidate();
                    }
                    return;
                }
            case 28:
                {
                    NoiseFragment noiseFragment = (NoiseFragment) payload;
                    ChartHighlightController controller = noiseFragment.marker;
                    if (controller != null) {
                        controller.clear();
                    }
                    Chart chart = noiseFragment.chart;
                    if (chart != null) {
                        chart.highlightValues(null);
                        noiseFragment.chart.invalidate();
                    }
                    return;
                }
            default:
                {
                    // Reached by any kind without its own case: 1, 2, every value above 28, and
                    // negative values. Those kinds also cast the payload to TemperatureFragment.
                    TemperatureFragment temperatureFragment = (TemperatureFragment) payload;
                    ChartHighlightController controller = temperatureFragment.markerOverlay;
                    if (controller != null) {
                        controller.clear();
                    }
                    Chart chart = temperatureFragment.chart;
                    if (chart != null) {
                        chart.highlightValues(null);
                        temperatureFragment.chart.invalidate();
                    }
                    return;
                }
        }
    }
}
