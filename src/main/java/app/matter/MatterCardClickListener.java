/*
 * Turns a click into a fixed boolean passed to the bottom sheet dialog's setBoolProperty, so one
 * listener class serves two buttons through the kind chosen when it is built.
 */
package app.matter;

import android.view.View;

import com.smarthome.matter.MatterCardBottomSheetDialog;

// Kind 0 sets the dialog's value to true, any other kind to false.
public final class MatterCardClickListener implements View.OnClickListener {

    public final MatterCardBottomSheetDialog dialog;
    /**
     * Only 0 selects true; every other value, negative included, selects false.
     */
    public final int kind;

    public MatterCardClickListener(MatterCardBottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                dialog.setBoolProperty(true);
                break;
            default:
                dialog.setBoolProperty(false);
                break;
        }
    }
}
