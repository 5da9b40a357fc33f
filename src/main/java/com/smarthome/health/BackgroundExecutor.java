/*
 * One shared single-thread executor, so submitted tasks run one at a time in submission order.
 */
package com.smarthome.health;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** 共享的单线程后台执行器。 */
public abstract class BackgroundExecutor {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
