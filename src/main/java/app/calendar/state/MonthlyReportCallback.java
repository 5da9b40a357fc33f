/*
 * Turns a successful response holding a list of sleep reports into a month's worth of chart data,
 * then caches it and hands it to the listener. The reports are first put into a map keyed by day,
 * spanning the month before the filter date and the filter month itself. Each section below walks
 * the current month's days through that map to build one chart model. Most sections also walk the
 * previous month to compute a change against it. Every outcome resets the repository's chartCache
 * entry for the key to false and calls either listener.d with the components or listener.c with a
 * message.
 */
package app.calendar.state;

import androidx.transition.c1_2;

import app.compat.ReportUtils;
import app.model.Counters;
import app.model.Index;
import app.model.Measurement;
import app.model.Range;
import app.model.SleepPostureStats;
import app.model.Stats;
import app.model.Tag;
import app.update.CalendarUtils;

import com.bumptech.glide.d_2;

import elvovio.sleepal_app.sleep_posture.v1.SleepPostureOuterClass;
import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for one report request. It carries the date whose month is being charted and
 * the key under which the finished components are stored in the repository's caches.
 */
public final class MonthlyReportCallback implements Callback {
    /**
     * Shared holder whose reportCache and chartCache are written for key when the request
     * completes, whether it succeeds or fails.
     */
    public final TrendStatistics repository;
    /**
     * Any date inside the month to chart. Every calendar below is rebuilt from it through
     * CalendarUtils.formatDateLocalized instead of reusing a moved calendar.
     */
    public final Date date;
    /**
     * Map key for both repository caches, so one request's results never overwrite another key's.
     */
    public final int key;
    /**
     * Receives either the built components through d or an error message string through c, and
     * only after the caches are updated.
     */
    public final c1_2 listener;

