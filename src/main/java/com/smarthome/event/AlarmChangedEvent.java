/*
 * Carries a list of alarms as the payload of an alarm-change event.
 */
package com.smarthome.event;

import java.util.List;

import adapters.Alarm;

public class AlarmChangedEvent {
    public List<Alarm> alarms;

    public AlarmChangedEvent(List<Alarm> alarms) {
        this.alarms = alarms;
    }
}
