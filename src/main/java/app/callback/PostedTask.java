package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.bumptech.glide.c_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.main.HomeFragment;
import com.smarthome.share.ShareSleepReportActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's posted tasks, chosen by kind. Built as new PostedTask(owner, kind, arg, flag) or
 * new PostedTask(kind, owner, arg).
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;
    public final boolean flag;

    public PostedTask(Object owner, int kind, Object arg, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
        this.flag = flag;
    }

    public PostedTask(int kind, Object owner, Object arg) {
        this(owner, kind, arg, false);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6: {
                // DispatchRunnable's home report capture, on the shared executor: the bitmap is
                // written to the cache, then on the main thread the share page opens with the file.
                // Either way the overlay comes down and pendingFlag is cleared, so the next share
                // click works; a failed write shows the same toast as a failed capture.
                HomeFragment fragment = (HomeFragment) this.owner;
                Bitmap bitmap = (Bitmap) this.arg;
                Activity activity = fragment.getActivity();
                String path = null;
                if (activity != null) {
                    File file = new File(activity.getCacheDir(), "share_sleep_report.jpg");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                            path = file.getAbsolutePath();
                        }
                    } catch (IOException e) {
                        c_2.y(e);
                    }
                }
                bitmap.recycle();
                String imagePath = path;
                fragment.mainHandler.post(() -> {
                    if (imagePath != null) {
                        // A fragment detached meanwhile opens nothing.
                        if (fragment.getActivity() != null) {
                            Intent intent = new Intent(fragment.getActivity(), ShareSleepReportActivity.class);
                            intent.putExtra(ShareSleepReportActivity.EXTRA_IMAGE_PATH, imagePath);
                            fragment.startActivity(intent);
                        }
                    } else {
                        t0_2.k(2131952560);
                    }
                    fragment.removeOverlayView();
                    fragment.pendingFlag = false;
                });
                return;
            }
            case 7:
                // CallbackDispatcher's font result: the typeface was loaded, on the caller's
                // handler.
                ((androidx.core.graphics.TypefaceCompat.ResourcesCallbackAdapter) this.owner).onTypefaceRetrieved((android.graphics.Typeface) this.arg);
                return;
            case 9:
                // BaseBottomSheetDialog: the sheet was set hidden in onStart; shortly after, it
                // slides up to its full height.
                ((BottomSheetBehavior) this.arg).setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            case 10: {
                // ShareSleepReportActivity's save button, on the shared executor: the report image is
                // copied into the gallery's pictures, then the result is shown on the main thread.
                ShareSleepReportActivity activity = (ShareSleepReportActivity) this.owner;
                File file = new File((String) this.arg);
                android.content.ContentResolver resolver = activity.getContentResolver();
                android.content.ContentValues values = new android.content.ContentValues();
                values.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME,
                        "sleep_report_" + System.currentTimeMillis() + ".jpg");
                values.put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                boolean saved = false;
                android.net.Uri uri = null;
                try {
                    uri = resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (uri != null) {
                        try (java.io.OutputStream out = resolver.openOutputStream(uri)) {
                            if (out != null) {
                                ShareSleepReportActivity.copyStream(file, out);
                                saved = true;
                            }
                        }
                    }
                } catch (Exception e) {
                    c_2.y(e);
                }
                if (!saved && uri != null) {
                    resolver.delete(uri, null, null);
                }
                boolean result = saved;
                activity.runOnUiThread(() -> t0_2.k(result
                        ? com.welvetra.sleepal.android.R.string.save_image_saved
                        : com.welvetra.sleepal.android.R.string.save_image_failed));
                return;
            }
            default:
                return;
        }
    }
}
