/*
 * Shows an image file full-width and offers three share actions on it. onCreate hides the status
 * bar and pads the root for navigation-bar insets. It then decodes the image named by the
 * extra_image_path extra in horizontal strips with BitmapRegionDecoder, adding one ImageView per
 * strip, so a very tall image is never held as one bitmap. The three buttons get
 * ShareActionListener instances that differ only by an index. When the permission request tagged
 * REQUEST_CODE_SAVE_IMAGE returns, a grant hands the kept image path to a PostedTask on
 * AppExecutors.executor; a refusal shows a message instead.
 */
package com.smarthome.share;

import app.callback.PostedTask;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.compat.AppExecutors;
import app.compat.AppUtils;
import app.callback3.NavBarInsetsListener;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.R;
import com.smarthome.base.ImmersiveBaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.WeakHashMap;

import sharing.ShareActionListener;

/**
 * 分享页面。
 */
public class ShareSleepReportActivity extends ImmersiveBaseActivity {

    public static final int NO_FLAG = 0;
    /**
     * Intent extra key whose value is a file path. A missing, empty or non-existent path leaves
     * the image container empty.
     */
    public static final String EXTRA_IMAGE_PATH = "extra_image_path";
    /**
     * Must match the request code used when the permission was requested, or
     * onRequestPermissionsResult ignores the result.
     */
    public static final int REQUEST_CODE_SAVE_IMAGE = 1001;
    /**
     * Kept from the launching intent so the permission callback can act on the same file once the
     * dialog returns.
     */
    public String imagePath;

    /**
     * Copies src into dst in 8 KB chunks and flushes. Try-with-resources closes only the input
     * stream, so the caller keeps ownership of dst and must close it. An IOException from either
     * side propagates after the input is closed.
     */
    public static void copyStream(File src, OutputStream dst) throws IOException {
        try (InputStream in = new FileInputStream(src)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                dst.write(buf, 0, n);
            }
            dst.flush();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_sleep_report);
        AppUtils.setStatusBarLightMode(this.getWindow(),false);
        final Window window = getWindow();
        View decorView = getWindow().getDecorView();
        final WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, decorView);
        WindowInsetsControllerCompat controller = insetsController;
        // With BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, a swipe shows the hidden status bar only
        // briefly before it hides again.
        controller.hide(WindowInsetsCompat.Type.statusBars());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        View root = findViewById(R.id.share_root);
        if (root != null) {
            int bottomExtra = e.c(24);
            NavBarInsetsListener listener = new NavBarInsetsListener(bottomExtra);
            ViewCompat.setOnApplyWindowInsetsListener(root, listener);
        }

        imagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        LinearLayout container = findViewById(R.id.share_image_container);
        if (!TextUtils.isEmpty(imagePath)) {
            File file = new File(imagePath);
            if (file.exists()) {
                String path = imagePath;
                BitmapRegionDecoder decoder = null;
                try {
                    // (2)获取图片宽高
                    BitmapFactory.Options o = new BitmapFactory.Options();
                    // A bounds-only decode reads the size without allocating pixels. On an
                    // unreadable file, BitmapFactory sets both sizes to -1, so the guard below
                    // skips decoding entirely.
                    o.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, o);
                    int width = o.outWidth;
                    int height = o.outHeight;
                    if (width > 0 && height > 0) {
                        // (3)计算inSampleSize
                        int inSampleSize_1 = 1;
                        // Doubles the sample size until the sampled width fits in 1080. For
                        // example, width 3000 goes 1→2→4: 3000 and 1500 exceed 1080, but 750 does
                        // not. Powers of two match how BitmapFactory applies inSampleSize.
                        while ((width / inSampleSize_1) > 1080) {
                            inSampleSize_1 *= 2;
                        }
                        // (4)BitmapRegionDecoder分块解析
                        int stripHeight = 1024 * inSampleSize_1;
                        // The decoder is opened only after a valid size is known. The finally
                        // block recycles it to release its native resources, even when a strip
                        // throws.
                        decoder = BitmapRegionDecoder.newInstance(path, false);
                        int bottom;
                        // Each strip covers 1024 sampled rows, which is 1024 times the sample size
                        // in source rows. With sample 4, a 10000-row image splits at 0, 4096 and
                        // 8192, and the last strip is clamped to end at 10000.
                        for (int top = 0; top < height; top = bottom) {
                            bottom = top + stripHeight;
                            if (bottom > height) bottom = height;
                            Rect rect = new Rect(0, top, width, bottom);
                            BitmapFactory.Options part = new BitmapFactory.Options();
                            part.inSampleSize = inSampleSize_1;
                            // RGB_565 takes 2 bytes per pixel instead of 4 and has no alpha. A
                            // full strip of at most 1080 by 1024 sampled pixels then needs about
                            // 2.2 MB.
                            part.inPreferredConfig = Bitmap.Config.RGB_565;
                            // (5)使用decodeRegion解码每一块
                            Bitmap bmp = decoder.decodeRegion(rect, part);
                            // A strip that decodes to null is skipped, leaving a gap rather than
                            // failing the page.
                            if (bmp != null) {
                                ImageView iv = new ImageView(this);
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);
                                iv.setLayoutParams(lp);
                                iv.setAdjustViewBounds(true);
                                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                iv.setImageBitmap(bmp);
                                container.addView(iv);
                            }
                        }
                    }
                } catch (Throwable t) {
                    c_2.y(t);
                } finally {
                    if (decoder != null) decoder.recycle();
                }
            }
        }

        // The second constructor argument is the only difference between the three listeners.
        findViewById(R.id.share_btn_wechat_session).setOnClickListener(new ShareActionListener(this, 0));
        findViewById(R.id.share_btn_wechat_timeline).setOnClickListener(new ShareActionListener(this, 1));
        findViewById(R.id.share_btn_save).setOnClickListener(new ShareActionListener(this, 2));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_SAVE_IMAGE) {
            // An empty grantResults, which Android delivers when the request is interrupted,
            // counts as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Uses the path saved in onCreate; the work is handed to AppExecutors.executor
                // rather than run inside this callback.
                String path = imagePath;
                AppExecutors.executor.execute(new PostedTask(
                        this, 10, path, false));
            } else {
                t0_2.k(2131952565);
            }
        }
    }
}
