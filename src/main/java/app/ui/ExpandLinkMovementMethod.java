/*
 * Touch handling for text that holds ExpandableSpan links. On press it finds the span under the
 * finger, marks it pressed and selects its text; moving off that span clears the press. On release
 * it forwards to LinkMovementMethod only while a span is still pressed, and that fires the span's
 * click. Every event is consumed.
 */
package app.ui;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public final class ExpandLinkMovementMethod extends LinkMovementMethod {
    public ExpandableSpan pressedSpan;

    @Override
    public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        // 0 is MotionEvent.ACTION_DOWN.
        if (motionEvent.getAction() == 0) {
            ExpandableSpan findClickableSpan = findClickableSpan(textView, spannable, motionEvent);
            this.pressedSpan = findClickableSpan;
            if (findClickableSpan != null) {
                findClickableSpan.pressed = true;
                Selection.setSelection(spannable, spannable.getSpanStart(this.pressedSpan), spannable.getSpanEnd(this.pressedSpan));
                return true;
            }
        } else {
            // 2 is ACTION_MOVE. Leaving the pressed span drops the press, so a drag that ends
            // elsewhere does not click.
            if (motionEvent.getAction() == 2) {
                ExpandableSpan findClickableSpan2 = findClickableSpan(textView, spannable, motionEvent);
                ExpandableSpan expandableSpan = this.pressedSpan;
                if (expandableSpan != null && findClickableSpan2 != expandableSpan) {
                    expandableSpan.pressed = false;
                    this.pressedSpan = null;
                    Selection.removeSelection(spannable);
                }
            } else {
                // Any other action, such as ACTION_UP (1) or ACTION_CANCEL (3), ends the press and
                // clears the selection.
                ExpandableSpan expandableSpan2 = this.pressedSpan;
                if (expandableSpan2 != null) {
                    expandableSpan2.pressed = false;
                    super.onTouchEvent(textView, spannable, motionEvent);
                }
                this.pressedSpan = null;
                Selection.removeSelection(spannable);
            }
        }
        // true is returned even when no span was hit, so the event is consumed here.
        return true;
    }

    /**
     * Maps the touch point to a character offset and returns the first ExpandableSpan covering it,
     * or null. Padding is subtracted and scroll is added before the lookup. For example, y=50 with
     * top padding 10 and scrollY 20 gives layout y 60. That y picks the line, and x picks the
     * offset within that line.
     */
    public static ExpandableSpan findClickableSpan(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        int x = (int) motionEvent.getX();
        int y = ((int) motionEvent.getY()) - textView.getTotalPaddingTop();
        int scrollY = textView.getScrollY() + y;
        Layout layout = textView.getLayout();
        int offsetForHorizontal = layout.getOffsetForHorizontal(layout.getLineForVertical(scrollY), (textView.getScrollX() + (x - textView.getTotalPaddingLeft())));
        ExpandableSpan[] expandableSpanArr = (ExpandableSpan[]) spannable.getSpans(offsetForHorizontal, offsetForHorizontal, ExpandableSpan.class);
        if (expandableSpanArr.length > 0) {
            return expandableSpanArr[0];
        }
        return null;
    }
}
