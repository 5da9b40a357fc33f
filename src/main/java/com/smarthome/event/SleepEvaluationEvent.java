/*
 * Carries one sleep rating as the event payload, in a public field that may be reassigned.
 */
package com.smarthome.event;

import app.handler.SleepRating;

/**
 * 睡眠评估事件
 */
public class SleepEvaluationEvent {
    public SleepRating sleepEvaluationLevel;

    public SleepEvaluationEvent(SleepRating sleepEvaluationLevel) {
        this.sleepEvaluationLevel = sleepEvaluationLevel;
    }
}
