package app.update;

import android.app.Activity;
import android.view.View;

import app.callback3.AppContextHolder;

import java.lang.ref.WeakReference;

/**
 * The update dialog's negative button. An optional update is just dismissed; a forced one cannot
 * be skipped, so declining it closes the app's activities.
 */
public final class NegativeClickListener implements View.OnClickListener
{
    public final boolean force;
    public final UpdateDialog dialog;
    public final UpdateInfo info;
    public final String version;

    public NegativeClickListener(final boolean force, final UpdateDialog dialog, final UpdateInfo info, final String version)
    {
        this.force = force;
        this.dialog = dialog;
        this.info = info;
        this.version = version;
    }

    @Override
    public final void onClick(final View view)
    {
        this.dialog.dismiss();
        if (this.force)
        {
            for (final WeakReference<Activity> item : AppContextHolder.activities)
            {
                final Activity activity = item == null ? null : item.get();
                if (activity != null)
                {
                    activity.finish();
                }
            }
        }
    }
}
