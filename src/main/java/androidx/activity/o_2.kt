package androidx.activity

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.Toast
import androidx.transition.c1_2
import app.breathing.ReportFetchCallback
import app.callback.TaskDispatcher
import app.calendar.month.MonthReportCallback
import app.calendar.state.TrendViewHolder
import app.dispatch2.HomeReportUiListener
import app.dispatch2.MyFragmentCallback
import androidx.core.content.res.ResourcesCompat
import app.test.oqc.FinishTestTask
import app.test.oqc.PropertyReadCallback
import com.google.chip.chiptool.provisioning.DeviceProvisioningFragment
import com.google.chip.chiptool.setuppayloadscanner.BarcodeFragment
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.common.Barcode
import com.segment.analytics.kotlin.core.t0_2
import com.smarthome.health.HealthConnectDebugActivity
import com.smarthome.health.HealthConnectSync
import com.smarthome.health.LatestReportFinder
import com.smarthome.health.LatestReportResult
import com.smarthome.health.SyncResult
import com.smarthome.main.HomeFragment
import com.smarthome.main.MainActivity
import com.smarthome.main.MyFragment
import com.smarthome.test.OqcTestActivity
import com.smarthome.trend.TrendMonthPagerAdapter
import com.smarthome.trend.TrendWeekPagerAdapter
import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass
import java.util.Date
import ringtone.RingtoneItem
import java.util.Objects
import java.util.concurrent.CountDownLatch

/** Executes one queued callback, selected by its kind. */
class o_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Runnable {
  /*
   * Left out of the build: the constructor form of a RecyclerView-internal task (its item type
   * is an obfuscated RecyclerView class with no public form); nothing in the app calls it.
   *
  /**
   * The label argument is dropped; kind becomes the selector, target the first payload and item
   * the second.
   */
  constructor(target: Any?, item: m1_2?, label: String?, kind: Int) : this(kind, target, item)
  */

