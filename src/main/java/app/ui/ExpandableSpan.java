/*
 * Clickable link span inside an ExpandableTextView that toggles the view's expand state and paints
 * itself according to that state. onClick reads the view's current click listener through
 * reflection on View's private listener fields. If that listener is an ExpandClickListener, the
 * listener already handles the tap, so the span skips its own toggle and avoids a double toggle.
 * Colors come from the view: collapsed colors for state 0, expanded colors for state 1, and a
 * background only while pressed.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.welvetra.recall.android.view.ExpandableTextView;

import java.lang.reflect.Field;

public final class ExpandableSpan extends ClickableSpan {
    /**
     * Set and cleared by ExpandLinkMovementMethod during a touch; it decides whether the pressed
     * background is drawn.
     */
    public boolean pressed;
    public final ExpandableTextView textView;

    public ExpandableSpan(ExpandableTextView expandableTextView) {
        this.textView = expandableTextView;
    }

    @Override
    public final void onClick(View view) {
        ExpandableTextView expandableTextView = this.textView;
        // The reflection lookup is needed only when the view has some click listener.
        if (expandableTextView.hasOnClickListeners()) {
            expandableTextView.getClass();
            View.OnClickListener onClickListener = null;
            try {
                // Read the view's current click listener via reflection
                Object obj = null;
                Field declaredField = View.class.getDeclaredField("mListenerInfo");
                if (declaredField != null) {
                    declaredField.setAccessible(true);
                    obj = declaredField.get(expandableTextView);
                }
                Field declaredField2 = Class.forName("android.view.View$ListenerInfo").getDeclaredField("mOnClickListener");
                if (declaredField2 != null && obj != null) {
                    declaredField2.setAccessible(true);
                    onClickListener = (View.OnClickListener) declaredField2.get(obj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (onClickListener instanceof ExpandClickListener) {
                return;
            }
        }
        ExpandableTextView.toggleExpandState(expandableTextView);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        ExpandableTextView expandableTextView = this.textView;
        int i = expandableTextView.currentState;
        // States other than 0 and 1 keep the colors set by the superclass.
        if (i != 0) {
            if (i == 1) {
                textPaint.setColor(expandableTextView.expandedLinkColor);
                // bgColor 0 means no background.
                textPaint.bgColor = this.pressed ? expandableTextView.expandedLinkPressedColor : 0;
            }
        } else {
            textPaint.setColor(expandableTextView.collapsedLinkColor);
            textPaint.bgColor = this.pressed ? expandableTextView.collapsedLinkPressedColor : 0;
        }
        // Turns off the underline that ClickableSpan enables.
        textPaint.setUnderlineText(false);
    }
}
