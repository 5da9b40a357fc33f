/*
 * Keeps the static state in AppContextHolder in step with every activity's lifecycle once this
 * object is registered as the application's lifecycle callbacks. Created activities join the
 * weak-reference list and become current. Activities that are finishing at pause, or destroyed,
 * leave it through removeActivity, which also drops cleared references. Start and stop events move
 * startedCount: the first start while in the background marks foreground entry and stamps
 * lastStopTime, and the stop that brings the count to zero or below marks the background and
 * measures the time spent in front.
 */
package app.callback3;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import app.compat.AmbientPrefsHolder;
import common.ThemeCompat;
import common.ResourceCompat;
import app.registry.CacheHolder;

import com.bumptech.glide.c_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity生命周期追踪器
 *
 * 原理：通过ActivityLifecycleCallbacks监听所有Activity的生命周期
 * 维护Activity列表（使用弱引用避免内存泄漏）
 * <p>
 * 使用场景：
 * 1. 记录当前Activity
 * 2. 判断App是否进入前台/后台
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Set true only in onActivityStarted, and only when hasUserAgreement() reports true; while it
     * stays false, every later start repeats the agreement check.
     */
    public boolean pendingSync = false;//是否已在前台完成过服务检查

    /**
     * 从Activity列表中删除对应的Activity，同时清理已被回收的引用
     */
    public static void removeActivity(Activity activity) {
        // Iterating over a copy lets entries be removed from the shared list inside the loop
        // without a ConcurrentModificationException.
        for (WeakReference<Activity> item : new ArrayList<>(AppContextHolder.activities)) {
            if (item == null) {
                continue;
            }

            Activity a = item.get();

            // A cleared reference belongs to an activity that has already been collected, so it is
            // purged whenever a removal walks past it.
            if (a == null) {
                AppContextHolder.activities.remove(item);
            }

            if (activity == a) {
                AppContextHolder.activities.remove(item);
                // Stops at the first entry that refers to the activity; entries after it are not
                // scanned for cleared references.
                break;
            }
        }
    }

    /**
     * Activity创建回调
     *
     * @param activity            创建的Activity
     * @param savedInstanceState  保存的实例状态
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Every created activity is recorded and becomes current at once, even before it starts.
        AppContextHolder.activities.add(new WeakReference<>(activity));
        AppContextHolder.currentActivity = new WeakReference<>(activity);
        c_2.x("ContextHolder " + "onActivityCreated" + " activity=" + activity.getClass().getSimpleName() + " Process.myPid()=" + android.os.Process.myPid() + " ProcessName=" + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : null));
    }

    /**
     * Activity销毁回调（从列表中移除）
     *
     * @param activity 销毁的Activity
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        removeActivity(activity);
        c_2.x("ContextHolder " + "onActivityDestroyed" + " activity=" + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // A finishing activity is dropped at pause, so the list no longer offers it while it tears
        // down; the later onActivityDestroyed call then finds nothing to remove.
        if (activity.isFinishing()) {
            removeActivity(activity);
        }
        c_2.x("ContextHolder " + "onActivityPaused" + " activity=" + activity.getClass().getSimpleName());
    }

    /**
     * Activity恢复回调（更新为当前Activity）
     *
     * @param activity 恢复的Activity
     */
    @Override
    public void onActivityResumed(Activity activity) {
        // Each resume sets current again, so the holder points at whichever activity was most
        // recently created, started or resumed.
        AppContextHolder.currentActivity = new WeakReference<>(activity);
        c_2.x("ContextHolder " + "onActivityResumed" + " activity=" + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        c_2.x("ContextHolder " + "onActivitySaveInstanceState" + " activity=" + activity.getClass().getSimpleName());
    }

    /**
     * Activity开始回调（用于判断前后台切换）
     *
     * @param activity 开始的Activity
     */
    @Override
    public void onActivityStarted(Activity activity) {
        AppContextHolder.currentActivity = new WeakReference<>(activity);
        c_2.x("ContextHolder " + "onActivityStarted" + " activity=" + activity.getClass().getSimpleName());

        // Example: A starts while in the background, so the count goes from 0 to 1 and the
        // foreground begins; B starts on top, giving 2 with no switch; A stops, giving 1 again.
        AppContextHolder.startedCount++;
        if (AppContextHolder.startedCount == 1 && AppContextHolder.inBackground) {
            c_2.x("ContextHolder " + "onActivityStarted: 应用进入前台");
            AppContextHolder.inBackground = false;
            // This stores the moment of foreground entry; onActivityStopped subtracts it to get
            // the foreground duration.
            AppContextHolder.lastStopTime = System.currentTimeMillis();

            // 回到前台时查询已注册的服务
            CacheHolder cacheHolder = CacheHolder.instance;
            ResourceCompat sdkInitFacade
                    = (ResourceCompat) cacheHolder.cache.get(ResourceCompat.class.getSimpleName());
            if (AmbientPrefsHolder.ambientPrefs.hasUserAgreement()) {
                ThemeCompat subx
                        = (ThemeCompat) cacheHolder.cache.get(ThemeCompat.class.getSimpleName());
                pendingSync = true;
            }
        }

        // 尚未完成检查时，每次启动Activity都再检查一次
        if (!pendingSync) {
            // Runs on every start, whether or not the app just came to the foreground, until the
            // agreement check has succeeded once.
            CacheHolder cacheHolder = CacheHolder.instance;
            ResourceCompat sdkInitFacade
                    = (ResourceCompat) cacheHolder.cache.get(ResourceCompat.class.getSimpleName());
            if (AmbientPrefsHolder.ambientPrefs.hasUserAgreement()) {
                ThemeCompat subx
                        = (ThemeCompat) cacheHolder.cache.get(ThemeCompat.class.getSimpleName());
                pendingSync = true;
            }
        }
    }

    /**
     * Activity停止回调（用于判断前后台切换）
     *
     * @param activity 停止的Activity
     */
    @Override
    public void onActivityStopped(Activity activity) {
        c_2.x("ContextHolder " + "onActivityStopped" + " activity=" + activity.getClass().getSimpleName());

        AppContextHolder.startedCount--;
        // The <= 0 test also treats a count that has dropped below zero as backgrounded.
        if (AppContextHolder.startedCount <= 0 && !AppContextHolder.inBackground) {
            c_2.x("ContextHolder " + "onActivityStopped: 应用进入后台");
            AppContextHolder.inBackground = true;

            // 进入后台时计算本次前台停留时长
            CacheHolder cacheHolder = CacheHolder.instance;
            ResourceCompat sdkInitFacade
                    = (ResourceCompat) cacheHolder.cache.get(ResourceCompat.class.getSimpleName());
            if (AmbientPrefsHolder.ambientPrefs.hasUserAgreement()) {
                Map kvMap = new HashMap();
                // Example: entering the foreground at 1,000 ms and leaving at 61,000 ms gives a
                // duration of 60,000 ms.
                kvMap.put("duration", System.currentTimeMillis() - AppContextHolder.lastStopTime);
                ThemeCompat subx
                        = (ThemeCompat) cacheHolder.cache.get(ThemeCompat.class.getSimpleName());
            }
        }
    }
}
