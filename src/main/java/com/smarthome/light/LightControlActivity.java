/*
 * Shows and edits the state of one light: onCreate wires the views, adds two cursor images over
 * the color wheel and the temperature bar, starts a spinning loading icon and requests five
 * properties with a PropertyPollCallback. The fields powerOn, brightness, colorTemperature, color
 * and colorEnabled hold the light's state, with -1 meaning not yet known, and the update and
 * locate methods redraw text, preview and cursors from them. setColorValue and setTemperature send
 * writes through ActionSender and keep the returned id in lastRequestId. onResume posts
 * pollRunnable on pollHandler and sets polling; onPause and finish remove it, and finish also
 * posts a LightEvent when sendEventOnFinish is set.
 */
package com.smarthome.light;

import app.ActivityHelper;
import app.callback.TaskDispatcher;
import app.callbacks.ActionSender;
import app.dispatch.LightControlClickListener;
import app.dispatch.DelayedTask;
import app.dispatch.ProgressIconLayoutListener;
import app.dispatch.PropertyPollCallback;
import app.dispatch.PropertySetCallback;
import app.dispatch.TouchHandler;
import app.sleep.DispatchRunnable;
import app.sleep.TextHelper;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.video.internal.audio.f_2;
import androidx.preference.d0_2;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e;
import com.gcssloop.widget.RCImageView;
import com.smarthome.event.LightEvent;
import com.smarthome.spec.bean.GetPropertiesRequest;
import com.smarthome.spec.bean.SetPropertiesRequest;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class LightControlActivity extends AppCompatActivity {
    public static final int initialValue = 0;
    public ImageView colorCursor;
    public ImageView temperatureCursor;
    public Bitmap colorWheelBitmap;
    public RelativeLayout loadingLayout;
    public ScrollView contentScrollView;
    public ImageView loadingIcon;
    public ObjectAnimator loadingAnimator;
    public Handler pollHandler;
    public DispatchRunnable pollRunnable;
    public ImageView colorPreview;
    public ImageView modeToggleIcon;
    public SeekBar brightnessSeekBar;
    public View temperatureBar;
    public ImageView colorWheel;
    public TextView brightnessText;
    public TextView modeTitle;
    public TextView temperatureText;
    public ImageView colorModeIcon;
    public RCImageView colorModeImage;
    public TextView colorTab;
    public TextView temperatureTab;
    public TextView brightnessLabel;
    public ImageView sceneIcon;
    public f_2 statusListener;
    public DelayedTask pendingColorTask;
    public TaskDispatcher pendingTempTask;
    public boolean powerOn = false;
    /**
     * -1 means the brightness is unknown; updateBrightnessText then shows "--" and leaves the seek
     * bar icon alone.
     */
    public int brightness = -1;
    /**
     * -1 means unknown; updateTemperatureText shows "--", and locateBrightnessCursor clamps the
     * negative ratio to 0, putting the cursor at the bar's left end.
     */
    public short colorTemperature = -1;
    /**
     * Packed color int; locateColorOnWheel and updateColorPreview use only its low 24 RGB bits.
     */
    public int color = -1;
    public final Handler uiHandler = new Handler();
    public final Handler colorHandler = new Handler();
    /**
     * Reset to -1 together with pendingTempValue whenever releasePendingCallbacks runs.
     */
    public int pendingColorRequestId = -1;
    public final Handler tempHandler = new Handler();
    public short pendingTempValue = -1;
    /**
     * Side length in dp of both cursor images built in onCreate.
     */
    public final int markerSizeDp = 36;
    public boolean sendEventOnFinish = false;
    public boolean colorEnabled = true;
    public boolean initialized = false;
    public boolean dirty = false;
    public boolean polling = false;
    /**
     * Each setColorValue or setTemperature call overwrites this, so only the id of the latest
     * write is kept.
     */
    public int lastRequestId = -1;
    public boolean colorPending = false;
    public boolean shownOnce = false;
    public boolean temperaturePending = false;
    public boolean ready = false;
    public int pendingBrightness = -1;
    public int pendingColor = -1;
    public short pendingTemp = -1;
    public Boolean cachedPowerState = null;
    public Boolean cachedColorState = null;

    /**
     * Each queued task is removed from the handler that holds it, then its field is nulled; a
     * second call finds both fields null and only rewrites the two -1 values.
     */
    public final void releasePendingCallbacks() {
        DelayedTask runnable = this.pendingColorTask;
        if (runnable != null) {
            this.colorHandler.removeCallbacks(runnable);
            this.pendingColorTask = null;
        }
        TaskDispatcher runnable2 = this.pendingTempTask;
        if (runnable2 != null) {
            this.tempHandler.removeCallbacks(runnable2);
            this.pendingTempTask = null;
        }
        this.pendingColorRequestId = -1;
        this.pendingTempValue = -1;
    }

    @Override // android.app.Activity
    public final void finish() {
        // The event carries the five state values as they stand when finish is called.
        if (this.sendEventOnFinish) {
            EventBus.getDefault().post(new LightEvent(this.powerOn, this.brightness, this.colorTemperature, this.color, this.colorEnabled));
        }
        // Clearing polling and removing the runnable stops the poll loop from outliving the
        // screen.
        if (this.polling) {
            this.polling = false;
            Handler handler = this.pollHandler;
            if (handler != null) {
                handler.removeCallbacks(this.pollRunnable);
            }
        }
        super.finish();
    }

    /**
     * Writes the color as one Uint32 parameter under the same (2, 4) pair that onCreate reads;
     * unlike setTemperature there is no guard, so the value goes into the request as given, and
     * colorPending is set before sending.
     */
    public final void setColorValue(int color, Runnable onSuccess) {
        this.colorPending = true;
        ArrayList params = new ArrayList<>();
        params.add(new SetPropertiesRequest.Uint32Param(e.d, 2, 4, color));
        this.lastRequestId = ActionSender.setProperties(params, new PropertySetCallback(this, onSuccess, 1));
    }

    public final void setTemperature(short temperature, Runnable onSuccess) {
        // Rejects zero, negatives and the -1 sentinel: nothing is sent, onSuccess never runs and
        // temperaturePending is left as it was.
        if (temperature <= 0) {
            return;
        }
        this.temperaturePending = true;
        ArrayList params = new ArrayList<>();
        // The guard above keeps the value in 1..32767, which fits the Uint16 parameter; (2, 3) is
        // the same pair onCreate reads.
        params.add(new SetPropertiesRequest.Uint16Param(e.d, 2, 3, temperature));
        this.lastRequestId = ActionSender.setProperties(params, new PropertySetCallback(this, onSuccess, 0));
    }

    /**
     * Centers the cursor on the given point by subtracting half its width and height, then adds
     * e.c(18) to both margins. Example: cursor 108 px wide, x = 300 gives leftMargin 246 plus
     * e.c(18). locateColorOnWheel passes bitmap pixel coordinates straight in, unscaled.
     */
    public final void positionColorCursor(int touchX, int touchY) {
        Point point = new Point(touchX, touchY);
        int[] location = new int[2];
        this.colorWheel.getLocationOnScreen(location);
        int x = point.x;
        int y = point.y;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.colorCursor.getLayoutParams();
        layoutParams.leftMargin = (x - (this.colorCursor.getWidth() / 2)) + e.c(18);
        layoutParams.topMargin = (y - (this.colorCursor.getHeight() / 2)) + e.c(18);
        this.colorCursor.setLayoutParams(layoutParams);
    }

    public final void positionBrightnessCursor(int touchX, int touchY) {
        Point point = new Point(touchX, touchY);
        int[] location = new int[2];
        this.temperatureBar.getLocationOnScreen(location);
        int x = point.x;
        int y = point.y;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.temperatureCursor.getLayoutParams();
        layoutParams.leftMargin = (x - (this.temperatureCursor.getWidth() / 2)) + e.c(18);
        layoutParams.topMargin = (y - (this.temperatureCursor.getHeight() / 2)) + e.c(18);
        this.temperatureCursor.setLayoutParams(layoutParams);
        // Past 80% of the bar width the cursor switches drawable; with width 1000, x = 850 gives
        // 0.85 and the first image. locateBrightnessCursor calls this only after confirming a
        // nonzero width.
        if ((float) point.x / this.temperatureBar.getWidth() > 0.8f) {
            this.temperatureCursor.setImageResource(2131231311);
        } else {
            this.temperatureCursor.setImageResource(2131231310);
        }
    }

    public final void locateColorOnWheel(int visibility) {
        // Until the wheel bitmap exists nothing is placed; a DelayedTask with the same visibility
        // is queued on the wheel's next frame instead.
        if (this.colorWheelBitmap == null) {
            this.colorWheel.postOnAnimation(new DelayedTask(this, visibility, 1));
            return;
        }
        // Masking drops the alpha byte so only RGB is compared, e.g. 0xFFFF0000 becomes 0xFF0000.
        int target = this.color & 16777215;
        Point closest = null;
        double minDistance = Double.MAX_VALUE;
        // Find the wheel pixel whose RGB is nearest to the current color
        for (int y = 0; y < this.colorWheelBitmap.getHeight(); y++) {
            for (int x = 0; x < this.colorWheelBitmap.getWidth(); x++) {
                int pixel = this.colorWheelBitmap.getPixel(x, y) & 16777215;
                int r = Color.red(target);
                int g = Color.green(target);
                int b = Color.blue(target);
                int pr = Color.red(pixel);
                int pg = Color.green(pixel);
                int pb = Color.blue(pixel);
                int dr = r - pr;
                int dg = g - pg;
                int db = b - pb;
                double distance = Math.sqrt((dg * dg) + (dr * dr) + (db * db));
                if (distance < minDistance) {
                    closest = new Point(x, y);
                    minDistance = distance;
                }
                // An exact match cannot be beaten, so the inner break and the matching outer break
                // below end the scan early.
                if (minDistance == 0.0d) {
                    break;
                }
            }
            if (minDistance == 0.0d) {
                break;
            }
        }
        // Because minDistance starts at Double.MAX_VALUE, the first pixel always sets closest, so
        // it stays null only for a bitmap with zero width or height.
        if (closest != null) {
            positionColorCursor(closest.x, closest.y);
            this.colorCursor.setVisibility(visibility);
        }
    }

    public final void locateBrightnessCursor(int visibility) {
        if (this.temperatureBar == null) {
            return;
        }
        // Map 2700K..6500K onto 0..1 along the bar
        float ratio = Math.max(0.0f, Math.min(1.0f, (this.colorTemperature - 2700.0f) / 3800.0f));
        int width = this.temperatureBar.getWidth();
        // Width is 0 until the bar has been laid out; the work is queued on the bar's next frame
        // with the same visibility rather than placing the cursor at x = 0 (a hidden bar keeps
        // waiting a frame at a time instead of spinning).
        if (width == 0) {
            this.temperatureBar.postOnAnimation(new DelayedTask(this, visibility, 0));
            return;
        }
        // The cursor is centered vertically on the bar at the mapped x.
        positionBrightnessCursor((int) (ratio * width), this.temperatureBar.getHeight() / 2);
        this.temperatureCursor.setVisibility(visibility);
    }

    /**
     * Mirror of showBrightnessMode: swaps the two tab backgrounds, shows the wheel instead of the
     * bar, and hides the other cursor with INVISIBLE rather than GONE.
     */
    public final void showColorMode() {
        this.modeTitle.setText(getString(2131951863));
        this.temperatureText.setVisibility(View.GONE);
        this.colorModeIcon.setVisibility(View.VISIBLE);
        this.colorModeImage.setVisibility(View.VISIBLE);
        this.colorTab.setBackgroundResource(2131231035);
        this.temperatureTab.setBackgroundResource(2131231034);
        this.temperatureBar.setVisibility(View.GONE);
        this.colorWheel.setVisibility(View.VISIBLE);
        this.temperatureCursor.setVisibility(View.INVISIBLE);
        this.colorCursor.setVisibility(View.VISIBLE);
    }

    public final void showBrightnessMode() {
        this.modeTitle.setText(getString(2131951865));
        this.colorModeIcon.setVisibility(View.GONE);
        this.temperatureText.setVisibility(View.VISIBLE);
        this.colorModeImage.setVisibility(View.GONE);
        this.colorTab.setBackgroundResource(2131231034);
        this.temperatureTab.setBackgroundResource(2131231035);
        this.temperatureBar.setVisibility(View.VISIBLE);
        this.colorWheel.setVisibility(View.GONE);
        this.colorCursor.setVisibility(View.INVISIBLE);
        this.temperatureCursor.setVisibility(View.VISIBLE);
    }

    public final void updateBrightnessText() {
        // Example: brightness 75 shows "75%".
        this.brightnessText.setText(this.brightness == -1 ? "--" : TextHelper.appendIntString(new StringBuilder(), this.brightness, "%"));
        int value = this.brightness;
        if (value != -1) {
            // The seek bar progress is one less than brightness, so 75 becomes 74.
            int progress = value - 1;
            if (this.sceneIcon != null) {
                // The icon is positioned in a global layout callback so it runs once the seek bar
                // has been measured; a new listener is added on every call, and only when
                // sceneIcon exists.
                this.brightnessSeekBar.getViewTreeObserver().addOnGlobalLayoutListener(new ProgressIconLayoutListener(this, progress));
            }
        }
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558456);
        ActivityHelper.setupWindow(this);
        this.loadingLayout = (RelativeLayout) findViewById(2131362565);
        this.contentScrollView = (ScrollView) findViewById(2131362139);
        this.loadingIcon = (ImageView) findViewById(2131362567);
        ((ImageView) findViewById(2131362375)).setOnClickListener(new LightControlClickListener(this, 0));
        this.colorPreview = (ImageView) findViewById(2131362405);
        View toggleLayout = (LinearLayout) findViewById(2131362766);
        this.modeToggleIcon = (ImageView) findViewById(2131362443);
        toggleLayout.setOnClickListener(new LightControlClickListener(this, 1));
        this.brightnessText = (TextView) findViewById(2131363101);
        this.brightnessSeekBar = (SeekBar) findViewById(2131362846);
        this.modeTitle = (TextView) findViewById(2131363066);
        this.temperatureText = (TextView) findViewById(2131363113);
        this.colorModeIcon = (ImageView) findViewById(2131362365);
        this.colorModeImage = (RCImageView) findViewById(2131362804);
        this.colorTab = (TextView) findViewById(2131363114);
        this.temperatureTab = (TextView) findViewById(2131363112);
        this.temperatureBar = findViewById(2131362117);
        this.colorWheel = (ImageView) findViewById(2131362116);
        this.brightnessLabel = (TextView) findViewById(2131363103);
        this.sceneIcon = (ImageView) findViewById(2131362383);
        // Both cursors are added to the parent of the view they mark and brought to front so they
        // draw above it; positionColorCursor and positionBrightnessCursor cast their params back
        // to FrameLayout.LayoutParams, so they must stay that type.
        ViewGroup viewGroup = (ViewGroup) this.colorWheel.getParent();
        ImageView imageView = new ImageView(this);
        this.colorCursor = imageView;
        imageView.setLayoutParams(new FrameLayout.LayoutParams(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.markerSizeDp, getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.markerSizeDp, getResources().getDisplayMetrics())));
        this.colorCursor.setVisibility(View.INVISIBLE);
        this.colorCursor.setImageResource(2131231310);
        viewGroup.addView(this.colorCursor);
        viewGroup.bringChildToFront(this.colorCursor);
        ViewGroup viewGroup2 = (ViewGroup) this.temperatureBar.getParent();
        ImageView imageView2 = new ImageView(this);
        this.temperatureCursor = imageView2;
        imageView2.setLayoutParams(new FrameLayout.LayoutParams(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.markerSizeDp, getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.markerSizeDp, getResources().getDisplayMetrics())));
        this.temperatureCursor.setVisibility(View.INVISIBLE);
        this.temperatureCursor.setImageResource(2131231310);
        viewGroup2.addView(this.temperatureCursor);
        viewGroup2.bringChildToFront(this.temperatureCursor);
        this.brightnessSeekBar.setOnSeekBarChangeListener(new d0_2(this, 3));
        this.colorTab.setOnClickListener(new LightControlClickListener(this, 2));
        this.temperatureTab.setOnClickListener(new LightControlClickListener(this, 3));
        this.temperatureBar.setOnTouchListener(new TouchHandler(this, 0));
        this.loadingLayout.setVisibility(View.VISIBLE);
        this.contentScrollView.setVisibility(View.GONE);
        // The loading icon turns 0 to 360 degrees every second without end until onDestroy cancels
        // the animator.
        this.loadingAnimator = ObjectAnimator.ofFloat(this.loadingIcon, "rotation", 0.0f, 360.0f);
        this.loadingAnimator.setDuration(1000L);
        this.loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.loadingAnimator.start();
        // Reads five properties under first id 2: ids 1, 2, 3, 4 and 6; ids 3 and 4 are the ones
        // setTemperature and setColorValue write.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new GetPropertiesRequest.Param(e.d, 2, 1));
        arrayList.add(new GetPropertiesRequest.Param(e.d, 2, 2));
        arrayList.add(new GetPropertiesRequest.Param(e.d, 2, 3));
        arrayList.add(new GetPropertiesRequest.Param(e.d, 2, 4));
        arrayList.add(new GetPropertiesRequest.Param(e.d, 2, 6));
        // The callback is built before getProperties returns the id, so a one-element array is
        // passed in and filled right after, letting the callback read the id later.
        final int[] requestHolder = new int[1];
        int pollId = ActionSender.getProperties(arrayList, new PropertyPollCallback(this, requestHolder, 0));
        requestHolder[0] = pollId;
        this.pollHandler = new Handler();
        // The poll runnable is only created here; nothing runs until onResume posts it.
        this.pollRunnable = new DispatchRunnable(this, 28);
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public final void onPause() {
        super.onPause();
        // Polling stops while paused and restarts in onResume, which clears and sets the same
        // flag.
        if (this.polling) {
            this.polling = false;
            Handler handler = this.pollHandler;
            if (handler != null) {
                handler.removeCallbacks(this.pollRunnable);
            }
        }
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public final void onResume() {
        super.onResume();
        // The polling flag keeps a second copy of the runnable from being posted when the loop is
        // already running.
        if (this.polling || this.polling) {
            return;
        }
        this.polling = true;
        this.pollHandler.post(this.pollRunnable);
    }

    public final void updateTemperatureText() {
        // Example: 4000 shows "4000k".
        this.temperatureText.setText(this.colorTemperature == -1 ? "--" : TextHelper.appendIntString(new StringBuilder(), this.colorTemperature, "k"));
    }

    /**
     * With power off, the two containers fade to half alpha and every control is disabled; the
     * null checks let this run even when a view is absent.
     */
    public final void updateEnabledState() {
        View view = findViewById(2131361936);
        if (view != null) {
            view.setAlpha(this.powerOn ? 1.0f : 0.5f);
            view.setEnabled(this.powerOn);
        }
        View container = findViewById(2131362118);
        if (container != null) {
            container.setAlpha(this.powerOn ? 1.0f : 0.5f);
            container.setEnabled(this.powerOn);
        }
        SeekBar seekBar = this.brightnessSeekBar;
        if (seekBar != null) {
            seekBar.setEnabled(this.powerOn);
        }
        View bar = this.temperatureBar;
        if (bar != null) {
            bar.setEnabled(this.powerOn);
        }
        ImageView wheel = this.colorWheel;
        if (wheel != null) {
            wheel.setEnabled(this.powerOn);
        }
        TextView textView = this.colorTab;
        if (textView != null) {
            textView.setEnabled(this.powerOn);
        }
        TextView textView2 = this.temperatureTab;
        if (textView2 != null) {
            textView2.setEnabled(this.powerOn);
        }
        TextView textView3 = this.brightnessLabel;
        if (textView3 != null) {
            // -1 is opaque white for power on; power off uses one fixed alternate color for both
            // labels.
            textView3.setTextColor(this.powerOn ? -1 : -7763575);
        }
        TextView textView4 = this.modeTitle;
        if (textView4 != null) {
            textView4.setTextColor(this.powerOn ? -1 : -7763575);
        }
    }

    public final void updateColorPreview() {
        // Unpacks the channels, e.g. 0x3366CC gives 51, 102 and 204.
        int[] rgb = {this.color >> 16 & 255, this.color >> 8 & 255, this.color & 255};
        int level = this.brightness;
        short temperature = this.colorTemperature;
        int red = rgb[0];
        int green = rgb[1];
        int blue = rgb[2];
        // The preview is built at 38 by 102 dp, converted to pixels for the current screen
        // density.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38.0f, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 102.0f, getResources().getDisplayMetrics());
        // With colorEnabled false, 0, 0, 0 is passed in place of the color while level and
        // temperature are still passed.
        if (!this.colorEnabled) {
            red = 0;
            green = 0;
            blue = 0;
        }
        Bitmap bitmap = c_2.d(c_2.j(level, temperature, red, green, blue, width, height),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, getResources().getDisplayMetrics()));
        this.colorPreview.setImageBitmap(bitmap);
        // FIT_XY stretches the built bitmap to the view's bounds.
        this.colorPreview.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    protected void onDestroy() {
        // The animator repeats forever, so it is cancelled here before the activity goes away.
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        super.onDestroy();
    }
}
