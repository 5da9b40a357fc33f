/*
 * On process start, stores the application context in static holders and registers an
 * ActivityTracker. It then runs a reflective UMeng preInit under a class lock and calls initSdks
 * if the policy allows it. After that it refreshes every placed 2x2 and 1x1 light widget, puts
 * three compat objects into a shared cache keyed by simple class name, and finally initializes
 * Analytics. The companion context is usable only after onCreate has assigned it.
 */
package com.google.chip.chiptool

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

import com.smarthome.widget.LightWidget1x1Provider
import com.smarthome.widget.LightWidget2x2Provider
import com.smarthome.widget.LightWidgetProvider
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.debug.UMLog

import app.compat.initSdks
import common.ResourceCompat
import common.SdkInitPolicy
import common.ThemeCompat
import common.WindowCompat

import error.codes.Analytics

import app.registry.CacheHolder

import app.callback3.ActivityTracker
import app.callback3.AppContextHolder
import app.callback3.RegionHelper

class MainApplication: Application() {

    /**
     * Reading context before onCreate assigns appContext throws IllegalStateException instead of
     * returning null.
     */
    companion object {
        private var appContext: Context? = null
        
        /**
         * 获取全局 Application Context
         */
        val context: Context
            get() = appContext ?: throw IllegalStateException("Context未初始化!")
    }

    override fun onCreate() {
        super.onCreate()
        
        // 初始化全局 Context
        appContext = applicationContext
        AppContextHolder.appContext = this
        (applicationContext as? Application)?.registerActivityLifecycleCallbacks(
            ActivityTracker().apply { pendingSync = false }
        )
        com.bumptech.glide.a = this
        // The lock is the AppUtils file class, the one initSdks synchronizes on.
        synchronized(Class.forName("app.compat.AppUtils")) {
            // preInit is found by reflection with a (Context, String, String) signature. Any
            // failure, such as NoSuchMethodException or an exception thrown inside the call, is
            // only printed, so startup continues.
            try {
                val umDebugLog: UMLog = UMConfigure.umDebugLog
                val contextClass: Class<*> = Context::class.java
                val stringClass: Class<*> = String::class.java
                val method = UMConfigure::class.java.getMethod("preInit", contextClass,
                    stringClass, stringClass)
                method.invoke(null, applicationContext, "YOUR_UMENG_APP_KEY", "SmartHome")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // When canInit() returns false, initSdks is skipped here entirely.
        if (SdkInitPolicy.instance.canInit()) {
            initSdks(this)
        }
        // An already set RegionHelper context is kept, not overwritten.
        if (RegionHelper.appContext == null) {
            RegionHelper.appContext = applicationContext
        }
        val appWidgetManager = AppWidgetManager.getInstance(this)
        val widgetIds2x2 = mutableListOf<Int>()
        val widgetIds1x1 = mutableListOf<Int>()
        appWidgetManager.getAppWidgetIds(ComponentName(this, LightWidget2x2Provider::class.java))
            .forEach { appWidgetId ->
                widgetIds2x2.add(appWidgetId)
            }
        appWidgetManager.getAppWidgetIds(ComponentName(this, LightWidget1x1Provider::class.java))
            .forEach { appWidgetId ->
                widgetIds1x1.add(appWidgetId)
            }
        // The two ID lists are joined with the 2x2 IDs first. For example, 2x2 IDs [5, 7] and 1x1
        // ID [9] give [5, 7, 9], because the 1x1 block is copied starting at offset 2.
        val allWidgetIds = IntArray(widgetIds2x2.size + widgetIds1x1.size)
        System.arraycopy(widgetIds2x2.toIntArray(), 0, allWidgetIds, 0, widgetIds2x2.size)
        System.arraycopy(widgetIds1x1.toIntArray(), 0, allWidgetIds, widgetIds2x2.size, widgetIds1x1.size)
        // Each widget is refreshed through LightWidgetProvider with false as the last argument,
        // and with no placed widgets no update runs.
        if (allWidgetIds.isNotEmpty()) {
            allWidgetIds.indices.forEach { i ->
                LightWidgetProvider.updateWidget(this, appWidgetManager, allWidgetIds[i], false)
            }
        }

        // Registered under each class's simple name
        CacheHolder.instance.cache[ResourceCompat::class.java.simpleName] = ResourceCompat()
        CacheHolder.instance.cache[ThemeCompat::class.java.simpleName] = ThemeCompat()
        CacheHolder.instance.cache[WindowCompat::class.java.simpleName] = WindowCompat()
        // Analytics is initialized last, after the compat objects are in the cache, with true as
        // its second argument.
        val analytics = Analytics.instance
        analytics.init(applicationContext, true)
    }
}
