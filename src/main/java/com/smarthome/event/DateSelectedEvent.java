/*
 * Carries one chosen date in a final field that is set once in the constructor and read through
 * its getter.
 */
package com.smarthome.event;

import java.util.Date;

/**
 * 选择日期事件
 */
public class DateSelectedEvent {
    private final Date selectedDate;

    public DateSelectedEvent(Date selectedDate) {
        this.selectedDate = selectedDate;
    }

    public Date getSelectedDate() {
        return selectedDate;
    }
}
