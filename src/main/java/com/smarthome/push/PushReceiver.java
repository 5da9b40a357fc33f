/*
 * Receives push SDK callbacks through MTCommonReceiver and acts on two of them. When the
 * connection comes up, it asks AppUtils to bind the registration id. When a notification is
 * tapped, it reads the notification's extras and either launches the main activity or starts
 * MainActivity directly with the click event and, for sleep report details, the report
 * identifiers. The remaining callbacks do nothing beyond calling toString on their message, and
 * onNotificationStatus is empty.
 */
package com.smarthome.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;

import app.compat.AppUtils;

import com.engagelab.privates.common.component.MTCommonReceiver;
import com.engagelab.privates.core.api.MTCorePrivatesApi;
import com.engagelab.privates.push.api.CustomMessage;
import com.engagelab.privates.push.api.NotificationMessage;
import com.engagelab.privates.push.api.PlatformTokenMessage;
import com.smarthome.main.MainActivity;

public class PushReceiver extends MTCommonReceiver {
    @Override
    public void onNotificationStatus(Context context, boolean enabled) {
    }

    @Override
    public void onConnectStatus(Context context, boolean connected) {
        if (connected) {
            MTCorePrivatesApi.getRegistrationId(context);
            // Runs on every connected callback, so binding can happen again after each reconnect.
            AppUtils.bindPushRegistrationId(context);
        }
    }

    @Override
    public void onNotificationArrived(Context context, NotificationMessage notificationMessage) {
        notificationMessage.toString();
    }

    @Override
    public void onNotificationClicked(Context context, NotificationMessage notificationMessage) {
        notificationMessage.toString();

        BaseBundle extras = notificationMessage.getExtras();
        // Missing extras and an empty click_event both fall back to the plain main-activity
        // launch, because TextUtils.isEmpty treats null and "" alike.
        if (extras == null) {
            AppUtils.launchMainActivity(context);
            return;
        }

        String clickEvent = extras.getString("click_event");
        if (TextUtils.isEmpty(clickEvent)) {
            AppUtils.launchMainActivity(context);
            return;
        }

        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, MainActivity.class));
        // NEW_TASK lets startActivity work from this receiver's non-activity context. CLEAR_TOP
        // with SINGLE_TOP makes an existing MainActivity on top of its task receive the intent
        // through onNewIntent instead of a new instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("push_tapped", true);
        intent.putExtra("push_click_event", clickEvent);
        // Only this event carries the three ids. Each one is copied under a push_ prefixed key and
        // skipped when empty, so MainActivity has to treat every one of them as optional.
        if ("sleep_report_detail".equals(clickEvent)) {
            String soff = extras.getString("soff");
            if (!TextUtils.isEmpty(soff)) {
                intent.putExtra("push_soff", soff);
            }
            String deviceUuid = extras.getString("device_uuid");
            if (!TextUtils.isEmpty(deviceUuid)) {
                intent.putExtra("push_device_uuid", deviceUuid);
            }
            String reportUuid = extras.getString("report_uuid");
            if (!TextUtils.isEmpty(reportUuid)) {
                intent.putExtra("push_report_uuid", reportUuid);
            }
        }
        context.startActivity(intent);
    }

    @Override
    public void onNotificationDeleted(Context context, NotificationMessage notificationMessage) {
        notificationMessage.toString();
    }

    @Override
    public void onNotificationUnShow(Context context, NotificationMessage notificationMessage) {
        notificationMessage.toString();
    }

    @Override
    public void onPlatformToken(Context context, PlatformTokenMessage platformTokenMessage) {
        platformTokenMessage.toString();
    }

    @Override
    public void onCustomMessage(Context context, CustomMessage customMessage) {
        customMessage.toString();
    }
}
