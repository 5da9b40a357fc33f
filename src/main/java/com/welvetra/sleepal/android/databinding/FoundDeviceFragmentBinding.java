/*
 * Wraps a layout whose root is a LinearLayout and keeps references to a device-name text and to
 * back and next views. inflate builds the view tree and hands it to the constructor, which looks
 * up the two buttons itself.
 */
package com.welvetra.sleepal.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvetra.sleepal.android.R;
import com.welvetra.view.CustomTextView;

public final class FoundDeviceFragmentBinding {

    public final LinearLayout container;

    public final CustomTextView deviceNameText;

    public final ImageView backBtn;

    public final CustomTextView nextBtn;

    public FoundDeviceFragmentBinding(LinearLayout rootView,
                                      CustomTextView deviceNameText, ImageView settingImage) {
        this.container = rootView;
        this.deviceNameText = deviceNameText;
        // findViewById returns null when the root has no view with that ID, so backBtn and nextBtn
        // can be null.
        this.backBtn = rootView.findViewById(R.id.back_btn);
        this.nextBtn = rootView.findViewById(R.id.next_btn);
    }

    public LinearLayout getRoot() {
        return container;
    }

    public static FoundDeviceFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; it is added below only when attachToParent is
        // true, and a null parent then throws NullPointerException.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.found_device_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FoundDeviceFragmentBinding(root, root.findViewById(R.id.device_name_text),
                root.findViewById(R.id.setting_image));
    }

}
