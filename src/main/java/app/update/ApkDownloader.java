package app.update;

import android.content.Context;
import android.os.Handler;

import app.callback3.AppContextHolder;

import com.bumptech.glide.c_2;
import com.liulishuo.filedownloader.FileDownloader;
import com.segment.analytics.kotlin.core.t0_2;

import java.io.File;
import java.io.IOException;

/*
 * Left out of the build: the FutureCallback half (the second constructor, onFailure and
 * onSuccess) is a copy of Health Connect's client internals (ServiceBackedHealthDataClient's
 * queue operations and ConnectionManager's handler), which the served connect-client keeps
 * non-public. No app caller builds it; the download half below stays in.
 */
public final class ApkDownloader
{
    public static ApkDownloader instance;
    public final Object context;
    public Object filePath;
    public int downloadId;
    public Object future;

    public ApkDownloader(final Context context, final String s)
    {
        this.context = context;
        final StringBuilder sb = new StringBuilder();
        final File file = null;
        File file2;
        if ((file2 = context.getExternalCacheDir()) == null)
        {
            file2 = context.getCacheDir();
        }
        File file3 = file;
        if (file2 != null)
        {
            if (!file2.exists())
            {
                if (!file2.mkdirs())
                {
                    file3 = file;
                }
                else
                {
                    try
                    {
                        new File(file2, ".nomedia").createNewFile();
                    }
                    catch (IOException ex) {}
                    file3 = file2;
                }
            }
            else
            {
                file3 = file2;
            }
        }
        this.filePath = sb.append(file3).append("/recall").append(s).append(".apk").toString();
    }

    /*
    public ApkDownloader(final ServiceBackedHealthDataClient context, final int downloadId, final SettableFuture future, final RemoteCall d) {
        this.context = context;
        this.downloadId = downloadId;
        this.future = future;
        this.filePath = d;
    }
    */

    public static synchronized ApkDownloader getInstance(final Context context, final String s)
    {
        if (ApkDownloader.instance == null
            || !String.valueOf(ApkDownloader.instance.filePath).endsWith("/recall" + s + ".apk"))
        {
            ApkDownloader.instance = new ApkDownloader(context, s);
        }
        return ApkDownloader.instance;
    }

    public void download(final String s, final boolean b)
    {
        c_2.x("file path" + (String) this.filePath);
        final String filePath = (String) this.filePath;
        c_2.x("file path" + (String) this.filePath);
        final File file = new File(filePath);
        if (file.exists() && file.isFile())
        {
            c_2.w((Context) this.context, null, filePath);
            return;
        }
        if (!b)
        {
            t0_2.k(2131952204);
        }
        FileDownloader.setup(AppContextHolder.appContext);
        this.downloadId = FileDownloader.getImpl()
            .create(s)
            .setPath(filePath)
            .setCallbackProgressTimes(300)
            .setMinIntervalUpdateSpeed(400)
            .setTag("download_tag")
            .setListener(new DownloadListener(this, filePath))
            .start();
        c_2.x("---create download id " + this.downloadId + "---");
    }

    /*
    @Override
    public void onFailure(final Throwable t) {
        final SettableFuture settableFuture = (SettableFuture) this.future;
        settableFuture.setException(t);
    }

    @Override
    public void onSuccess(final Object o) {
        final ServiceBackedHealthDataClient client = (ServiceBackedHealthDataClient) this.context;
        final int i = (Integer) o;
        final SettableFuture settableFuture = (SettableFuture) this.future;
        final int downloadId = this.downloadId;
        if (i < downloadId) {
            final ConnectionManager connectionManager = client.b;
            final BaseQueueOperation queueOperation = new BaseQueueOperation(client.a);
            final Handler b = connectionManager.b;
            b.sendMessage(b.obtainMessage(3, queueOperation));
            settableFuture.setException(new UnsupportedVersionException(i, downloadId));
            return;
        }
        final ConnectionManager connectionManager2 = client.b;
        final RemoteCallOperation callOperation = new RemoteCallOperation(client, client.a, (RemoteCall) this.filePath, settableFuture);
        final Handler b2 = connectionManager2.b;
        b2.sendMessage(b2.obtainMessage(3, callOperation));
    }
    */
}
