package androidx.appcompat.widget;

import android.view.View;
import android.widget.TextView;

import app.automation.listener.PopupOptionClickListener;

/**
 * Success action of an option picked in a popup of the light automation screen, chosen by kind:
 * new z0_2(listener, index, option view, kind). Kind 1 takes the effect time option, kind 2 the
 * detection distance option (its text is the clicked option's); the screen then reports a change.
 */
public final class z0_2 implements Runnable {
    public final PopupOptionClickListener listener;
    public final int index;
    public final View view;
    public final int kind;

    public z0_2(PopupOptionClickListener listener, int index, View view, int kind) {
        this.listener = listener;
        this.index = index;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        com.smarthome.automation.LightAutomationActivity page = this.listener.targetPage;
        switch (this.kind) {
            case 1:
                page.selectedEffectIndex = this.index;
                page.updateModeText();
                page.setResultChanged();
                return;
            default:
                page.durationIndex = this.index;
                if (page.durationText != null && this.view instanceof TextView) {
                    page.durationText.setText(((TextView) this.view).getText());
                }
                page.setResultChanged();
                return;
        }
    }
}
