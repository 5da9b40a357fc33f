/*
 * Inflates select_device_type_fragment and collects its views. inflate builds the view tree and
 * hands it to bind, which finds the back, title, tip, set-up and permission views by id and passes
 * them to the private constructor. Outside code gets a binding only through these two static
 * methods.
 */
package com.welvetra.sleepal.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvetra.sleepal.android.R;

/**
 * The views of select_device_type_fragment: title, tip (with its permission button), set-up and back buttons.
 */
public final class SelectDeviceTypeFragmentBinding {
    private final LinearLayout rootView;
    public final ImageView backBtn;
    public final TextView title;
    public final View tipView;
    public final TextView setUpButton;
    public final TextView permissionButton;

    private SelectDeviceTypeFragmentBinding(LinearLayout rootView, ImageView backBtn, TextView title, View tipView,
            TextView setUpButton, TextView permissionButton) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.title = title;
        this.tipView = tipView;
        this.setUpButton = setUpButton;
        this.permissionButton = permissionButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SelectDeviceTypeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which is what bind needs; the addView below then attaches it when the caller asked.
        View root = inflater.inflate(R.layout.select_device_type_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectDeviceTypeFragmentBinding bind(View rootView) {
        // The root is cast to LinearLayout, so the layout's top element has to be one, and each
        // lookup's result is cast to the declared field type of its slot.
        return new SelectDeviceTypeFragmentBinding((LinearLayout) rootView, rootView.findViewById(R.id.back_btn),
                rootView.findViewById(R.id.title), rootView.findViewById(R.id.tip_view),
                rootView.findViewById(R.id.set_up_button), rootView.findViewById(R.id.permission_button));
    }
}
