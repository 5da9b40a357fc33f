/*
 * Click handler on the update prompt that starts installing or downloading the new APK. A
 * non-forced prompt is dismissed first. If the APK for the given version is already on disk it
 * goes straight to c_2.w. Otherwise it builds a DownloadDialog, attaches a TaskDispatcher as the
 * download callback and starts the download before showing the dialog. The force flag passed in
 * and the info's is_force are separate: the first controls dismissal, the second how the download
 * dialog behaves.
 */
package app.update;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.dispatch2.TaskDispatcher;
import app.tasks.RegionActionClickListener;

import com.bumptech.glide.c_2;

import java.io.File;

public final class UpdateClickListener implements View.OnClickListener
{
    public final boolean force;
    public final UpdateDialog dialog;
    public final Activity activity;
    public final String version;
    public final String url;
    public final UpdateInfo info;

    public UpdateClickListener(final boolean force, final UpdateDialog dialog, final Activity activity, final String version, final String url, final UpdateInfo info)
    {
        this.force = force;
        this.dialog = dialog;
        this.activity = activity;
        this.version = version;
        this.url = url;
        this.info = info;
    }

    @Override
    public final void onClick(final View view)
    {
        // A forced prompt stays open, so the user cannot leave without updating.
        if (!this.force)
        {
            this.dialog.dismiss();
        }
        final Activity activity = this.activity;
        final String version = this.version;
        final String filePath = (String) ApkDownloader.getInstance(activity, version).filePath;
        final File file = new File(filePath);
        // The cached instance is replaced whenever its file path does not end with this version's
        // name, so this lookup can rebuild the singleton.
        if (file.exists() && file.isFile())
        {
            c_2.w(activity, version, null);
            return;
        }
        final UpdateInfo info = this.info;
        final boolean is_force = info.is_force;
        final String display_version = info.display_version;
        final DownloadDialog downloadDialog = new DownloadDialog(activity, 2132017163);
        downloadDialog.context = activity;
        final String url = this.url;
        downloadDialog.url = url;
        downloadDialog.forceUpdate = is_force;
        downloadDialog.setContentView(2131558720);
        // A forced download cannot be cancelled with back, and no download dialog closes on an
        // outside tap.
        downloadDialog.setCancelable(!is_force);
        downloadDialog.setCanceledOnTouchOutside(false);
        final TextView messageView = downloadDialog.findViewById(2131361923);
        downloadDialog.messageView = messageView;
        (downloadDialog.progressBar = downloadDialog.findViewById(2131362748)).setMax(100);
        (downloadDialog.downloader = ApkDownloader.getInstance(activity, display_version)).future = new TaskDispatcher(downloadDialog, 15);
        downloadDialog.downloader.download(url, true);
        messageView.setOnClickListener(new RegionActionClickListener(downloadDialog, 1, activity, display_version));
        int visibility;
        // 8 is View.GONE and 0 is View.VISIBLE, so the message view is hidden only for forced
        // updates.
        if (is_force)
        {
            visibility = 8;
        }
        else
        {
            visibility = 0;
        }
        messageView.setVisibility(visibility);
        downloadDialog.show();
    }
}
