/*
 * A Runnable that carries two ints and a target object, with the kind deciding what run does. Kind
 * 0 hands the target and both ints to SurfaceEdge, and any other kind updates a
 * BluetoothSettingsActivity's selected index and duration text.
 */
package androidx.camera.core.processing;

import com.smarthome.bluetooth.BluetoothSettingsActivity;

public final class EdgeRunnable implements Runnable {
    public final int firstValue;
    public final int kind;
    public final Object target;
    public final int secondValue;

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                SurfaceEdge.c((SurfaceEdge) target, firstValue, secondValue);
                return;
            default:
                BluetoothSettingsActivity activity = (BluetoothSettingsActivity) target;
                // The chained assignment stores firstValue in selectedIndex, and the same number
                // is then used to look up the label, so the field and the text stay in step.
                int index = activity.selectedIndex = firstValue;
                activity.timeText.setText(activity.getDurationLabel(index));
                return;
        }
    }

    /**
     * The two ints come first, the kind third and the target last.
     */
    public EdgeRunnable(int i, int i2, int i3, Object obj) {
        kind = i3;
        target = obj;
        firstValue = i;
        secondValue = i2;
    }
}
