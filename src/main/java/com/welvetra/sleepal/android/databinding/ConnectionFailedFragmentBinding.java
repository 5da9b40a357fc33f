/*
 * Looks up the connection-failed layout's views by id once, in bind, so callers reach them through
 * fields. inflate always inflates without attaching and then adds the root to the parent itself if
 * asked; both routes end in bind.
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
 * The views of connection_failed_fragment: the failure texts, retry, feedback and back buttons.
 */
public final class ConnectionFailedFragmentBinding {
    private final LinearLayout rootView;
    public final ImageView backBtn;
    public final TextView toastCert;
    public final TextView connectionFailed;
    public final TextView btnRetry;
    public final TextView btnFeedback;

    private ConnectionFailedFragmentBinding(LinearLayout rootView, ImageView backBtn, TextView toastCert,
            TextView connectionFailed, TextView btnRetry, TextView btnFeedback) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.toastCert = toastCert;
        this.connectionFailed = connectionFailed;
        this.btnRetry = btnRetry;
        this.btnFeedback = btnFeedback;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent must not be null when attachToParent is true, because addView is called on it.
     */
    public static ConnectionFailedFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.connection_failed_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's LinearLayout root, or the cast throws. If an id is not found
     * under it, findViewById returns null and that field is left null.
     */
    public static ConnectionFailedFragmentBinding bind(View rootView) {
        return new ConnectionFailedFragmentBinding((LinearLayout) rootView, rootView.findViewById(R.id.back_btn),
                rootView.findViewById(R.id.toast_cert), rootView.findViewById(R.id.connection_failed),
                rootView.findViewById(R.id.btn_retry), rootView.findViewById(R.id.btn_feedback));
    }
}
