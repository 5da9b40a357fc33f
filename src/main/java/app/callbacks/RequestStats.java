package app.callbacks;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 性能计算类
 */
public final class RequestStats {
    // 记录的最大响应时间
    public static final ConcurrentHashMap<String, AtomicLong> durationCounters = new ConcurrentHashMap<>();
    // 响应时间的加权平均值
    public static final ConcurrentHashMap<String, Double> durationAverages = new ConcurrentHashMap<>();
}
