/*
 * Handles the server reply to a week-of-reports request for one pager page, and picks out the
 * report for one date. A successful body is built into day items and applied to the adapter on the
 * UI thread by a mode-0 ReportLoadTask, which compares them with the page's old list. The items
 * are then synced and searched for the requested date. Errors go to handleSyncError or are
 * printed, and the optional listener hears the outcome in every branch.
 */
package app.breathing;

import com.bumptech.glide.d_2;
import com.smarthome.home.report.WeekPagerAdapter;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReportFetchCallback implements Callback {
    public final WeekPagerAdapter adapter;
    public final int position;
    /**
     * The page's previously loaded day list, used as the old side of ReportLoadTask's change
     * check; a null list there counts as changed.
     */
    public final List reports;
    public final Date date;
    /**
     * Optional. When set, each outcome calls it once: the matched report with true, or null with
     * false.
     */
    public final ReportResultListener listener;

    public ReportFetchCallback(WeekPagerAdapter weekPagerAdapter, int position, List list, Date date, ReportResultListener reportResultListener) {
        adapter = weekPagerAdapter;
        this.position = position;
        reports = list;
        this.date = date;
        listener = reportResultListener;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        throwable.printStackTrace();
        WeekPagerAdapter adapter = this.adapter;
        int index = this.position;
        // Only the visible page reports the failure on the UI thread; a neighbouring page's fetch
        // fails silently, though the listener is still told.
        if (index == adapter.viewPager.getCurrentItem()) {
            adapter.activity.runOnUiThread(new androidx.activity.o_2(19, this, throwable));
        }
        ReportResultListener reportResultListener = listener;
        if (reportResultListener != null) {
            reportResultListener.onReportResult(null, false);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            ArrayList items = WeekPagerAdapter.buildWeekReports(adapter, (ReportOuterClass.Reports) response.body(), position);
            // runOnUiThread runs the task at once on the UI thread and otherwise queues it, so the
            // weekCache update may land before or after syncReports and the listener call below.
            adapter.activity.runOnUiThread(new ReportLoadTask(adapter, position, reports, items));
            WeekPagerAdapter.syncReports(adapter, items);
            Iterator iterator = items.iterator();
            ReportOuterClass.Report report = null;
            // Linear scan where the first item matching under d_2.l wins and later ones are
            // ignored. For example, a week of items with the requested day third yields the third
            // item's report. If none matches, report stays null, yet the listener still gets
            // success true.
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                DayReport item = (DayReport) iterator.next();
                Date itemDate = item.date;
                if (d_2.l(itemDate, date)) {
                    report = item.report;
                    break;
                }
            }
            ReportOuterClass.Report result = report;
            ReportResultListener reportResultListener = listener;
            if (reportResultListener != null) {
                reportResultListener.onReportResult(result, true);
                return;
            }
            return;
        }
        // An unsuccessful HTTP status is handed to handleSyncError for this page, and the listener
        // then gets null and false, as with a transport failure.
        WeekPagerAdapter.handleSyncError(adapter, response, position);
        ReportResultListener failureListener = listener;
        if (failureListener != null) {
            failureListener.onReportResult(null, false);
        }
    }
}
