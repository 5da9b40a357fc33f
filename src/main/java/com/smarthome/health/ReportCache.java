/*
 * Raw map of reports, whose iteration follows key insertion order.
 */
package com.smarthome.health;

import java.util.LinkedHashMap;

/** 共享的 Report 缓存。*/
public abstract class ReportCache {
    public static final LinkedHashMap reports = new LinkedHashMap<>();
}
