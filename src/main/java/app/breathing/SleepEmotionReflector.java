/*
 * Looks up ReportMeta's declared setSleepEmotionValue(int), makes it accessible and invokes it on
 * the given meta. Each of the three reflection failures becomes a ReportException.
 */
package app.breathing;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Sets the sleep emotion value on a {@code ReportMeta} through reflection. */
public abstract class SleepEmotionReflector {
    /** Calls {@code ReportMeta.setSleepEmotionValue(int)} through reflection. */
    public static void setSleepEmotion(ReportOuterClass.ReportMeta meta, int value)
            throws ReportException {
        try {
            // The method is looked up again on every call and is not cached.
            Method m = ReportOuterClass.ReportMeta.class.getDeclaredMethod("setSleepEmotionValue", int.class);
            m.setAccessible(true);
            m.invoke(meta, value);
        } catch (NoSuchMethodException e) {
            throw new ReportException("找不到方法: setSleepEmotionValue", e);
        } catch (IllegalAccessException e) {
            throw new ReportException("访问权限不足: setSleepEmotionValue", e);
        } catch (InvocationTargetException e) {
            // The setter's own exception is unwrapped and used as the cause, so callers see the
            // real error and not the reflection wrapper.
            throw new ReportException("方法调用失败: setSleepEmotionValue", e.getCause());
        }
    }
}
