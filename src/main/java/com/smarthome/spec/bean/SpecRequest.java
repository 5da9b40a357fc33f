/*
 * Base of every spec request, with serialized id, method and time and a per-instance index taken
 * from a static counter.
 */
package com.smarthome.spec.bean;

import com.google.gson.annotations.SerializedName;

/**
 * spec 请求的基类，每个实例按创建顺序获得一个递增的 index
 */
public class SpecRequest {
    private static int nextIndex = 1;

    /**
     * Gson also writes index under its own name, since the field is neither static nor transient.
     */
    public int index = nextIndex++;
    @SerializedName("id")
    public long id;
    @SerializedName("method")
    public String method;
    @SerializedName("time")
    public long time;

    /**
     * Last assigned index; 0 after a reset or before any instance exists.
     */
    public static int getCurrentIndex() {
        return nextIndex - 1;
    }

    public static void resetIndex() {
        nextIndex = 1;
    }
}
