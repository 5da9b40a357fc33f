/*
 * Retrofit callback that loads one week page without a target day or result listener. A good
 * response becomes day items, which are applied on the UI thread by a mode-0 ReportLoadTask and
 * then synced. An error status goes to handleSyncError. A transport failure is printed and, for
 * the visible page only, posted to the UI.
 */
package app.breathing;

import app.callback.PostedTask;

import com.smarthome.home.report.WeekPagerAdapter;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WeekReportCallback implements Callback {
    public final WeekPagerAdapter adapter;
    public final int position;

    public WeekReportCallback(WeekPagerAdapter weekPagerAdapter, int position) {
        adapter = weekPagerAdapter;
        this.position = position;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        throwable.printStackTrace();
        WeekPagerAdapter adapter = this.adapter;
        int index = this.position;
        // Failures for off-screen pages are only printed.
        if (index == adapter.viewPager.getCurrentItem()) {
            adapter.activity.runOnUiThread(new PostedTask(this, 3, throwable, false));
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            ArrayList items = WeekPagerAdapter.buildWeekReports(adapter, (ReportOuterClass.Reports) response.body(), position);
            // A null old list makes ReportLoadTask count the week as changed. The page is redrawn
            // when within two of the current item, and the week listener fires when the page is
            // current.
            adapter.activity.runOnUiThread(new ReportLoadTask(adapter, position, null, items));
            WeekPagerAdapter.syncReports(adapter, items);
            return;
        }
        WeekPagerAdapter.handleSyncError(adapter, response, position);
    }
}
