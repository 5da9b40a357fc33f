/*
 * Holds one Handler on the main Looper; posting to it runs work on the main thread.
 */
package app.callback3;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程消息处理类
 *
 * 借助Handler的post方法切换至主线程执行操作
 */
public abstract class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
