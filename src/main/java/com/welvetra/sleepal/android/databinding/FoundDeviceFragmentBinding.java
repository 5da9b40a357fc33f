package com.welvetra.sleepal.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvetra.view.CustomTextView;

public final class FoundDeviceFragmentBinding {

    public final LinearLayout container;

    public final CustomTextView deviceNameText;

    /**
     * A plain holder, not a ViewDataBinding, that exposes the root LinearLayout under the field
     * name container.
     */
    public FoundDeviceFragmentBinding(LinearLayout rootView,
                                      CustomTextView deviceNameText, ImageView settingImage) {
        this.container = rootView;
        this.deviceNameText = deviceNameText;
    }

}