  /**
   * Each kind expects a fixed pair of payload types, so a mismatched pair fails with
   * ClassCastException when it runs.
   */
  override fun run() {
    val value = c
    val key = b
    when (a) {
      /*
       * Left out of the build: kinds 0 to 9 are copies of library-internal tasks (activity's
       * back-invoker observer, appcompat's serial executor, CameraX's surface processor and audio
       * source); they call non-public members of those libraries, and CameraX is not served.
       * No app caller passes these kinds.
       *
      0 -> {
        key as ComponentActivity
        value as OnBackPressedDispatcher
        key.addObserverForBackInvoker(value)
      }
      1 -> {
        value as Runnable
        key as androidx.appcompat.app.u_2
        // The finally block calls key.a() even when the wrapped Runnable throws.
        try {
          value.run()
        } finally {
          key.a()
        }
      }
      2 -> {
        key as Runnable
        value as CountDownLatch
        Threads.a(key, value)
      }
      3 -> DualSurfaceProcessor.g(key as DualSurfaceProcessor, value as SurfaceRequest)
      4 -> DualSurfaceProcessor.f(key as DualSurfaceProcessor, value as SurfaceOutput)
      5 -> AudioSource.d(key as AudioSource, value as BufferProvider)
      6 -> AudioSource.c(key as AudioSource.AudioSourceCallback, value as Throwable)
      7 -> AudioSource.f(key as AudioSource, value as androidx.concurrent.futures.i_2)
      8 -> AudioSource.i(key as AudioSource, value as AudioSource.AudioSourceCallback)
      9 -> {
        key as Runnable
        value as androidx.appcompat.app.u_2
        // Same as kind 1 with the payloads swapped: key is the task and value is the object
        // released afterwards.
        try {
          key.run()
        } finally {
          value.a()
        }
      }
      */
      10 -> DeviceProvisioningFragment.l(key as DeviceProvisioningFragment, value as Map<*, *>)
      11 -> BarcodeFragment.n(key as Barcode, value as BarcodeFragment)
      12 -> BarcodeFragment.j(key as ListenableFuture<*>, value as BarcodeFragment)
      /*
       * Left out of the build: a copy of guava's internal asynchronous removal-listener task
       * (an obfuscated guava member); no app caller passes kind 13.
       *
      13 -> RemovalListeners.a(key as RemovalListener<*, *>, value as RemovalNotification<*, *>)
      */
      14 -> {
        val TAG = HealthConnectDebugActivity.DEFAULT_VALUE
        key as HealthConnectDebugActivity
        value as Set<*>
        // Logs the number of granted entries, then the entries themselves.
        key.appendLog("已授权(" + value.size + "): " + value)
      }
      15 -> {
        val TAG = HealthConnectDebugActivity.DEFAULT_VALUE
        key as HealthConnectDebugActivity
        value as LatestReportResult
        key.appendLog(HealthConnectDebugActivity.formatResult("sync latest real Report", value.summary) + ", soff=" + value.report.data.soff.seconds)
      }
      16 -> {
        val TAG = HealthConnectDebugActivity.DEFAULT_VALUE
        key as HealthConnectDebugActivity
        key.appendLog(HealthConnectDebugActivity.formatResult("sync mock Report", value as SyncResult))
      }
      17 -> {
        val reports = key as ArrayList<ReportOuterClass.Report>
        val context = value as Context
        // Each report is synced on its own, so one failure does not stop the rest of the list.
        reports.forEach { report ->
          try {
            HealthConnectSync.syncReport(context, report)
          } catch (ignored: Exception) {
            // A report that fails to sync is skipped.
          }
        }
      }
      18 -> {
        val context = key as Context
        val fragment = (value as MyFragmentCallback).fragment
        // Success and failure are both posted through runOnUiThreadIfAdded, so nothing runs once
        // the fragment is detached.
        try {
          val reportResult = LatestReportFinder.findLatest(context)
          // Kind 27 of TaskDispatcher receives the found result.
          fragment.runOnUiThreadIfAdded(TaskDispatcher(reportResult, 27))
        } catch (ex: Exception) {
          fragment.runOnUiThreadIfAdded(androidx.camera.core.processing.i_2(3))
        }
      }
      19 -> {
        val callback = key as ReportFetchCallback
        val context = callback.adapter.activity
        // A null exception message is formatted into the string as "null".
        t0_2.j(Toast.LENGTH_SHORT, context.getString(2131951984, (value as Throwable).message))
      }
      20 -> {
        val activity = key as OqcTestActivity
        val log = activity.logBuilder
        log.append(value as String).append("\n")
        // The whole accumulated log is set again each time, not just the new line.
        activity.statusText.setText(activity.logBuilder.toString())
        // Posting queues the task on the view's message queue, so it runs after this text change.
        activity.logScroll.post(FinishTestTask(activity, 0))
      }
      21 -> {
        val callback = key as PropertyReadCallback
        val activity = callback.activity
        val properties = OqcTestActivity.soundCodes
        activity.populateSoundSpinner(value as ArrayList<RingtoneItem>)
      }
      22 -> {
        key as ResourcesCompat.FontCallback
        value as Typeface
        key.onFontRetrieved(value)
      }
      23 -> {
        val callback = key as MonthReportCallback
        val context = callback.host.context
        t0_2.j(Toast.LENGTH_SHORT, context.getString(2131952384, (value as Throwable).message))
      }
      24 -> {
        val trendMonthPagerAdapter = (key as c1_2).d as TrendMonthPagerAdapter
        val holder = value as TrendViewHolder
        // Switches to the empty state: header and footer are hidden and the empty view is shown.
        holder.footerView.setVisibility(View.GONE)
        holder.headerView.setVisibility(View.GONE)
        holder.emptyView.setVisibility(View.VISIBLE)
      }
      25 -> {
        val trendWeekPagerAdapter = (key as c1_2).d as TrendWeekPagerAdapter
        val summary = value as TrendViewHolder
        summary.footerView.setVisibility(View.GONE)
        summary.headerView.setVisibility(View.GONE)
        summary.emptyView.setVisibility(View.VISIBLE)
      }
      26 -> (key as HomeFragment).loadReport(value as ReportOuterClass.Report?)
      27 -> {
        val listener = key as HomeReportUiListener
        listener.fragment.loadReport(value as ReportOuterClass.Report?)
      }
      28 -> {
        val activity = key as MainActivity
        val homeFragment = activity.homeFragment
        Objects.toString(homeFragment)

        // Nothing happens if the home fragment or its pager adapter is not set yet.
        if (homeFragment != null) {
          val date = value as Date
          Objects.toString(date)
          if (homeFragment.pagerAdapter != null) {
            homeFragment.setSelectedDate(date)
            val binding = homeFragment.binding
            // The status text is skipped when the view binding is null, but the date and report
            // request still go ahead.
            if (binding != null) {
              val textView = binding.statusText
              textView.setText(com.bumptech.glide.i(date))
            }
            homeFragment.pagerAdapter.scrollToDate(date)
            // The listener is bound to this fragment, so the requested report is shown on it.
            homeFragment.pagerAdapter.refreshWeekData(date, HomeReportUiListener(homeFragment))
          }
        }
      }
      else -> {
        // The Runnable is dropped without running if the fragment is no longer added.
        if ((key as MyFragment).isAdded) {
          (value as Runnable).run()
        }
      }
    }
  }
}
