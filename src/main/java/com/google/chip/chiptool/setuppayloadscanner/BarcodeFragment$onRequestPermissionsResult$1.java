/*
 * Holds the two click handlers of the camera-permission dialog that BarcodeFragment builds: each
 * dismisses the dialog if one exists, and the settings handler then opens the app's system
 * settings page.
 */
package com.google.chip.chiptool.setuppayloadscanner;

import android.view.View;

/** The buttons of the dialog shown when the camera permission is refused. */
public final class BarcodeFragment$onRequestPermissionsResult$1 {
    private BarcodeFragment$onRequestPermissionsResult$1() {
    }

    public static void onOpenSettingsClick(BarcodeFragment fragment, View view) {
        if (fragment.permissionDialog != null) {
            fragment.permissionDialog.dismiss();
        }
        fragment.openAppSettings();
    }

    public static void onDismissClick(BarcodeFragment fragment, View view) {
        if (fragment.permissionDialog != null) {
            fragment.permissionDialog.dismiss();
        }
    }
}
