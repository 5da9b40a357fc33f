/*
 * Dialog showing an APK download's progress, wired up by UpdateClickListener, which fills its
 * public fields and starts the download. Closing it also stops that download and cancels work
 * still queued under its tag.
 */
package app.update;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.c_2;
import com.liulishuo.filedownloader.FileDownloader;

public final class DownloadDialog extends Dialog
{
    public Context context;
    public String url;
    public boolean forceUpdate;
    public TextView messageView;
    public ProgressBar progressBar;
    public ApkDownloader downloader;

    public final String createTag()
    {
        return DownloadDialog.class.getName() + "@" + Integer.toHexString(this.hashCode());
    }

    @Override
    public final void dismiss()
    {
        // The downloader must already be assigned. Clearing its callback makes any later listener
        // event fall back to its no-callback path.
        final ApkDownloader downloader = this.downloader;
        c_2.x("---stop download id " + downloader.downloadId + "---");
        FileDownloader.getImpl().pause(downloader.downloadId);
        downloader.future = null;
        super.dismiss();
        final String tag = this.createTag();
        if (tag == null)
        {
            throw new IllegalArgumentException("tag is null");
        }
        // Interning makes every equal tag the same String object, so a token compared by reference
        // matches work posted under this dialog's tag, such as ProgressUpdater's delayed task.
        CalendarUtils.getHandler().removeCallbacksAndMessages(tag.toString().intern());
    }

    public DownloadDialog(final Context context, final int n)
    {
        super(context, n);
    }
}
