/*
 * FileDownloader listener that reports one ApkDownloader's task events. Each event reads the
 * owner's callback field afresh, so a callback set or cleared while the download runs affects
 * every later event. Completion passes the final path to the callback, or hands the file path
 * given at construction to c_2.w when no callback is set. Errors notify the callback, delete any
 * partial file and show a short toast.
 */
package app.update;

import app.sleep.TextHelper;

import android.content.Context;
import android.widget.Toast;

import com.bumptech.glide.c_2;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.segment.analytics.kotlin.core.t0_2;

import java.io.File;

public final class DownloadListener extends FileDownloadSampleListener
{
    public final ApkDownloader owner;
    public final String apkName;

    public DownloadListener(final ApkDownloader owner, final String apkName)
    {
        this.owner = owner;
        this.apkName = apkName;
    }

    @Override
    public final void completed(final BaseDownloadTask task)
    {
        c_2.x("---download apk completed ---");
        final ApkDownloader downloader = owner;
        // Stores the path the task actually wrote, so later reads of the owner's filePath see the
        // finished file.
        downloader.filePath = task.getPath();
        final DownloadCallback callback = (DownloadCallback) downloader.future;
        if (callback != null)
        {
            callback.onComplete(task.getPath());
            return;
        }
        c_2.w((Context) downloader.context, null, apkName);
    }

    @Override
    public final void error(final BaseDownloadTask task, final Throwable throwable)
    {
        c_2.x("---download error---" + throwable);
        c_2.y(throwable);
        final ApkDownloader downloader = owner;
        final DownloadCallback callback = (DownloadCallback) downloader.future;
        if (callback != null)
        {
            callback.onError2();
        }
        // Deletes whatever file exists at that path after a failure, so the existing-file check in
        // ApkDownloader.download does not later treat a partial download as complete.
        final File file = new File((String) downloader.filePath);
        if (file.exists() && file.isFile())
        {
            file.delete();
        }
        t0_2.j(Toast.LENGTH_SHORT, "下载失败，请手动下载");
    }

    @Override
    public final void progress(final BaseDownloadTask task, final int soFar, final int total)
    {
        final ApkDownloader downloader = owner;
        // Example: soFar 512 of total 2048 gives 0.25 × 100 = 25. The result is still logged when
        // total is 0, but it reaches the callback only when total is positive.
        final int percentage = (int) ((soFar * 1.0 / total) * 100);
        c_2.x(TextHelper.newBuilderIntStrings(percentage, "---download apk in progress ", "---").append((DownloadCallback) downloader.future).toString());
        final DownloadCallback callback = (DownloadCallback) downloader.future;
        if (callback != null && total > 0)
        {
            callback.onProgress(percentage);
        }
    }
}
