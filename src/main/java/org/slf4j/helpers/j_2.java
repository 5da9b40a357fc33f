package org.slf4j.helpers;

import android.view.View;

import app.callback3.BottomInsetPadder;

/**
 * App statics that share this name: the bottom inset of the login, pairing and insight screens.
 */
public abstract class j_2 {

    /**
     * Keeps target clear of the navigation bar: root's window insets set target's bottom padding
     * (BottomInsetPadder).
     */
    public static void a(View root, View target) {
        root.setOnApplyWindowInsetsListener(new BottomInsetPadder(target));
    }
}
