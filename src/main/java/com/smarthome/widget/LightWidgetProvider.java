package com.smarthome.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.bumptech.glide.e;
import com.smarthome.spec.bean.GetPropertiesRequest;
import com.welvetra.sleepal.android.R;

import java.util.ArrayList;
import java.util.Calendar;

import app.callback.CallbackDispatcher;
import app.callbacks.ActionSender;

/**
 * Home screen widgets of the light (1x1 and 2x2). They show whether the light is on; the
 * Application draws them at start, and the light screens redraw them when the power changes. A tap
 * reads the light's power (2.1) and sets the opposite (CallbackDispatcher, then r0_2 redraws).
 */
public class LightWidgetProvider extends AppWidgetProvider {
    public static final int appWidgetId = 0;
    public static final String ACTION_TOGGLE = "com.smarthome.widget.ACTION_TOGGLE_LIGHT";

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (ACTION_TOGGLE.equals(intent.getAction())) {
            ArrayList<GetPropertiesRequest.Param> params = new ArrayList<>();
            params.add(new GetPropertiesRequest.Param(e.d, 2, 1));
            ActionSender.getProperties(params, new CallbackDispatcher(25, this, context.getApplicationContext()));
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Until a light screen reports the power, widgets show the light off, as at app start.
        for (int id : appWidgetIds) {
            updateWidget(context, appWidgetManager, id, false);
        }
    }

    /**
     * Draws one widget: the 1x1 layout for a LightWidget1x1Provider widget, the 2x2 one (with its
     * day or night background, day from 6:00 to 18:00) for every other.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, boolean powerOn) {
        AppWidgetProviderInfo info = appWidgetManager.getAppWidgetInfo(appWidgetId);
        boolean small = info != null && info.provider != null
                && LightWidget1x1Provider.class.getName().equals(info.provider.getClassName());
        RemoteViews views = new RemoteViews(context.getPackageName(), small ? R.layout.widget_light_1x1 : R.layout.widget_light_2x2);
        views.setImageViewResource(R.id.iv_widget_light, powerOn ? R.drawable.ic_widget_light_on : R.drawable.ic_widget_light_off);
        Intent toggle = new Intent(context, small ? LightWidget1x1Provider.class : LightWidget2x2Provider.class);
        toggle.setAction(ACTION_TOGGLE);
        views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getBroadcast(context, small ? 1 : 2, toggle,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        if (!small) {
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            boolean day = hour >= 6 && hour < 18;
            views.setInt(R.id.widget_root, "setBackgroundResource", day ? R.drawable.bg_widget_2x2_day : R.drawable.bg_widget_2x2_night);
        }
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Redraws every placed widget of both sizes with the given power state.
     */
    public static void updateWidgets(Context context, boolean powerOn) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        for (Class<?> provider : new Class<?>[]{LightWidget2x2Provider.class, LightWidget1x1Provider.class}) {
            for (int id : appWidgetManager.getAppWidgetIds(new ComponentName(context, provider))) {
                updateWidget(context, appWidgetManager, id, powerOn);
            }
        }
    }

    /**
     * The light screen's power toggle: the widgets follow the new state.
     */
    public static void updatePowerState(Context context, boolean powerOn) {
        updateWidgets(context, powerOn);
    }
}