    public MonthlyReportCallback(TrendStatistics repository, Date date, int key, c1_2 listener) {
        this.repository = repository;
        this.date = date;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // A transport failure still clears the chartCache flag and reports the throwable's
        // message, so the caller is never left without an answer.
        t.printStackTrace();
        repository.chartCache.put(key, false);
        this.listener.c(d_2.a.getString(R.string.get_reports_api_call_failed, t.getMessage()));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Only 2xx responses are parsed. Every other status goes to the else branch at the end,
        // which reports an error instead of building any charts.
        if (response.isSuccessful()) {
            Object body = response.body();
            // The body may be null; the guard below treats a null body or an empty list the same
            // as "no reports", and every chart then comes out null.
            ReportOuterClass.Reports req = (ReportOuterClass.Reports) body;
            
            TrendStatistics repository = this.repository;
            Date dateFilter = this.date;
            MonthComponents chartComponents = new MonthComponents();

            // Every day of both months gets a slot up front, so later lookups can rely on the map:
            // a null value, or a date that was never added, both mean "no report that night".
            // LinkedHashMap keeps the slots in calendar order.
            LinkedHashMap<Date, ReportOuterClass.Report> reportMap = new LinkedHashMap<>();

            Calendar startDate = CalendarUtils.formatDateLocalized(dateFilter);
            // Starting one month back lets the same map serve both the current-month charts and
            // the previous-month comparisons.
            startDate.add(Calendar.MONTH, -1);
            d_2.p(startDate);

            // Two passes, one for each month. getActualMaximum is read inside the outer loop, so
            // the second pass uses the current month's own length, for example 29 days in a leap
            // February after 31 in January.
            for (int i2 = 0; i2 < 2; i2++) {
                int daysInMonth = startDate.getActualMaximum(Calendar.DAY_OF_MONTH);

                for (int i3 = 0; i3 < daysInMonth; i3++) {
                    reportMap.put(startDate.getTime(), null);
                    startDate.add(Calendar.DAY_OF_MONTH, 1);
                }
            }

            // Reports are placed by their sleep-off time, so a night that ends after midnight
            // counts for the morning's date.
            if (req != null && req.getReportsList() != null && !req.getReportsList().isEmpty()) {
                for (ReportOuterClass.Report report : req.getReportsList()) {
                    if (report.getMeta() != null && report.getData() != null && report.getData().getSoff() != null) {
                        // Seconds times 1000 gives epoch milliseconds. The nanos part is dropped
                        // here, since only the day matters.
                        long reportTime = report.getData().getSoff().getSeconds() * 1000L;
                        Calendar reportDate = CalendarUtils.getCalendar();
                        reportDate.setTimeInMillis(reportTime);
                        // The report's calendar goes through the same d_2.p step as the slot
                        // calendars. Lookups succeed only when both produce exactly the same
                        // millisecond instant, because Date equality compares milliseconds.
                        d_2.p(reportDate);

                        Date dateKey = reportDate.getTime();

                        // Reports outside the two-month window have no slot and are dropped, not
                        // added.
                        if (reportMap.containsKey(dateKey)) {
                            ReportOuterClass.Report existingReport = reportMap.get(dateKey);

                            // When two reports land on the same day, ReportUtils.shouldReplace
                            // chooses which one keeps the slot. The first report for a day is
                            // compared against a null existing value.
                            if (ReportUtils.shouldReplace(existingReport, report)) {
                                reportMap.put(dateKey, report);
                            }
                        }
                    }
                }

            }

            // Summary card: current and previous month averages of score, efficiency and duration
            // from TrendStatistics.
            Range statisticsRange = new Range();

            Calendar reportDates = CalendarUtils.formatDateLocalized(dateFilter);
            d_2.p(reportDates);

            // Each TrendStatistics call gets its own fresh clone, so whatever a call does to its
            // calendar cannot shift the starting point of the next call.
            Calendar prevMonthStart = (Calendar) reportDates.clone();
            prevMonthStart.add(Calendar.MONTH, -1);

            int prevMonthAvgSleepScore = TrendStatistics.getAverageSleepScore(reportMap, prevMonthStart);

            prevMonthStart = (Calendar) reportDates.clone();
            prevMonthStart.add(Calendar.MONTH, -1);
            int prevMonthAvgSleepEfficiency = TrendStatistics.getAverageSleepEfficiency(reportMap, prevMonthStart);

            prevMonthStart = (Calendar) reportDates.clone();
            prevMonthStart.add(Calendar.MONTH, -1);
            String prevMonthAvgSleepDuration = TrendStatistics.formatAverageSleepDuration(reportMap, prevMonthStart);

            int currentMonthAvgSleepScore = TrendStatistics.getAverageSleepScore(reportMap, (Calendar) reportDates.clone());
            int currentMonthAvgSleepEfficiency = TrendStatistics.getAverageSleepEfficiency(reportMap, (Calendar) reportDates.clone());
            String currentMonthAvgSleepDuration = TrendStatistics.formatAverageSleepDuration(reportMap, (Calendar) reportDates.clone());

            // A zero current-month average score means there is nothing to summarize, and the
            // whole summary becomes null rather than a card of zeros.
            if (currentMonthAvgSleepScore != 0) {
                statisticsRange.startRow = currentMonthAvgSleepScore;
                statisticsRange.endRow = currentMonthAvgSleepEfficiency;
                statisticsRange.startKey = currentMonthAvgSleepDuration;
                statisticsRange.startCol = prevMonthAvgSleepScore;
                statisticsRange.endCol = prevMonthAvgSleepEfficiency;
                statisticsRange.endKey = prevMonthAvgSleepDuration;
            } else {
                statisticsRange = null;
            }

            chartComponents.cache = statisticsRange;

            Stats statistics = new Stats();

            Calendar scoreDate = CalendarUtils.formatDateLocalized(dateFilter);
            d_2.p(scoreDate);

            int daysInMonth = scoreDate.getActualMaximum(Calendar.DAY_OF_MONTH);

            // One slot per day of the current month. A score of 0 or less, or a day with no data,
            // is stored as -1 so the chart can tell missing days from real values.
            int[] sleepScores = new int[daysInMonth];
            long[] timestamps = new long[daysInMonth];

            int validDays = 0;
            int totalScore = 0;

            for (int i3 = 0; i3 < daysInMonth; i3++) {
                ReportOuterClass.Report iHad = reportMap.get(scoreDate.getTime());
                // The timestamp is recorded for every day, including missing ones, so the times
                // array always lines up index for index with the scores.
                timestamps[i3] = ((java.util.Calendar) scoreDate).getTimeInMillis();

                if (iHad != null && iHad.getData() != null) {
                    int sleepScore = iHad.getData().getSleepScore();
                    
                    if (sleepScore > 0) {
                        sleepScores[i3] = sleepScore;
                        totalScore += sleepScore;
                        validDays++;
                    } else {
                        sleepScores[i3] = -1;
                    }
                } else {
                    sleepScores[i3] = -1;
                }

                scoreDate.add(Calendar.DAY_OF_MONTH, 1);
            }

            // Integer mean over valid days only. For example, 80, 90 and 85 on three nights out of
            // 30 give 255 / 3 = 85; missing nights do not pull the average down.
            int averageScore = validDays > 0 ? totalScore / validDays : 0;

            // Without any valid current score the chart is set to null and the previous-month walk
            // is skipped.
            if (averageScore != 0) {
                Calendar prevMonthStats = CalendarUtils.formatDateLocalized(dateFilter);
                prevMonthStats.add(Calendar.MONTH, -1);
                d_2.p(prevMonthStats);

                int daysInPrevMonth = prevMonthStats.getActualMaximum(Calendar.DAY_OF_MONTH);
                int previousValidDays = 0;
                int previousTotalScore = 0;
                int previousAverageScore;

                for (int d = 0; d < daysInPrevMonth; d++) {
                    ReportOuterClass.Report iHad = reportMap.get(prevMonthStats.getTime());
                    if (iHad != null && iHad.getData() != null) {
                        int sleepScore = iHad.getData().getSleepScore();
                        if (sleepScore > 0) {
                            previousTotalScore += sleepScore;
                            previousValidDays++;
                        }
                    }
                    prevMonthStats.add(Calendar.DAY_OF_MONTH, 1);
                }

                // -1 signals "no previous data". Otherwise the previous average is at least 1,
                // because only positive scores are summed, so the division below never divides by
                // zero.
                previousAverageScore = previousValidDays > 0 ? previousTotalScore / previousValidDays : -1;

                boolean validComparison = previousAverageScore >= 0;
                
                // Percent change rounded to an int. For example, 85 now against 80 before gives 5
                // / 80 * 100 = 6.25, which becomes 6. With no previous data the rate is 0 and
                // valid is false.
                int changeRate = validComparison 
                        ? (int) Math.round((averageScore - previousAverageScore) / (double) previousAverageScore * 100)
                        : 0;

                statistics.histogram = sleepScores;
                statistics.times = timestamps;
                // minimum holds the current average and maximum holds the change rate; the fields
                // are reused for these values.
                statistics.minimum = averageScore;
                statistics.maximum = changeRate;
                statistics.valid = validComparison;
            } else {
                statistics = null;
            }

            chartComponents.loader = statistics;

            Counters statsDisplay = new Counters();
            Calendar dayCount = CalendarUtils.formatDateLocalized(dateFilter);
            d_2.p(dayCount);
            int statsDayCount = ((Calendar)dayCount).getActualMaximum(Calendar.DAY_OF_MONTH);

            int[] efficiencyValues = new int[statsDayCount];
            long[] dayTimestamps = new long[statsDayCount];
            int validDays2 = 0;
            int totalEfficiency = 0;

            for (int i4 = 0; i4 < statsDayCount; i4++) {
                ReportOuterClass.Report validNights = reportMap.get(dayCount.getTime());
                dayTimestamps[i4] = ((java.util.Calendar) dayCount).getTimeInMillis();

                if (validNights != null && validNights.getData() != null) {
                    // Efficiency is scaled by 100 and floored, so 0.876 becomes 87. Any result of
                    // 0 or below counts as missing and is stored as -1.
                    int efficiency = (int) Math.floor(validNights.getData().getSleepEfficiency() * 100.0);
                    
                    if (efficiency > 0) {
                        efficiencyValues[i4] = efficiency;
                        totalEfficiency += efficiency;
                        validDays2++;
                    } else {
                        efficiencyValues[i4] = -1;
                    }
                } else {
                    efficiencyValues[i4] = -1;
                }

                dayCount.add(Calendar.DAY_OF_MONTH, 1);
            }

            // Same integer averaging as the scores: for example 87, 90 and 93 give 270 / 3 = 90.
            int avgEfficiency = validDays2 > 0 ? totalEfficiency / validDays2 : 0;

            if (avgEfficiency != 0) {
                dayCount = CalendarUtils.formatDateLocalized(dateFilter);
                // prevMonthStart now points at the same calendar object as dayCount. Both move
                // together, which is harmless because dayCount is no longer read.
                prevMonthStart = (Calendar) dayCount;
                prevMonthStart.add(Calendar.MONTH, -1);
                d_2.p(prevMonthStart);

                int prevMonthDayCount = prevMonthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
                int prevValidDays = 0;
                int prevTotalEfficiency = 0;
                int prevAvgEfficiency;

                for (int d = 0; d < prevMonthDayCount; d++) {
                    ReportOuterClass.Report iHad = reportMap.get(prevMonthStart.getTime());
                    if (iHad != null && iHad.getData() != null) {
                        int efficiency = (int) Math.floor(iHad.getData().getSleepEfficiency() * 100.0);
                        if (efficiency > 0) {
                            prevTotalEfficiency += efficiency;
                            prevValidDays++;
                        }
                    }
                    prevMonthStart.add(Calendar.DAY_OF_MONTH, 1);
                }

                // -1 marks a previous month with no positive efficiency. Otherwise the value is at
                // least 1, so the percent change below never divides by zero.
                prevAvgEfficiency = prevValidDays > 0 ? prevTotalEfficiency / prevValidDays : -1;

                boolean validComparison2 = prevAvgEfficiency >= 0;
                int changeRate2 = validComparison2
                        ? (int) Math.round((avgEfficiency - prevAvgEfficiency) / (double) prevAvgEfficiency * 100)
                        : 0;

                statsDisplay.buckets = efficiencyValues;
                statsDisplay.timestamps = dayTimestamps;
                // hits carries the current average efficiency, misses the percent change and dirty
                // whether that change is valid.
                statsDisplay.hits = avgEfficiency;
                statsDisplay.misses = changeRate2;
                statsDisplay.dirty = validComparison2;
            } else {
                statsDisplay = null;
            }

            chartComponents.binder = statsDisplay;

            Index trendData = new Index();

            Calendar trendDate = CalendarUtils.formatDateLocalized(dateFilter);
            d_2.p(trendDate);

            int trendDayCount = ((Calendar)trendDate).getActualMaximum(Calendar.DAY_OF_MONTH);

            // Four stage series in whole minutes (awake after sleep onset, REM, core and deep),
            // each -1 on nights with no stage data.
            int[] wasoValues = new int[trendDayCount];
            int[] remSleepValues = new int[trendDayCount];
            int[] coreSleepValues = new int[trendDayCount];
            int[] deepSleepValues = new int[trendDayCount];
            long[] trendTimestamps = new long[trendDayCount];

            int validDays3 = 0;
            int totalDuration = 0;

            for (int j2 = 0; j2 < trendDayCount; j2++) {
                ReportOuterClass.Report day = reportMap.get(trendDate.getTime());
                trendTimestamps[j2] = ((java.util.Calendar) trendDate).getTimeInMillis();

                if (day != null && day.getData() != null) {
                    long wasoSeconds = day.getData().getWaso().getSeconds();
                    long remSleepSeconds = day.getData().getRemSleepDuration().getSeconds();
                    long coreSleepSeconds = day.getData().getCoreSleepDuration().getSeconds();
                    long deepSleepSeconds = day.getData().getDeepSleepDuration().getSeconds();

                    // A night counts if any stage is positive, so a night with only REM minutes
                    // still gives zeros for the other stages, not -1.
                    if (wasoSeconds > 0 || remSleepSeconds > 0 || coreSleepSeconds > 0 || deepSleepSeconds > 0) {
                        // Integer division truncates, so 5,999 seconds becomes 99 minutes.
                        wasoValues[j2] = (int) (wasoSeconds / 60);
                        remSleepValues[j2] = (int) (remSleepSeconds / 60);
                        coreSleepValues[j2] = (int) (coreSleepSeconds / 60);
                        deepSleepValues[j2] = (int) (deepSleepSeconds / 60);
                        // The night total includes awake time as well as the three sleep stages.
                        totalDuration += wasoValues[j2] + remSleepValues[j2] + coreSleepValues[j2] + deepSleepValues[j2];
                        validDays3++;
                    } else {
                        wasoValues[j2] = -1;
                        remSleepValues[j2] = -1;
                        coreSleepValues[j2] = -1;
                        deepSleepValues[j2] = -1;
                    }
                } else {
                    wasoValues[j2] = -1;
                    remSleepValues[j2] = -1;
                    coreSleepValues[j2] = -1;
                    deepSleepValues[j2] = -1;
                }

                trendDate.add(Calendar.DAY_OF_MONTH, 1);
            }

            int avgDuration = 0;

            if (validDays3 != 0) {
                avgDuration = totalDuration / validDays3;
            } else {
                // With no valid nights the model is nulled here, and the validDays3 check below
                // keeps it from being filled in.
                trendData = null;
            }

            // Formats the average night as hours and minutes: 452 minutes gives "7h32m". No zero
            // padding is used, so 425 gives "7h5m".
            String label = new StringBuilder().append(avgDuration / 60).append("h").append(avgDuration % 60).append("m").toString();

            if (validDays3 != 0) {
                trendDate = CalendarUtils.formatDateLocalized(dateFilter);
                prevMonthStart = (Calendar) trendDate;

                prevMonthStart.add(Calendar.MONTH, -1);
                d_2.p(prevMonthStart);

                int prevDurationDayCount = prevMonthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
                int prevValidDays = 0;
                int prevTotalDuration = 0;
                int prevDuration = 0;

                for (int d = 0; d < prevDurationDayCount; d++) {
                    ReportOuterClass.Report day = reportMap.get(prevMonthStart.getTime());

                    if (day != null && day.getData() != null) {
                        long wasoSec = day.getData().getWaso().getSeconds();
                        long remSec = day.getData().getRemSleepDuration().getSeconds();
                        long coreSec = day.getData().getCoreSleepDuration().getSeconds();
                        long deepSec = day.getData().getDeepSleepDuration().getSeconds();

                        if (wasoSec > 0 || remSec > 0 || coreSec > 0 || deepSec > 0) {
                            int waso = (int) (wasoSec / 60);
                            int rem = (int) (remSec / 60);
                            int core = (int) (coreSec / 60);
                            int deep = (int) (deepSec / 60);
                            prevTotalDuration += waso + rem + core + deep;
                            prevValidDays++;
                        }
                    }

                    prevMonthStart.add(Calendar.DAY_OF_MONTH, 1);
                }

                // Previous-month average uses the same any-stage-positive rule. -1 means no
                // comparable nights, which sets enabled to false and change to 0.
                prevDuration = prevValidDays > 0 ? prevTotalDuration / prevValidDays : -1;
                boolean isValid = prevDuration >= 0;
                // For example 450 minutes now against 420 before gives 30 / 420 * 100 = 7.14,
                // which becomes 7.
                int change = isValid ? (int) Math.round((avgDuration - prevDuration) / (double) prevDuration * 100) : 0;

                trendData.firstIds = wasoValues;
                trendData.secondIds = remSleepValues;
                trendData.thirdIds = coreSleepValues;
                trendData.fourthIds = deepSleepValues;
                trendData.offsets = trendTimestamps;
                trendData.label = label;
                trendData.count = change;
                trendData.hasPrevious = isValid;
            } else {
                trendData = null;
            }

            chartComponents.presenter = trendData;

            SleepPostureStats postureStats = new SleepPostureStats();
            Calendar posDate = CalendarUtils.formatDateLocalized(dateFilter);
            d_2.p(posDate);

            int posDayCount = ((java.util.Calendar) posDate).getActualMaximum(Calendar.DAY_OF_MONTH);

            // Per-day minutes for each posture plus time off the bed, each -1 when missing, with
            // one timestamp per day.
            int[] supineValues = new int[posDayCount];
            int[] leftLateralValues = new int[posDayCount];
            int[] rightLateralValues = new int[posDayCount];
            int[] proneValues = new int[posDayCount];
            int[] offBedValues = new int[posDayCount];
            int[] otherValues = new int[posDayCount];
            long[] posTimestamps = new long[posDayCount];

            int validDays4 = 0;
            int totalPosDuration = 0;
            int totalOffBedCount = 0;

            for (int idx = 0; idx < posDayCount; idx++) {
                ReportOuterClass.Report report = (ReportOuterClass.Report) reportMap.get(posDate.getTime());
                posTimestamps[idx] = ((java.util.Calendar) posDate).getTimeInMillis();

                if (report != null && report.getData() != null) {
                    // Without posture data every posture slot is -1, but off-bed minutes and the
                    // off-bed count are still read below from the same day's data.
                    if (report.getData().hasSleepPostureData()) {
                        SleepPostureOuterClass.SleepPostureData posData = report.getData().getSleepPostureData();
                        long supineSec = posData.getSupineDuration().getSeconds();
                        long leftLateralSec = posData.getLeftLateralDuration().getSeconds();
                        long rightLateralSec = posData.getRightLateralDuration().getSeconds();
                        long proneSec = posData.getProneDuration().getSeconds();
                        long otherSec = posData.getOtherDuration().getSeconds();

                        // Once any posture is positive, the others are kept as they are, including
                        // zeros, so a 0 here means "measured, none" rather than missing.
                        if (supineSec > 0 || leftLateralSec > 0 || rightLateralSec > 0 || proneSec > 0 || otherSec > 0) {
                            supineValues[idx] = (int) (supineSec / 60L);
                            leftLateralValues[idx] = (int) (leftLateralSec / 60L);
                            rightLateralValues[idx] = (int) (rightLateralSec / 60L);
                            proneValues[idx] = (int) (proneSec / 60L);
                            otherValues[idx] = (int) (otherSec / 60L);
                        } else {
                            supineValues[idx] = -1;
                            leftLateralValues[idx] = -1;
                            rightLateralValues[idx] = -1;
                            proneValues[idx] = -1;
                            otherValues[idx] = -1;
                        }
                    } else {
                        supineValues[idx] = -1;
                        leftLateralValues[idx] = -1;
                        rightLateralValues[idx] = -1;
                        proneValues[idx] = -1;
                        otherValues[idx] = -1;
                    }

                    // Off-bed minutes must be positive to count. A night with posture data but no
                    // off-bed time therefore gets -1 here and is left out of the average below.
                    long offBedSec = report.getData().getOffBedDuration().getSeconds();
                    if (offBedSec > 0) {
                        offBedValues[idx] = (int) (offBedSec / 60L);
                    } else {
                        offBedValues[idx] = -1;
                    }

                    // The off-bed count is summed for every day that has data, whether or not that
                    // day qualifies for the duration average.
                    totalOffBedCount += report.getData().getOffBedCount();

                    // A day enters the average only when all six values are present. For example,
                    // 300 supine, 60 left, 40 right, 0 prone, 10 off-bed and 5 other make a
                    // 415-minute day.
                    if (supineValues[idx] != -1 && leftLateralValues[idx] != -1
                            && rightLateralValues[idx] != -1 && proneValues[idx] != -1
                            && offBedValues[idx] != -1 && otherValues[idx] != -1) {
                        int dailyTotal = supineValues[idx] + leftLateralValues[idx]
                                + rightLateralValues[idx] + proneValues[idx]
                                + offBedValues[idx] + otherValues[idx];
                        totalPosDuration += dailyTotal;
                        validDays4++;
                    }
                } else {
                    supineValues[idx] = -1;
                    leftLateralValues[idx] = -1;
                    rightLateralValues[idx] = -1;
                    proneValues[idx] = -1;
                    offBedValues[idx] = -1;
                    otherValues[idx] = -1;
                }

                posDate.add(Calendar.DAY_OF_MONTH, 1);
            }

            // No fully measured day means no posture chart at all.
            if (validDays4 == 0) {
                postureStats = null;
            } else {
                int avgPosDuration = totalPosDuration / validDays4;
                // Same "XhYm" format as the stage label: an average of 415 minutes gives "6h55m".
                String posLabel = (avgPosDuration / 60) + "h" + (avgPosDuration % 60) + "m";

                postureStats.supineMinutes = supineValues;
                postureStats.leftLateralMinutes = leftLateralValues;
                postureStats.rightLateralMinutes = rightLateralValues;
                postureStats.proneMinutes = proneValues;
                postureStats.offBedMinutes = offBedValues;
                postureStats.otherMinutes = otherValues;
                postureStats.timestamps = posTimestamps;
                postureStats.averageLabel = posLabel;
                postureStats.offBedCount = totalOffBedCount;
            }

            chartComponents.adapter = postureStats;

            Tag sleepTime = new Tag();
            Calendar sleepTimeDate = CalendarUtils.formatDateLocalized(dateFilter);
            d_2.p(sleepTimeDate);

            int sleepTimeDayCount = ((Calendar)sleepTimeDate).getActualMaximum(Calendar.DAY_OF_MONTH);

            // Sleep-on and sleep-off instants per day in epoch milliseconds. 0 marks a day without
            // both times, and the checks below rely on that.
            long[] sleepStartTimes = new long[sleepTimeDayCount];
            long[] sleepEndTimes = new long[sleepTimeDayCount];

            int validDaysCount = 0;

            for (int j = 0; j < sleepTimeDayCount; j++) {
                ReportOuterClass.Report lastSleep = reportMap.get(sleepTimeDate.getTime());

                if (lastSleep != null && lastSleep.getData() != null) {
                    // Both instants are needed; a night with only one of them is treated the same
                    // as a missing night.
                    if (lastSleep.getData().hasSon() && lastSleep.getData().hasSoff()) {
                        // Seconds become milliseconds and nanos are cut to whole milliseconds, so
                        // 1.5 seconds plus 250,000,000 nanos gives 1,500 + 250 = 1,750.
                        sleepStartTimes[j] = (lastSleep.getData().getSon().getSeconds() * 1000L) + (lastSleep.getData().getSon().getNanos() / 1000000);
                        sleepEndTimes[j] = (lastSleep.getData().getSoff().getSeconds() * 1000L) + (lastSleep.getData().getSoff().getNanos() / 1000000);
                        validDaysCount++;
                    } else {
                        sleepStartTimes[j] = 0L;
                        sleepEndTimes[j] = 0L;
                    }
                } else {
                    sleepStartTimes[j] = 0L;
                    sleepEndTimes[j] = 0L;
                }

                sleepTimeDate.add(Calendar.DAY_OF_MONTH, 1);
            }

            if (validDaysCount == 0) {
                sleepTime = null;
            } else {
                if (validDaysCount != 0) {
                    long totalSleepStartMinutes = 0L;
                    long totalSleepEndMinutes = 0L;
                    int validSleepDays = 0;

                    for (int i8 = 0; i8 < sleepTimeDayCount; i8++) {
                        if (sleepStartTimes[i8] > 0 && sleepEndTimes[i8] > 0) {
                            Calendar sleepStartCal = Calendar.getInstance();
                            sleepStartCal.setTimeInMillis(sleepStartTimes[i8]);
                            // Converts each instant to minutes past midnight in the device's
                            // default time zone: 23:30 becomes 23 * 60 + 30 = 1410.
                            int startMinutes = sleepStartCal.get(Calendar.HOUR_OF_DAY) * 60 + sleepStartCal.get(Calendar.MINUTE);
                            totalSleepStartMinutes += startMinutes;

                            Calendar sleepEndCal = Calendar.getInstance();
                            sleepEndCal.setTimeInMillis(sleepEndTimes[i8]);
                            int endMinutes = sleepEndCal.get(Calendar.HOUR_OF_DAY) * 60 + sleepEndCal.get(Calendar.MINUTE);
                            totalSleepEndMinutes += endMinutes;

                            validSleepDays++;
                        }
                    }
                    if (validSleepDays != 0) {
                        long avgSleepStartMinutes = totalSleepStartMinutes / validSleepDays;
                        long avgSleepEndMinutes = totalSleepEndMinutes / validSleepDays;

                        String.format("%02d:%02d-%02d:%02d",
                                (int) (avgSleepStartMinutes / 60), (int) (avgSleepStartMinutes % 60),
                                (int) (avgSleepEndMinutes / 60), (int) (avgSleepEndMinutes % 60));
                    }
                }

                // Calculate sleep time spread/variation
                double spreadStdDevMinutes = 50;

                // Every month has at least 28 days, so this check always passes. The fallback
                // value only applies when the 30 call returns null.
                if (sleepTimeDayCount >= 2) {
                    // TrendStatistics.getSleepTimeSpread is called with 30, then 20, then 10. A
                    // null result at any step stops the chain and the values already found are
                    // blended.
                    Double stdDev30 = TrendStatistics.getSleepTimeSpread(sleepStartTimes, sleepEndTimes, 30);

                    if (stdDev30 != null) {
                        Double stdDev20 = TrendStatistics.getSleepTimeSpread(sleepStartTimes, sleepEndTimes, 20);

                        if (stdDev20 == null) {
                            spreadStdDevMinutes = stdDev30;
                        } else {
                            Double stdDev10 = TrendStatistics.getSleepTimeSpread(sleepStartTimes, sleepEndTimes, 10);

                            if (stdDev10 != null) {
                                // With all three values the blend leans most on the last one. For
                                // example, 40, 30 and 20 give 8 + 9 + 10 = 27 minutes, which is
                                // "regular".
                                spreadStdDevMinutes = (stdDev30 * 0.2) + (stdDev20 * 0.3) + (stdDev10 * 0.5);
                            } else {
                                // With two values the 20 result weighs 0.7: for example 40 and 30
                                // give 12 + 21 = 33 minutes, which is "good".
                                spreadStdDevMinutes = (stdDev30 * 0.3) + (stdDev20 * 0.7);
                            }
                        }
                    }
                }

                String spreadDescription;

                // Bands in minutes: 0 to 30 is regular, up to 60 good, up to 120 fair and anything
                // above irregular. A negative value fails the first test and lands in "good".
                if (spreadStdDevMinutes >= 0 && spreadStdDevMinutes <= 30) {
                    spreadDescription = d_2.a.getResources().getString(R.string.stddev_range_regular);
                } else if (spreadStdDevMinutes <= 60) {
                    spreadDescription = d_2.a.getResources().getString(R.string.stddev_range_good);
                } else if (spreadStdDevMinutes <= 120) {
                    spreadDescription = d_2.a.getResources().getString(R.string.stddev_range_fair);
                } else {
                    spreadDescription = d_2.a.getResources().getString(R.string.stddev_range_irregular);
                }

                // Only the raw arrays and the spread description are stored in the model.
                sleepTime.starts = sleepStartTimes;
                sleepTime.ends = sleepEndTimes;
                sleepTime.name = spreadDescription;
            }

            chartComponents.data = sleepTime;

            float averageBdi;
            float bdiSum;

            Measurement sleepBDI = new Measurement();
            Calendar reportDates3 = CalendarUtils.formatDateLocalized(dateFilter);
            d_2.p(reportDates3);

            int maxIndex = ((java.util.Calendar) reportDates3).getActualMaximum(Calendar.DAY_OF_MONTH);

            // Daily BDI as a float. Unlike the other metrics, 0 is a valid value here and only
            // negative values or missing data become -1.
            float[] bdiValues = new float[maxIndex];
            long[] timestamps2 = new long[maxIndex];
            averageBdi = 0.0F;
            bdiSum = 0.0F;
            int validDays5 = 0;

            for (int i5 = 0; i5 < maxIndex; i5++) {
                ReportOuterClass.Report report = (ReportOuterClass.Report) reportMap.get(reportDates3.getTime());
                timestamps2[i5] = ((java.util.Calendar) reportDates3).getTimeInMillis();

                if (report != null && report.getData() != null) {
                    if (report.getData().hasBdiData()) {
                        float bdiScoreValue = report.getData().getBdiData().getBdi();

                        if (bdiScoreValue >= 0.0F) {
                            bdiValues[i5] = bdiScoreValue;
                            bdiSum += bdiScoreValue;
                            validDays5++;
                        } else {
                            bdiValues[i5] = -1.0F;
                        }
                    } else {
                        bdiValues[i5] = -1.0F;
                    }
                } else {
                    bdiValues[i5] = -1.0F;
                }
                reportDates3.add(Calendar.DAY_OF_MONTH, 1);
            }

            if (validDays5 == 0) {
                sleepBDI = null;
            } else {
                if (validDays5 != 0) {
                    // The mean is taken in float without truncation: 10, 12 and 14 give 12.0.
                    averageBdi = bdiSum / validDays5;
                }

                Calendar prevBdiDate = CalendarUtils.formatDateLocalized(dateFilter);
                prevBdiDate.add(Calendar.MONTH, -1);
                d_2.p(prevBdiDate);

                int prevBdiDayCount = ((Calendar)prevBdiDate).getActualMaximum(Calendar.DAY_OF_MONTH);
                int prevBdiDays = 0;
                float prevBdiTotal = 0.0F;

                for (int i8 = 0; i8 < prevBdiDayCount; i8++) {
                    ReportOuterClass.Report iHad3 = reportMap.get(((Calendar)prevBdiDate).getTime());

                    if (iHad3 != null && iHad3.getData() != null && iHad3.getData().hasBdiData()) {
                        float bdi = iHad3.getData().getBdiData().getBdi();

                        if (bdi >= 0.0F) {
                            prevBdiTotal += bdi;

                            prevBdiDays++;
                        }
                    }

                    ((Calendar) prevBdiDate).add(Calendar.DAY_OF_MONTH, 1);
                }

                // bdiSum is reused here to hold the previous month's average, or -1 when that
                // month has no non-negative readings.
                bdiSum = prevBdiDays > 0 ? prevBdiTotal / prevBdiDays : -1.0F;

                // A previous average of exactly 0 still counts as previous data, so the absolute
                // difference below is still computed.
                boolean hasPreviousData = bdiSum >= 0.0F;
                float bdiChange = 0.0F;

                if (hasPreviousData) {
                    // An absolute difference, not a percentage: 12.5 now against 10 before gives
                    // 2.5.
                    bdiChange = averageBdi - bdiSum;
                    Math.round(bdiChange / bdiSum * 100.0F);
                }

                sleepBDI.average = averageBdi;
                sleepBDI.difference = bdiChange;
                sleepBDI.values = bdiValues;
                sleepBDI.timestamps = timestamps2;
                sleepBDI.hasPrevious = hasPreviousData;
            }

            chartComponents.state = sleepBDI;

            // The components are cached before the flag is cleared and before the listener is
            // called, so anything the listener triggers already finds the new entry.
            repository.reportCache.put(this.key, chartComponents);
            repository.chartCache.put(this.key, false);
            this.listener.d(chartComponents);
        } else {
            // The flag is cleared here too, so a failed request never leaves the key marked in
            // chartCache.
            this.repository.chartCache.put(this.key, false);
            // Only codes 400 through 499 get the message that carries the code. Every other
            // non-success status gets the message that carries the response text.
            this.listener.c(response.code() >= 400 && response.code() < 500 ? d_2.a.getString(R.string.get_reports_request_error, response.code()) : d_2.a.getString(R.string.get_reports_request_unexpected, response.message()));
        }
    }
}
