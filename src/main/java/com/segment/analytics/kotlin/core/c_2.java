package com.segment.analytics.kotlin.core;

/**
 * A small app holder that shares this name, built as new c_2(kind). Kind 2 is the update
 * download's notification: b the context, c the notification builder, d the channel id (the
 * package name), e the channel name and f the NotificationManager.
 */
public final class c_2 {
    public final int a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;

    public c_2(int kind) {
        this.a = kind;
    }
}
