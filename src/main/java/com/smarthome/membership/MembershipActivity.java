/*
 * Membership screen that shows a feature list and, for an active membership, a card with a renew
 * or upgrade action and the expiry date. onCreate draws the window under a transparent status bar
 * and pads the root to compensate. It wires the back and action buttons and the feature list, then
 * shows the manager's current state at once and subscribes to a refresh whose results arrive on
 * the main thread. Later changes come through MembershipChangedEvent, and updateState applies
 * states on both paths. The event registration and the refresh subscription both last from
 * onCreate to onDestroy.
 */
package com.smarthome.membership;

import app.ActivityHelper;
import app.membership.MembershipClickListener;
import app.membership.MembershipManager;
import app.membership.MembershipStateConsumer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smarthome.base.ImmersiveBaseActivity;
import com.smarthome.event.MembershipChangedEvent;
import com.smarthome.membership.model.MembershipState;
import com.smarthome.membership.model.MembershipStatus;
import com.welvetra.recall.android.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MembershipActivity extends ImmersiveBaseActivity {
    public static final int INITIAL_STATE = 0;
    /**
     * Holds the refresh subscription so that onDestroy can cancel it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public View membershipCard;
    public TextView actionText;
    public TextView expiryText;
    public RecyclerView featureList;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MembershipActivity.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.membership_activity);
        ActivityHelper.setup(this);
        
        Window window = getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Layout stable plus fullscreen lets the content draw beneath the status bar. Clearing the
        // light-status-bar flag keeps the bar's icons in their light style.
        flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(flags);
        window.setBackgroundDrawable(null);
        
        View root = findViewById(R.id.membership_root);
        if (root != null) {
            // Content now starts at the top edge, so the root's top padding grows by the status
            // bar height; for example, 24 plus a 63-pixel bar gives 87. A height of 0 leaves the
            // padding untouched.
            int statusBarHeight = ActivityHelper.getStatusBarHeight(this);
            if (statusBarHeight > 0) {
                root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + statusBarHeight, root.getPaddingRight(), root.getPaddingBottom());
            }
        }

        membershipCard = findViewById(R.id.membership_card);
        actionText = findViewById(R.id.membership_action);
        expiryText = findViewById(R.id.membership_expiry);
        findViewById(R.id.back_button).setOnClickListener(new MembershipClickListener(this, 0));
        findViewById(R.id.membership_action_button).setOnClickListener(new MembershipClickListener(this, 1));
        featureList = findViewById(R.id.membership_feature_list);
        featureList.setLayoutManager(new LinearLayoutManager(this));
        featureList.setAdapter(new MembershipFeatureAdapter());
        // Registration comes only after every view field is assigned, because an event calls
        // updateState, which uses them.
        EventBus.getDefault().register(this);
        
        MembershipManager manager = MembershipManager.instance;
        // The cached state is shown immediately, so the screen reflects something before refresh()
        // delivers.
        updateState(manager.currentState());
        Disposable d = manager.refresh()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MembershipStateConsumer(this, 0), new MembershipStateConsumer(this, 1));
        disposables.add(d);
    }

    @Override
    public final void onDestroy() {
        // Unregistering and clearing the subscriptions happen before super.onDestroy, so no event
        // or refresh result reaches updateState on a destroyed screen.
        EventBus.getDefault().unregister(this);
        disposables.clear();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMembershipChanged(MembershipChangedEvent event) {
        if (event == null) {
            return;
        }
        updateState(event.state);
    }

    /**
     * state must be non-null because status() is called straight away. An ACTIVE state shows the
     * card and a compact list. Any other status hides the card and restores the normal top margin.
     */
    public final void updateState(MembershipState state) {
        if (state.status() == MembershipStatus.ACTIVE) {
            membershipCard.setVisibility(View.VISIBLE);
            setFeatureListCompact(true);
            actionText.setText(R.string.membership_action_renew_or_upgrade);
            // Falls back to the generic "valid" text when either info or its expiry time is null.
            // Otherwise the millis are formatted with the device's long date format.
            Long expires = state.info == null ? null : state.info.expiresAtMillis;
            if (expires != null) {
                expiryText.setText(getString(R.string.membership_expires_at, DateFormat.getLongDateFormat(this).format(new Date(expires))));
            } else {
                expiryText.setText(R.string.membership_valid);
            }
        } else {
            membershipCard.setVisibility(View.GONE);
            setFeatureListCompact(false);
            if (state.status() == MembershipStatus.FREE) {
                return;
            }
            return;
        }
    }

    /**
     * Applies only when the list's layout params carry margins. setLayoutParams is called only
     * when the margin actually changes, so repeated updates with the same status request no new
     * layout.
     */
    public final void setFeatureListCompact(boolean compact) {
        ViewGroup.LayoutParams params = featureList.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams marginParams) {
            int topMargin = getResources().getDimensionPixelSize(compact ?
                    R.dimen.membership_feature_top_margin_compact :
                    R.dimen.membership_feature_top_margin);
            if (marginParams.topMargin != topMargin) {
                marginParams.topMargin = topMargin;
                featureList.setLayoutParams(marginParams);
            }
        }
    }
}
