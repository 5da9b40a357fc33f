package app.callback3;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * 封装 SharedPreferences 操作，提供便捷的键值存储接口。
 *
 * 原理：
 * 1. 基于 SharedPreferences 文件存储，支持多文件管理
 * 2. 使用单例缓存机制避免重复创建实例，懒加载模式
 * 3. 封装常用的读写操作，避免直接操作 SharedPreferences
 */
public final class PrefStore {
    public static final HashMap<String, PrefStore> instances = new HashMap<String, PrefStore>();
    public SharedPreferences prefs;

    /**
     * 从 SharedPreferences 中删除指定 key 的数据。
     * @param key 要删除的键名
     */
    public final void removeKey(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        // commit() writes synchronously and blocks the caller until the file is written. Its
        // result is not checked.
        editor.commit();
    }

    /**
     * 从 SharedPreferences 中读取布尔值。
     * @param key 键名
     * @return 对应的布尔值，key 不存在返回 false
     */
    public final boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    /**
     * 从 SharedPreferences 中读取字符串。
     * @param key 键名
     * @return 对应的字符串值，key 不存在返回空字符串
     */
    public final String getString(String key) {
        // A missing key and a stored empty string both read as "".
        return prefs.getString(key, "");
    }

    /**
     * 向 SharedPreferences 中保存字符串。
     * @param key 键名
     * @param value 要保存的字符串值
     */
    public final void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 向 SharedPreferences 中保存布尔值。
     * @param key 键名
     * @param value 要保存的布尔值
     */
    public final void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 获取指定名称的 PrefStore 单例实例。
     *
     * 整个方法加锁同步，
     * 保证对实例缓存的并发读写安全。
     *
     * @param name SharedPreferences 文件名称
     * @return PrefStore 实例
     */
    public static synchronized PrefStore getInstance(String name) {
        // One instance per file name. AppContextHolder.appContext must be set before the first
        // request for a new name, or this throws.
        PrefStore instance = instances.get(name);//dcl to load the instance
        if (null == instance) {
            synchronized (PrefStore.class) {
                instance = instances.get(name);
                if (null == instance) {
                    instance = new PrefStore();
                    new Gson();
                    // Mode 0 is Context.MODE_PRIVATE.
                    instance.prefs = AppContextHolder.appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
                    instances.put(name, instance);
                }
            }
        }
        return instance;
    }
}
