package app.breathing;

import java.util.Date;
import java.util.List;

/**
 * Told when a week of the strip has (re)loaded: its start date and its DayReport items.
 */
public interface WeekReportListener {
    void onWeekLoaded(Date weekStart, List days);
}
