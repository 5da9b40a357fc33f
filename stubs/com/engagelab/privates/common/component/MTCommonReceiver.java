// Stand-in for the EngageLab push SDK's receiver base (not served by any registry): it turns the
// SDK's broadcasts into the callbacks that the app overrides.
package com.engagelab.privates.common.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.engagelab.privates.push.api.CustomMessage;
import com.engagelab.privates.push.api.NotificationMessage;
import com.engagelab.privates.push.api.PlatformTokenMessage;

/**
 * Dispatches each received broadcast by its action to one of the empty callbacks that subclasses
 * override. Connection and notification-status actions pass the boolean "enabled" extra, which is
 * false when absent. Notification actions wrap the intent's extras, and custom-message and
 * platform-token actions wrap the "content" string extra. A null or unknown action is ignored.
 */
public class MTCommonReceiver extends BroadcastReceiver {
    public static final String ACTION_CONNECT_STATUS = "com.engagelab.privates.CONNECT_STATUS";
    public static final String ACTION_NOTIFICATION_STATUS = "com.engagelab.privates.NOTIFICATION_STATUS";
    public static final String ACTION_NOTIFICATION_ARRIVED = "com.engagelab.privates.NOTIFICATION_ARRIVED";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.engagelab.privates.NOTIFICATION_CLICKED";
    public static final String ACTION_NOTIFICATION_DELETED = "com.engagelab.privates.NOTIFICATION_DELETED";
    public static final String ACTION_NOTIFICATION_UNSHOW = "com.engagelab.privates.NOTIFICATION_UNSHOW";
    public static final String ACTION_CUSTOM_MESSAGE = "com.engagelab.privates.CUSTOM_MESSAGE";
    public static final String ACTION_PLATFORM_TOKEN = "com.engagelab.privates.PLATFORM_TOKEN";
    public static final String EXTRA_ENABLED = "enabled";
    public static final String EXTRA_CONTENT = "content";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case ACTION_CONNECT_STATUS:
                onConnectStatus(context, intent.getBooleanExtra(EXTRA_ENABLED, false));
                break;
            case ACTION_NOTIFICATION_STATUS:
                onNotificationStatus(context, intent.getBooleanExtra(EXTRA_ENABLED, false));
                break;
            case ACTION_NOTIFICATION_ARRIVED:
                onNotificationArrived(context, new NotificationMessage(intent.getExtras()));
                break;
            case ACTION_NOTIFICATION_CLICKED:
                onNotificationClicked(context, new NotificationMessage(intent.getExtras()));
                break;
            case ACTION_NOTIFICATION_DELETED:
                onNotificationDeleted(context, new NotificationMessage(intent.getExtras()));
                break;
            case ACTION_NOTIFICATION_UNSHOW:
                onNotificationUnShow(context, new NotificationMessage(intent.getExtras()));
                break;
            case ACTION_CUSTOM_MESSAGE:
                onCustomMessage(context, new CustomMessage(intent.getStringExtra(EXTRA_CONTENT)));
                break;
            case ACTION_PLATFORM_TOKEN:
                onPlatformToken(context, new PlatformTokenMessage(intent.getStringExtra(EXTRA_CONTENT)));
                break;
            default:
                break;
        }
    }

    public void onConnectStatus(Context context, boolean enabled) { }

    public void onNotificationStatus(Context context, boolean enabled) { }

    public void onNotificationArrived(Context context, NotificationMessage message) { }

    public void onNotificationClicked(Context context, NotificationMessage message) { }

    public void onNotificationDeleted(Context context, NotificationMessage message) { }

    public void onNotificationUnShow(Context context, NotificationMessage message) { }

    public void onCustomMessage(Context context, CustomMessage message) { }

    public void onPlatformToken(Context context, PlatformTokenMessage message) { }
}
