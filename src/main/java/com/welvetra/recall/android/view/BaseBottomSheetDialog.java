/*
 * Template for bottom-sheet dialogs: subclasses supply a layout id and bind its views, and this
 * class inflates the layout and shows the dialog under getDialogTag. In onStart it resizes the
 * window while keeping its current height, makes the backgrounds transparent, dims behind at 0.6,
 * and attaches dismiss and state listeners. It then sets the sheet's BottomSheetBehavior to hidden
 * with a max height from e.c(600), and queues a PostedTask to receive that behavior 10 ms later.
 */
package com.welvetra.recall.android.view;

import app.callback.PostedTask;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import app.ui.BottomSheetDismissListener;
import app.ui.BottomSheetStateListener;

import com.bumptech.glide.e;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welvetra.recall.android.base.R;

public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {
    /**
     * Assigned in onStart from getDialog(), so it is null until the dialog first starts.
     */
    public BottomSheetDialog bottomSheetDialog;

    /**
     * Called from each onCreateView with the freshly inflated root, before that root is returned,
     * so views can be looked up and wired here.
     */
    public abstract void bindContentView(View view);

    public abstract int getLayoutId();

    /**
     * Tag used by showDialog; override it so that several sheets in one FragmentManager can be
     * told apart.
     */
    public String getDialogTag() {
        return "basae_bottom_sheet_dialog";
    }

    public void showDialog(FragmentManager fm) {
        show(fm, getDialogTag());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        int layoutId = getLayoutId();
        // attachToRoot is false because the fragment adds the returned view to its container
        // itself.
        View inflate = inflater.inflate(layoutId, container, false);
        bindContentView(inflate);
        return inflate;
    }

    @Override
    public final void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(-1, getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        getDialog().getWindow().setDimAmount(0.6f);
        getDialog().getWindow().setSoftInputMode(48);
        getDialog().setOnDismissListener(new BottomSheetDismissListener(this));
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog as its
        // dialog.
        bottomSheetDialog = (BottomSheetDialog) getDialog();
        bottomSheetDialog.setDismissWithAnimation(true);
        // The library's own sheet container is found by its id so that its background can be made
        // transparent too.
        FrameLayout bottomSheetInternal = bottomSheetDialog.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        bottomSheetInternal.setBackgroundResource(R.color.transparent);
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior1 = BottomSheetBehavior.from(bottomSheetInternal);
        bottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
        int point = e.c(600);
        bottomSheetBehavior1.setMaxHeight(point);
        // new Handler() takes the current thread's looper, which in onStart is the main thread.
        new Handler().postDelayed(new PostedTask(this, 9, bottomSheetBehavior1, false), 10);
        // Registered after the post but before it runs, so this callback is already in place when
        // the PostedTask acts on the behavior.
        bottomSheetBehavior1.setBottomSheetCallback(new BottomSheetStateListener(this));
    }
}
