/*
 * Static state shared by the package's lifecycle code. ActivityTracker writes the activity list,
 * the current activity and the foreground counters. notifyActivityListeners hands a snapshot of
 * the list to a TaskRunnable posted on the main thread.
 */
package app.callback3;

import android.app.Activity;

import com.google.chip.chiptool.MainApplication;

import app.dispatch.TaskRunnable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 应用上下文和Activity管理器
 *
 * 用于管理App全局上下文、Activity列表、前后台状态等应用级别的信息
 */
public abstract class AppContextHolder {
    public static MainApplication appContext;
    public static WeakReference<Activity> currentActivity;//当前Activity，作为弱引用防止内存泄漏
    public static int startedCount = 0;//当前已启动Activity的总个数
    public static long lastStopTime = 0;//App最后一次进入前台的时间
    public static volatile ArrayList<WeakReference<Activity>> activities
            = new ArrayList<WeakReference<Activity>>();//Activity列表，作为弱引用防止内存泄漏

    /**
     * Starts true so that the very first activity start counts as entering the foreground.
     */
    public static boolean inBackground = true;//App是否在后台

    /**
     * 将当前Activity列表的副本交给任务，并通过Handler在主线程执行
     */
    public static void notifyActivityListeners() {
        // 复制当前的Activity列表
        ArrayList<WeakReference<Activity>> listeners = new ArrayList<>();
        // The copy is fixed at call time, so later additions or removals do not change what the
        // posted task sees.
        listeners.addAll(AppContextHolder.activities);

        // 切换至主线程执行任务
        TaskRunnable r = new TaskRunnable(listeners, 14);
        MainHandler.handler.post(r);
    }
}
