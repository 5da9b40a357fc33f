/*
 * Empty abstract base; its subclass o_2 exposes three singleton instances.
 */
package com.segment.analytics.kotlin.core.retry;

public abstract class p_2 {
}
