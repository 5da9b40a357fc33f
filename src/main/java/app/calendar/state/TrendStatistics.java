package app.calendar.state;

import android.util.SparseArray;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TrendStatistics {

    public static TrendStatistics instance;

    /**
     * Creates the shared instance at most once under the class lock. The caches and a two-thread
     * pool are assigned before the object is stored in instance.
     */
    public static TrendStatistics getInstance() {
        if (instance == null) {
            synchronized (TrendStatistics.class) {
                if (instance == null) {
                    TrendStatistics statistics = new TrendStatistics();
                    statistics.reportCache = new SparseArray<>();
                    statistics.chartCache = new SparseArray<>();
                    statistics.executor = Executors.newFixedThreadPool(2);
                    instance = statistics;
                }
            }
        }
        return instance;
    }

    public SparseArray reportCache;
    public SparseArray chartCache;
    public ExecutorService executor;

    /**
     * The calendar must start on the first day of the month. The loop moves it forward by one day
     * per iteration, so the caller's calendar ends on the first day of the next month.
     */
    public static String formatAverageSleepDuration(LinkedHashMap<Date, ReportOuterClass.Report> monthReports, Calendar calendar) {
        int validDataCount = 0;
        int totalMinutes = 0;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < days; i++) {
            Date date = calendar.getTime();
            // Map lookup uses Date equality, so keys must match the calendar's time to the
            // millisecond. Keys at any other time of day are never found.
            ReportOuterClass.Report report = monthReports.get(date);
            if (report != null && report.getData() != null) {
                int totalMinutesDuration = 0;
                long waso = report.getData().getWaso().getSeconds();
                long remDuration = report.getData().getRemSleepDuration().getSeconds();
                long coreSleepDuration = report.getData().getCoreSleepDuration().getSeconds();
                long deepDuration = report.getData().getDeepSleepDuration().getSeconds();
                // A report whose four durations are all zero adds nothing and does not count
                // toward the average.
                if (waso > 0 || remDuration > 0 || coreSleepDuration > 0 || deepDuration > 0) {
                    validDataCount++;
                    // Each stage is cut to whole minutes separately, so 90 s of REM plus 90 s of
                    // deep sleep adds 2 minutes, not 3.
                    totalMinutesDuration = (int) (waso / 60L) + (int) (remDuration / 60L) + (int) (coreSleepDuration / 60L) + (int) (deepDuration / 60L);
                }
                totalMinutes += totalMinutesDuration;
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        if (validDataCount == 0) {
            return "0h0m";
        }
        // Integer division truncates: 1385 minutes over 3 days gives 461, formatted as "7h41m".
        int averageMinutes = totalMinutes / validDataCount;
        int averageHours = averageMinutes / 60;
        int remainingMinutes = averageMinutes % 60;
        return averageHours + "h" + remainingMinutes + "m";
    }

    public static int getAverageSleepEfficiency(LinkedHashMap<Date, ReportOuterClass.Report> monthReports, Calendar calendar) {
        int total = 0;
        int count = 0;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < days; i++) {
            Date date = calendar.getTime();
            ReportOuterClass.Report report = monthReports.get(date);
            if (report != null && report.getData() != null) {
                // Efficiency is a fraction floored to a whole percent, so 0.876 becomes 87. Values
                // of 0 or below are skipped.
                int efficiency = (int) Math.floor(report.getData().getSleepEfficiency() * 100D);
                if (efficiency > 0) {
                    total += efficiency;
                    count++;
                }
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The truncated mean of positive days only. It returns 0 when no day qualifies.
        return count > 0 ? total / count : 0;
    }

    public static int getAverageSleepScore(LinkedHashMap<Date, ReportOuterClass.Report> monthReports, Calendar calendar) {
        int total = 0;
        int count = 0;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < days; i++) {
            Date date = calendar.getTime();
            ReportOuterClass.Report report = monthReports.get(date);
            if (report != null && report.getData() != null) {
                int score = report.getData().getSleepScore();
                // Scores of 0 or below mean no score and are left out of the average.
                if (score > 0) {
                    total += score;
                    count++;
                }
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return count > 0 ? total / count : 0;
    }

    /**
     * Calculates the spread of sleep times over the last `currentValidDays` entries.
     * Only considers entries where both start and end are not 0.
     * Each time is taken as its difference (in seconds) from midnight (00:00:00 of the day of the end time).
     *
     * @param startTimes       An array of start times (Unix timestamps in milliseconds).
     * @param endTimes         An array of end times (Unix timestamps in milliseconds).
     * @param currentValidDays The number of most recent entries to consider.
     * @return The sum of the start and end time standard deviations (in seconds) divided by 60,
     * or null if less than 2 valid data points are found.
     */
    public static Double getSleepTimeSpread(long[] startTimes, long[] endTimes, int currentValidDays) {
        // Ensure the start index is not out of bounds and we don't look back before the beginning of the array
        int effectiveDays = currentValidDays;
        // A count of 0 or less puts startIndex at or past the end, so the loop does nothing and
        // null is returned. endTimes must be at least as long as startTimes.
        int startIndex = Math.max(0, startTimes.length - effectiveDays);

        // We need to store the time difference from midnight for both start and end times.
        ArrayList<double[]> sleepTimeDiffsFromMidnight = new ArrayList<>();

        double sumOfAllStartTimeDiffsFromMidnight = 0;
        double sumOfAllEndTimeDiffsFromMidnight = 0;

        // Iterate through the relevant subset of start and end time arrays
        for (int i = startIndex; i < startTimes.length; i++) {
            // Only process if both start and end times are non-zero
            if (startTimes[i] != 0L && endTimes[i] != 0L) {
                Calendar endCal = Calendar.getInstance();
                endCal.setTimeInMillis(endTimes[i]);
                // Get the start of the day for the end time (for 00:00:00 reference)
                Calendar midnightCal = (Calendar) endCal.clone();
                // Midnight is taken in the default time zone. A start before that midnight gives a
                // negative offset, so 23:00 the night before gives -3600.
                midnightCal.set(Calendar.HOUR_OF_DAY, 0);
                midnightCal.set(Calendar.MINUTE, 0);
                midnightCal.set(Calendar.SECOND, 0);
                midnightCal.set(Calendar.MILLISECOND, 0);

                Calendar startCal = Calendar.getInstance();
                startCal.setTimeInMillis(startTimes[i]);

                // Calculate difference from midnight for the current day for both start and end times
                double currentEndTimeDiffFromMidnight = (endCal.getTimeInMillis() - midnightCal.getTimeInMillis()) / 1000.0; // In seconds
                double currentStartTimeDiffFromMidnight = (startCal.getTimeInMillis() - midnightCal.getTimeInMillis()) / 1000.0; // In seconds

                sumOfAllStartTimeDiffsFromMidnight += currentStartTimeDiffFromMidnight;
                sumOfAllEndTimeDiffsFromMidnight += currentEndTimeDiffFromMidnight;

                sleepTimeDiffsFromMidnight.add(new double[]{currentStartTimeDiffFromMidnight, currentEndTimeDiffFromMidnight}); // In seconds
            }
        }

        if (sleepTimeDiffsFromMidnight.size() < 2) {
            return null; // Not enough data points to calculate variance
        }

        int validCount = sleepTimeDiffsFromMidnight.size();

        // Calculate the variance of start times
        double sumOfSquaredDiffStart = 0.0;
        // Calculate mean of start time diffs
        double meanStartDiff = sumOfAllStartTimeDiffsFromMidnight / validCount;
        for (double[] diffs : sleepTimeDiffsFromMidnight) {
            sumOfSquaredDiffStart += Math.pow(diffs[0] - meanStartDiff, 2);
        }
        // Population variance, dividing by n rather than n-1. For example, starts at -3600 and
        // -1800 with equal ends give 900 s, so the result is 15.0.
        double varianceStart = sumOfSquaredDiffStart / validCount;
        double stdStartSeconds = Math.sqrt(varianceStart); // Standard deviation in seconds

        // Calculate the variance of end times
        double sumOfSquaredDiffEnd = 0.0;
        // Calculate mean of end time diffs
        double meanEndDiff = sumOfAllEndTimeDiffsFromMidnight / validCount;
        for (double[] diffs : sleepTimeDiffsFromMidnight) {
            sumOfSquaredDiffEnd += Math.pow(diffs[1] - meanEndDiff, 2);
        }
        double varianceEnd = sumOfSquaredDiffEnd / validCount;
        double stdEndSeconds = Math.sqrt(varianceEnd); // Standard deviation in seconds

        // Combine both standard deviations and convert from seconds to minutes
        return (stdStartSeconds + stdEndSeconds) / 60.0;
    }
}
