package sharing;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.callback.PostedTask;
import app.compat.AppExecutors;

import com.bumptech.glide.c_2;
import com.smarthome.share.ShareSleepReportActivity;

import java.io.File;

/**
 * The share page's buttons, chosen by kind: 0 chat session and 1 chat timeline hand the report image to
 * another app through the system share sheet (no messaging SDK is built in); 2 saves it to the gallery,
 * asking for the storage permission first where the system still needs it.
 */
public final class ShareActionListener implements View.OnClickListener {
    public final ShareSleepReportActivity activity;
    public final int kind;

    public ShareActionListener(ShareSleepReportActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String path = activity.imagePath;
        // Without an image there is nothing to share or save.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return;
        }
        switch (kind) {
            case 0:
            case 1: {
                try {
                    Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider",
                            new File(path));
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/jpeg");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(Intent.createChooser(intent, null));
                } catch (Exception e) {
                    c_2.y(e);
                }
                return;
            }
            case 2: {
                // Before Android 10 writing to the shared pictures folder needs the storage permission;
                // the answer comes back in onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            ShareSleepReportActivity.REQUEST_CODE_SAVE_IMAGE);
                    return;
                }
                AppExecutors.executor.execute(new PostedTask(activity, 10, path, false));
                return;
            }
            default:
                return;
        }
    }
}
