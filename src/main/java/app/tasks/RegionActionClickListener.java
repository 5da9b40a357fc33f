/*
 * Click handler whose three Object fields change meaning with type, so each branch casts them.
 * Type 0 confirms a region choice from a DescribeDialog and applies it to a
 * RegionSelectionActivity. Other types confirm a DownloadDialog and start downloading its url with
 * a progress notification. A wrong mix of type and objects fails with a ClassCastException on
 * click, not at construction.
 */
package app.tasks;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationCompat;

import app.callback.CallbackDispatcher;
import app.callbacks.StartupTask;
import app.compat.AppUtil;
import app.update.ApkDownloader;
import app.update.DownloadDialog;
import app.ui.DescribeDialog;

import com.segment.analytics.kotlin.core.c_2;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.R;
import com.smarthome.my.RegionSelectionActivity;

public final class RegionActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object host;
    public final Object argument;
    public final Object payload;

    public RegionActionClickListener(Object host, int type, Object argument, Object payload) {
        this.type = type;
        this.host = host;
        this.argument = argument;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object payload = this.payload;
        Object argument = this.argument;
        Object host = this.host;
        switch (this.type) {
            case 0:
                DescribeDialog describeDialog = (DescribeDialog) argument;
                describeDialog.dismiss();
                RegionInfo regionInfo = (RegionInfo) payload;
                RegionSelectionActivity activity = (RegionSelectionActivity) host;
                activity.getClass();
                // Any exception from applying the region or refreshing the checkmarks is caught
                // and reported by passing region_change_failed to t0_2.k. onRegionSelected may
                // already have run when updateCheckmarks throws.
                try {
                    activity.onRegionSelected(regionInfo);
                    activity.updateCheckmarks();
                    t0_2.k(R.string.region_changed);
                    // StartupTask type 2 is posted to the content view with a 500 ms delay.
                    activity.findViewById(android.R.id.content).postDelayed(new StartupTask(2), 500L);
                } catch (Exception e) {
                    t0_2.k(R.string.region_change_failed);
                }
                return;
            default:
                DownloadDialog downloadDialog = (DownloadDialog) host;
                downloadDialog.dismiss();
                String url = downloadDialog.url;
                // A null or empty url does nothing beyond dismissing the dialog.
                if (!TextUtils.isEmpty(url)) {
                    t0_2.k(R.string.download_update);
                    c_2 notifier = new c_2(2);
                    Context context = (Context) argument;
                    notifier.b = context;
                    // The package name is looked up once and cached
                    String packageName;
                    if (AppUtil.packageNameCached) {
                        packageName = AppUtil.packageName;
                    } else {
                        packageName = context.getPackageName();
                        AppUtil.packageName = packageName;
                        AppUtil.packageNameCached = true;
                    }
                    // The notifier's d holds the package name, which becomes the channel id. Its e
                    // holds the channel name, f the NotificationManager, and c the builder.
                    notifier.d = packageName;
                    notifier.e = "download";
                    notifier.f = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT; lights, vibration
                    // and sound are all switched off on the channel.
                    NotificationChannel notificationChannel = new NotificationChannel((String) notifier.d, (String) notifier.e, 3);
                    notificationChannel.enableLights(false);
                    notificationChannel.enableVibration(false);
                    notificationChannel.setSound(null, null);
                    ((NotificationManager) notifier.f).createNotificationChannel(notificationChannel);
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, (String) notifier.d);
                    notifier.c = notificationBuilder;
                    notificationBuilder.setContentTitle(context.getString(R.string.download_start_notice));
                    notificationBuilder.setSmallIcon(2131755008);
                    // DEFAULT_LIGHTS (4) also sets FLAG_SHOW_LIGHTS (1).
                    notificationBuilder.setDefaults(4);
                    // Priority 2 is PRIORITY_MAX, and auto cancel is off, so a tap does not remove
                    // the notification.
                    notificationBuilder.setPriority(2);
                    notificationBuilder.setAutoCancel(false);
                    notificationBuilder.setContentText(context.getString(R.string.download_progress, 0));
                    // The bar starts determinate at 0 of 100, matching the 0 in the text.
                    notificationBuilder.setProgress(100, 0, false);
                    ApkDownloader downloader = ApkDownloader.getInstance(context, (String) payload);
                    // The CallbackDispatcher, holding the notifier and the context, is set on the
                    // downloader before the download starts.
                    downloader.future = new CallbackDispatcher(notifier, 29, context, false);
                    downloader.download(url, false);
                }
                return;
        }
    }
}
