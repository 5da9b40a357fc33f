/*
 * Serves two click targets on the Bluetooth settings screen: action 0 acts as back navigation, and
 * any other action opens a dropdown of five duration options anchored to the activity's
 * stopButton. The dropdown marks the option at the activity's selectedIndex and gives all five
 * option views one shared click listener that also holds the popup. It positions itself so that
 * its right edge lines up with the button's right edge.
 */
package app.bluetooth.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.smarthome.bluetooth.BluetoothSettingsActivity;

/**
 * 蓝牙设置界面点击监听器
 * 处理返回按钮的点击和选项弹窗的显示
 */
public final class BluetoothClickListener implements View.OnClickListener {
    public final BluetoothSettingsActivity activity;
    public final int action;

    public BluetoothClickListener(
            BluetoothSettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        BluetoothSettingsActivity bluetoothSettingsActivity = this.activity;
        switch (action) {
            case 0:

                bluetoothSettingsActivity.onBackPressed();
                break;
            default:
                // Inflated with a null parent because the view becomes the popup's content rather
                // than part of the activity layout.
                View viewInflate =
                        LayoutInflater.from(bluetoothSettingsActivity)
                                .inflate(2131558541, null);
                // -2 is WRAP_CONTENT for both width and height, so the popup takes the size of its
                // content.
                PopupWindow popupWindow =
                        new PopupWindow(viewInflate, -2, -2);
                // Being focusable and outside-touchable, with a background set, lets a tap outside
                // the popup dismiss it.
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(
                        bluetoothSettingsActivity.getDrawable(android.R.color.transparent));
                int i = 0;
                // Highlight the currently selected option
                while (i < 5) {
                    TextView textView =
                            viewInflate.findViewById(
                                    BluetoothSettingsActivity.durationOptionIds[i]);
                    // Only the option whose index equals selectedIndex is restyled; an index
                    // outside 0 to 4 leaves all five options plain.
                    if (i == bluetoothSettingsActivity.selectedIndex) {
                        textView.setBackgroundResource(2131230910);
                        textView.setTextColor(
                                bluetoothSettingsActivity.getColor(
                                        2131100577));
                    }
                    i++;
                }
                com.google.android.material.snackbar.a_2
                        optionListener =
                        new com.google.android.material.snackbar.a_2(
                                10, bluetoothSettingsActivity, popupWindow);
                // durationOptionIds must hold at least five ids, or this loop and the one above
                // throw.
                for (int i2 = 0; i2 < 5; i2++) {
                    viewInflate
                            .findViewById(
                                    BluetoothSettingsActivity.durationOptionIds[
                                            i2])
                            .setOnClickListener(optionListener);
                }
                // Measuring with 0, an unspecified spec, gives the content's natural width before
                // the popup is shown.
                viewInflate.measure(0, 0);
                // Example: a 300-pixel button and a 200-pixel popup give an x offset of 100, which
                // aligns their right edges; a popup wider than the button gives a negative offset.
                int measuredWidth =
                        bluetoothSettingsActivity.stopButton.getWidth() -
                                viewInflate.getMeasuredWidth();
                popupWindow.showAsDropDown(
                        bluetoothSettingsActivity.stopButton, measuredWidth, 0);
                break;
        }
    }
}
