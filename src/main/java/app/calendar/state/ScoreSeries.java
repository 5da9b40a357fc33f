package app.calendar.state;

import android.util.SparseArray;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The week trend repository: week pages' loaded results (cache) and loading flags by page index,
 * the pool that loads them, and the week averages that ReportCallback builds the summary from.
 * TrendStatistics is the same for month pages.
 */
public final class ScoreSeries {

    public static ScoreSeries instance;

    public static ScoreSeries getInstance() {
        if (instance == null) {
            synchronized (ScoreSeries.class) {
                if (instance == null) {
                    ScoreSeries series = new ScoreSeries();
                    series.cache = new SparseArray<>();
                    series.loadingFlags = new SparseArray<>();
                    series.executor = Executors.newFixedThreadPool(2);
                    instance = series;
                }
            }
        }
        return instance;
    }

    public SparseArray cache;
    public SparseArray loadingFlags;
    public ExecutorService executor;

    /**
     * Average sleep score of the 7 days from calendar (moved forward 7 days); scores of 0 or less
     * are left out, and 0 is returned when no day has one.
     */
    public static int getAverageSleepScore(LinkedHashMap<Date, ReportOuterClass.Report> reports, Calendar calendar) {
        int total = 0;
        int count = 0;
        for (int i = 0; i < 7; i++) {
            ReportOuterClass.Report report = reports.get(calendar.getTime());
            if (report != null && report.getData() != null && report.getData().getSleepScore() > 0) {
                total += report.getData().getSleepScore();
                count++;
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return count > 0 ? total / count : 0;
    }

    /** Average sleep efficiency (whole percent) of the 7 days from calendar, as above. */
    public static int getAverageSleepEfficiency(LinkedHashMap<Date, ReportOuterClass.Report> reports, Calendar calendar) {
        int total = 0;
        int count = 0;
        for (int i = 0; i < 7; i++) {
            ReportOuterClass.Report report = reports.get(calendar.getTime());
            if (report != null && report.getData() != null) {
                int efficiency = (int) Math.floor(report.getData().getSleepEfficiency() * 100D);
                if (efficiency > 0) {
                    total += efficiency;
                    count++;
                }
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return count > 0 ? total / count : 0;
    }

    /** Average sleep duration ("7h41m") of the 7 days from calendar, "0h0m" when none has one. */
    public static String formatAverageSleepDuration(LinkedHashMap<Date, ReportOuterClass.Report> reports, Calendar calendar) {
        int validDataCount = 0;
        int totalMinutes = 0;
        for (int i = 0; i < 7; i++) {
            ReportOuterClass.Report report = reports.get(calendar.getTime());
            if (report != null && report.getData() != null) {
                long waso = report.getData().getWaso().getSeconds();
                long rem = report.getData().getRemSleepDuration().getSeconds();
                long core = report.getData().getCoreSleepDuration().getSeconds();
                long deep = report.getData().getDeepSleepDuration().getSeconds();
                if (waso > 0 || rem > 0 || core > 0 || deep > 0) {
                    validDataCount++;
                    totalMinutes += (int) (waso / 60L) + (int) (rem / 60L) + (int) (core / 60L) + (int) (deep / 60L);
                }
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        if (validDataCount == 0) {
            return "0h0m";
        }
        int averageMinutes = totalMinutes / validDataCount;
        return averageMinutes / 60 + "h" + averageMinutes % 60 + "m";
    }
}
