/*
 * Plain holder that groups seven public, mutable model references in one object and has no
 * behaviour of its own; each field is null until assigned.
 */
package app.calendar.state;

import app.model.Counters;
import app.model.Index;
import app.model.Measurement;
import app.model.Range;
import app.model.SleepPostureStats;
import app.model.Stats;
import app.model.Tag;

public final class MonthComponents {

    public SleepPostureStats adapter;
    public Stats loader;
    public Tag data;
    public Range cache;
    public Counters binder;
    public Measurement state;
    public Index presenter;
}
