/*
 * Runnable that moves a DownloadDialog's progress bar to a given value. On success it passes the
 * downloader's file path to c_2.w and, for a forced update, queues a delayed StartupTask.
 */
package app.update;

import app.callbacks.StartupTask;

import com.bumptech.glide.c_2;

public final class ProgressUpdater implements Runnable
{
    public final DownloadDialog dialog;
    public final int progress;
    public final boolean success;

    public ProgressUpdater(final DownloadDialog dialog, final int progress, final boolean success)
    {
        this.dialog = dialog;
        this.progress = progress;
        this.success = success;
    }

    @Override
    public final void run()
    {
        this.dialog.progressBar.setProgress(this.progress);
        if (this.success)
        {
            c_2.w(this.dialog.context, null, (String) this.dialog.downloader.filePath);
            if (this.dialog.forceUpdate)
            {
                // The task is posted under the dialog's tag so that dismissing the dialog removes
                // it if the second has not yet passed.
                CalendarUtils.postDelayed(this.dialog.createTag(), new StartupTask(3), 1000L);
            }
        }
    }
}
