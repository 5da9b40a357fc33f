/*
 * Global-layout callback whose behaviour is picked by mode. Mode 0 runs on every layout and
 * scrolls the root view so the container's bottom edge stays inside the visible window frame when
 * that frame is cut short. Mode 1 and any other mode unregister themselves on the first call and
 * then size images from the root's width: mode 1 sizes every ambient button found in the
 * container, and other modes size the ambient background image.
 */
package app.compat;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.smarthome.R;
import com.smarthome.sleep.SleepAmbientSoundFragment;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final View view;
    public final View container;

    public LayoutListener(View view, View container, int mode) {
        this.mode = mode;
        this.view = view;
        this.container = container;
    }

    @Override
    public final void onGlobalLayout() {
        View root = this.view;
        switch (this.mode) {
            case 0:
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                // A gap of 100 px or less between the root view's height and the visible frame
                // bottom counts as nothing covering the window, so any earlier scroll is undone.
                if (root.getRootView().getHeight() - rect.bottom <= 100) {
                    root.scrollTo(0, 0);
                    break;
                } else {
                    int[] location = new int[2];
                    this.container.getLocationInWindow(location);
                    // This is how far the container's bottom sits below the visible frame: a top
                    // at y 1500 with height 200 and a frame bottom of 1400 gives 300.
                    int scrollAmount = (this.container.getHeight() + location[1]) - rect.bottom;
                    boolean needsScroll = false;
                    try {
                        Rect windowRect = new Rect();
                        root.getWindowVisibleDisplayFrame(windowRect);
                        DisplayMetrics displayMetrics = root.getResources().getDisplayMetrics();
                        // Scrolling needs a covered strip taller than 120 dp, which is 360 px at
                        // density 3; if this check throws, needsScroll stays false and the offset
                        // resets to 0.
                        needsScroll = (root.getBottom() - windowRect.bottom) > displayMetrics.density * 120.0f;
                    } catch (Exception ignored) {
                        // Keep the safe default and reset the scroll offset.
                    }
                    if (needsScroll) {
                        if (scrollAmount > 0) {
                            root.scrollTo(0, scrollAmount);
                        }
                    } else {
                        root.scrollTo(0, 0);
                    }
                    break;
                }
            case 1:
                root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 0.8965517 equals 156/174, the same ratio the default mode uses; a root 348 px
                // wide gives buttons 312 px high.
                int rowHeight = (int) (root.getWidth() * 0.8965517f);
                for (int id : SleepAmbientSoundFragment.ambientButtonIds) {
                    ImageView button = this.container.findViewById(id);
                    if (button != null) {
                        button.getLayoutParams().height = rowHeight;
                        button.requestLayout();
                    }
                }
                break;
            default:
                root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int desiredHeight = (int) ((root.getWidth() * 156.0f) / 174.0f);
                ImageView ambientSoundBg = this.container.findViewById(R.id.ambient_sound_bg_image);
                if (ambientSoundBg != null) {
                    ambientSoundBg.getLayoutParams().height = desiredHeight;
                    ambientSoundBg.requestLayout();
                    break;
                }
                break;
        }
    }
}
