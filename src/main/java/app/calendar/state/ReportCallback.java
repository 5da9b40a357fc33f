/*
 * Turns a successful sleep-report response into a MonthComponents of weekly sections, and turns a
 * failed or unsuccessful call into an error message. onResponse first builds a fourteen-day map
 * that runs from one week before date to six days after it, and keeps at most one report per day.
 * Each section then reads the seven days from date onward, and most of them also read the seven
 * days before to give a comparison. On success the result is stored in the repository cache under
 * requestId before callback.d receives it. Every path clears the repository's loading flag for
 * requestId, and the error paths pass a message to callback.c.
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
import com.google.gson.Gson;
import com.smarthome.net.mix.SmartHomeCall;

import elvovio.sleepal_app.sleep_posture.v1.SleepPostureOuterClass;
import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The four fields hold everything the two callback methods use, so the class keeps no other state
 * between the request and its response.
 */
public final class ReportCallback implements Callback {
    /**
     * Its cache and loadingFlags maps are written under requestId. Both outcomes write
     * loadingFlags, and only a successful response writes cache.
     */
    public final /* synthetic */ ScoreSeries repository;
    /**
     * Key under which this request's loading flag and cached result are kept in the repository
     * maps.
     */
    public final /* synthetic */ int requestId;
    /**
     * Receives c with a message string on failure or an unsuccessful response, or d with the
     * finished MonthComponents on success.
     */
    public final /* synthetic */ c1_2 callback;

    /**
     * Anchor day of the request. The current week starts here and the previous week starts exactly
     * one week earlier, both after the same d_2.p call.
     */
    public final /* synthetic */ Date date;

    /**
     * Stores the arguments as given, with no checks or copies.
     */
    public ReportCallback(ScoreSeries repos, Date date, int requestId, c1_2 cb) {
        this.repository = repos;
        this.date = date;
        this.requestId = requestId;
        this.callback = cb;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // The loading flag is cleared before the callback runs. The throwable's message is then
        // formatted into a string resource and handed to callback.c.
        t.printStackTrace();
        this.repository.loadingFlags.put(this.requestId, false);
        String errorMsg = d_2.a.getString(2131951984, new Object[]{t.getMessage()});
        this.callback.c(errorMsg);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Retrofit's isSuccessful means an HTTP code from 200 to 299. Any other code skips this
        // block and goes to the error handling below.
        if (response.isSuccessful()) {
            // The body may be null even on success. The check further down then leaves every day
            // of the window empty, so every section becomes null.
            ReportOuterClass.Reports body = (ReportOuterClass.Reports) response.body();

            Calendar c;
            int d;

            // Extract report list
            MonthComponents result = new MonthComponents();
            // The keys are fixed to the fourteen-day window before any report is read, and a null
            // value means no usable report for that day.
            LinkedHashMap<Date, ReportOuterClass.Report> reportMap = new LinkedHashMap<>();

            // Example: for a date on Wednesday the 10th, the keys run from Wednesday the 3rd to
            // Tuesday the 16th. Entries 0 to 6 form the previous week and entries 7 to 13 the
            // current week.
            Calendar monthStart = CalendarUtils.calendarOf(date);
            monthStart.add(Calendar.WEEK_OF_YEAR, -1);
            d_2.p(monthStart);
            // Fourteen keys cover two whole weeks: the comparison week and the week being
            // reported.
            for(int i = 0; i < 7*2; i++) {
                reportMap.put(monthStart.getTime(), null);
                monthStart.add(Calendar.DAY_OF_MONTH, 1);
            }

            if (body != null && body.getReportsList() != null && !body.getReportsList().isEmpty()) {
                for (ReportOuterClass.Report item : body.getReportsList()) {
                    // Reports with no meta, no data or no sleep-off timestamp cannot be placed on
                    // a day, so they are skipped.
                    if (item.getMeta() == null || item.getData() == null || item.getData().getSoff() == null) {
                        continue;
                    }
                    // A report is filed under the day its sleep-off time falls on, so a night that
                    // starts on the 9th and ends on the 10th counts for the 10th.
                    final long millis = item.getData().getSoff().getSeconds() * 1000L;
                    c = CalendarUtils.newCalendar();
                    c.setTimeInMillis(millis);
                    // d_2.p is applied here just as it was to the window keys, so the map lookup
                    // compares dates built the same way.
                    d_2.p(c);
                    final Date key = c.getTime();

                    // Reports whose day lies outside the fourteen-day window are dropped rather
                    // than added as new keys.
                    if (!reportMap.containsKey(key)) {
                        continue;
                    }
                    final ReportOuterClass.Report current = reportMap.get(key);
                    // When several reports fall on one day, ReportUtils.shouldReplace chooses
                    // which one stays. On the first report for a day, current is the null
                    // placeholder.
                    if (ReportUtils.shouldReplace(current, item)) {
                        reportMap.put(key, item);
                    }
                }
            }

            // Compare this week with the previous one
            Range rangeResult = new Range();

            // First section: the week-over-week comparison, built from the ScoreSeries helpers for
            // score, efficiency and duration.
            c = CalendarUtils.calendarOf(date);
            d_2.p(c);
            // Each helper call gets its own clone of the current week start, so the calendar c
            // itself is never passed on.
            Calendar prevWeekStart = (Calendar) c.clone();
            prevWeekStart.add(Calendar.WEEK_OF_YEAR, -1);
            int prevWeekRecords = ScoreSeries.getAverageSleepScore(reportMap, prevWeekStart);
            prevWeekStart = (Calendar) c.clone();
            prevWeekStart.add(Calendar.WEEK_OF_YEAR, -1);
            int prevWeekScore = ScoreSeries.getAverageSleepEfficiency(reportMap, prevWeekStart);
            prevWeekStart = (Calendar) c.clone();
            prevWeekStart.add(Calendar.WEEK_OF_YEAR, -1);
            String prevWeekLabel = ScoreSeries.formatAverageSleepDuration(reportMap, prevWeekStart);

            int currentWeekRecords = ScoreSeries.getAverageSleepScore(reportMap, (Calendar) c.clone());
            int currentWeekScore = ScoreSeries.getAverageSleepEfficiency(reportMap, (Calendar) c.clone());
            String currentWeekLabel = ScoreSeries.formatAverageSleepDuration(reportMap, (Calendar) c.clone());

            // If the current week's average score is zero, including a week with no reports, the
            // whole section is null and the previous week is ignored.
            if (currentWeekRecords == 0) {
                rangeResult = null;
            } else {

                // The row fields take the current week's values and the col fields take the
                // previous week's. The key fields take the duration labels.
                rangeResult.startRow = currentWeekRecords;
                rangeResult.endRow = currentWeekScore;
                rangeResult.startKey = currentWeekLabel;

                rangeResult.startCol = prevWeekRecords;
                rangeResult.endCol = prevWeekScore;
                rangeResult.endKey = prevWeekLabel;
            }
            result.cache = rangeResult;

            Stats statsResult = new Stats();
            c = CalendarUtils.calendarOf(date);
            d_2.p(c);

            // Second section: daily sleep scores for the current week, with d as the day index
            // from 0 to 6.
            d = 0;
            int todayStatsRecordCount = 0;
            int todayStatsTotal = 0;
            int[] statsScores = new int[7];
            long[] statsTimestamps = new long[7];
            while (d < 7) {
                ReportOuterClass.Report r = reportMap.get(c.getTime());
                statsTimestamps[d] = c.getTimeInMillis();
                // Only a positive score counts. Any other day gets -1, so a missing day can be
                // told apart from real data and is left out of the average.
                if (r != null && r.getData() != null && r.getData().getSleepScore() > 0) {
                    statsScores[d] = r.getData().getSleepScore();
                    todayStatsRecordCount++;
                    todayStatsTotal += statsScores[d];
                } else statsScores[d] = -1;
                c.add(Calendar.DAY_OF_MONTH, 1);
                d++;
            }
            // The count variable is reused to hold the integer average. Example: scores 80, 71 and
            // two missing days give 151 / 2 = 75.
            todayStatsRecordCount = todayStatsRecordCount == 0 ? 0 : todayStatsTotal / todayStatsRecordCount;
            // A zero average makes the section null, and the previous week is then never read.
            if (todayStatsRecordCount == 0) {
                statsResult = null;
            } else {
                int weekStatsCount = 0;
                int weekStatsTotal = 0;

                // Walks the previous week's seven days, using the same rule for which days count.
                Calendar endPrevWeek = CalendarUtils.calendarOf(date);
                endPrevWeek.add(Calendar.WEEK_OF_YEAR, -1);
                d_2.p(endPrevWeek);

                d = 0;
                while (d < 7) {
                    ReportOuterClass.Report r = reportMap.get(endPrevWeek.getTime());
                    if (r != null && r.getData() != null && r.getData().getSleepScore() > 0) {
                        weekStatsTotal += r.getData().getSleepScore();
                        weekStatsCount++;
                    }
                    endPrevWeek.add(Calendar.DAY_OF_MONTH, 1);
                    d++;
                }
                // -1 marks a previous week with no scored days. Otherwise this variable now holds
                // that week's integer average.
                weekStatsTotal = weekStatsCount == 0 ? -1 : weekStatsTotal / weekStatsCount;
                boolean statsHasPrev = weekStatsTotal >= 0;

                // The percent change is rounded. Example: a current average of 75 against 60 gives
                // (15 / 60) × 100 = 25, and with no previous week it stays 0.
                int statsDelta = statsHasPrev
                        ? (int) Math.round((((double) (todayStatsRecordCount - weekStatsTotal) / weekStatsTotal) * 100.0))
                        : 0;
                // histogram and times are index-aligned: slot i holds the score for the day whose
                // start time is times[i].
                statsResult.histogram = statsScores;
                statsResult.times = statsTimestamps;
                statsResult.minimum = todayStatsRecordCount;
                statsResult.maximum = statsDelta;
                statsResult.valid = statsHasPrev;

            }

            result.loader = statsResult;

            // Third section: sleep efficiency as whole percentages for the current week, compared
            // with the previous week.
            Counters countersResult = new Counters();
            Calendar scEnd = CalendarUtils.calendarOf(date);
            d_2.p(scEnd);
            int scRecords = 0;
            int scScore = 0;
            int[] efficiencyScores = new int[7];
            long[] efficiencyTimestamps = new long[7];
            for (int i = 0; i < 7; i++) {
                ReportOuterClass.Report r = reportMap.get(scEnd.getTime());
                efficiencyTimestamps[i] = scEnd.getTimeInMillis();
                if (r != null && r.getData() != null) {
                    // The fraction is scaled and floored. Example: 0.873 becomes 87. Any value
                    // below 0.01 floors to 0 or less and counts as missing.
                    int eff = (int) Math.floor(r.getData().getSleepEfficiency() * 100);
                    if (eff > 0) {
                        efficiencyScores[i] = eff;
                        scRecords++;
                        scScore += efficiencyScores[i];
                    } else {
                        efficiencyScores[i] = -1;
                    }
                } else {
                    efficiencyScores[i] = -1;

                }
                scEnd.add(Calendar.DAY_OF_MONTH, 1);
            }
            // The integer average of the counted days. Zero means no day counted, and the section
            // is then null.
            scRecords = scRecords == 0 ? 0 : scScore / scRecords;
            if (scRecords == 0) {
                countersResult = null;
            } else {
                Calendar scPrevWeekEnd = CalendarUtils.calendarOf(date);
                scPrevWeekEnd.add(Calendar.WEEK_OF_YEAR, -1);
                d_2.p(scPrevWeekEnd);

                int scPrevWeekRecords = 0;
                int scPrevWeekEffs = 0;

                for (int i = 0; i < 7; i++) {
                    ReportOuterClass.Report r = reportMap.get(scPrevWeekEnd.getTime());
                    if (r != null && r.getData() != null) {
                        int eff = (int) Math.floor(r.getData().getSleepEfficiency() * 100);
                        if (eff > 0) {
                            scPrevWeekEffs += eff;
                            scPrevWeekRecords++;
                        }
                    }
                    scPrevWeekEnd.add(Calendar.DAY_OF_MONTH, 1);
                }
                // -1 means the previous week had no efficiency above zero. Otherwise this variable
                // holds that week's average.
                scPrevWeekEffs = scPrevWeekRecords == 0 ? -1 : scPrevWeekEffs / scPrevWeekRecords;
                boolean scHasPrev = scPrevWeekEffs >= 0;
                // Same rounded percent change as the score section. Example: 80 against 75 gives
                // round(6.67) = 7.
                int scDelta = scHasPrev
                        ? (int) Math.round((((double) (scRecords - scPrevWeekEffs) / scPrevWeekEffs) * 100.0))
                        : 0;

                countersResult.buckets = efficiencyScores;
                countersResult.timestamps = efficiencyTimestamps;
                // hits carries the current average, misses the percent change and dirty whether a
                // previous week existed.
                countersResult.hits = scRecords;
                countersResult.misses = scDelta;
                countersResult.dirty = scHasPrev;

            }

            result.binder = countersResult;

            // Fourth section: four per-day durations, each converted from seconds to whole
            // minutes, plus their average daily total.
            Index indexResult = new Index();
            Calendar srEnd = CalendarUtils.calendarOf(date);
            d_2.p(srEnd);
            int srRecords = 0;
            int srScore = 0;
            int[] wasoMinutesArray = new int[7];
            int[] remSleepDurationArray = new int[7];
            int[] deepCoreSleepDurationArray = new int[7];
            int[] deepSleepDurationArray = new int[7];
            long[] srTimestamps = new long[7];

            for (int i = 0; i < 7; i++) {
                ReportOuterClass.Report r = reportMap.get(srEnd.getTime());
                srTimestamps[i] = srEnd.getTimeInMillis();
                if (r != null && r.getData() != null) {
                    long wasoSeconds = r.getData().getWaso().getSeconds();
                    long remSleepDuration = r.getData().getRemSleepDuration().getSeconds();
                    long deepCoreSleepDuration = r.getData().getCoreSleepDuration().getSeconds();
                    long deepSleepDuration = r.getData().getDeepSleepDuration().getSeconds();
                    // A day counts as missing only when all four durations are zero or less. If
                    // any one of them is positive, all four are kept as computed.
                    if (wasoSeconds <= 0 && remSleepDuration <= 0 && deepCoreSleepDuration <= 0 && deepSleepDuration <= 0) {
                        wasoMinutesArray[i] = -1;
                        remSleepDurationArray[i] = -1;
                        deepCoreSleepDurationArray[i] = -1;
                        deepSleepDurationArray[i] = -1;
                    } else {
                        // Seconds are divided by 60 and truncated, so 359 seconds becomes 5
                        // minutes.
                        wasoMinutesArray[i] = (int) (wasoSeconds / 60);
                        remSleepDurationArray[i] = (int) (remSleepDuration / 60);
                        deepCoreSleepDurationArray[i] = (int) (deepCoreSleepDuration / 60);
                        deepSleepDurationArray[i] = (int) (deepSleepDuration / 60);
                        srRecords++;
                        // srScore adds up each counted day's four minute values, giving the total
                        // minutes per day.
                        srScore += (wasoMinutesArray[i] + remSleepDurationArray[i] + deepCoreSleepDurationArray[i] + deepSleepDurationArray[i]);
                    }
                } else {
                    wasoMinutesArray[i] = -1;
                    remSleepDurationArray[i] = -1;
                    deepCoreSleepDurationArray[i] = -1;
                    deepSleepDurationArray[i] = -1;
                }
                srEnd.add(Calendar.DAY_OF_MONTH, 1);
            }
            if (srRecords == 0) {
                indexResult = null;
            } else {
                long avgSl = (int) (srRecords == 0 ? 0 : srScore / srRecords);
                // Example: an average of 425 minutes gives "7h5m". The minutes are not
                // zero-padded.
                String avgSlLabel = (avgSl / 60) + "h" + (avgSl % 60) + "m";
                Calendar srPrevWeekEnd = CalendarUtils.calendarOf(date);
                srPrevWeekEnd.add(Calendar.WEEK_OF_YEAR, -1);
                d_2.p(srPrevWeekEnd);
                int srPrevWeekRecords = 0;
                int srPrevWeekScore = 0;

                for (int i = 0; i < 7; i++) {
                    ReportOuterClass.Report r = reportMap.get(srPrevWeekEnd.getTime());
                    if (r != null && r.getData() != null) {
                        long prevWasoSeconds = r.getData().getWaso().getSeconds();
                        long prevRemSleepDuration = r.getData().getRemSleepDuration().getSeconds();
                        long prevDeepCoreSleepDuration = r.getData().getCoreSleepDuration().getSeconds();
                        long prevDeepSleepDuration = r.getData().getDeepSleepDuration().getSeconds();
                        // The previous week uses the same rule, and a day counts if any of its
                        // four durations is positive.
                        if (prevWasoSeconds > 0 || prevRemSleepDuration > 0 || prevDeepCoreSleepDuration > 0 || prevDeepSleepDuration > 0) {
                            srPrevWeekScore += (int) (prevWasoSeconds / 60);
                            srPrevWeekScore += (int) (prevRemSleepDuration / 60);
                            srPrevWeekScore += (int) (prevDeepCoreSleepDuration / 60);
                            srPrevWeekScore += (int) (prevDeepSleepDuration / 60);
                            srPrevWeekRecords++;
                        }
                    }
                    srPrevWeekEnd.add(Calendar.DAY_OF_MONTH, 1);
                }
                // The count variable is reused: -1 means no previous data, otherwise it holds the
                // previous week's average daily total in minutes.
                srPrevWeekRecords = srPrevWeekRecords == 0 ? -1 : srPrevWeekScore / srPrevWeekRecords;
                boolean srPrevWeekHasValue = srPrevWeekRecords >= 0;
                // Percent change of the average total. Example: 480 against 400 minutes gives 20.
                int srDelta = srPrevWeekHasValue
                        ? (int) Math.round((((double) (avgSl - srPrevWeekRecords) / srPrevWeekRecords) * 100.0))
                        : 0;

                // The four arrays and offsets share one index per day, and -1 entries mark days
                // without data.
                indexResult.firstIds = wasoMinutesArray;
                indexResult.secondIds = remSleepDurationArray;
                indexResult.thirdIds = deepCoreSleepDurationArray;
                indexResult.fourthIds = deepSleepDurationArray;
                indexResult.offsets = srTimestamps;
                indexResult.label = avgSlLabel;
                indexResult.count = srDelta;
                indexResult.hasPrevious = srPrevWeekHasValue;
            }
            result.presenter = indexResult;

            // Fifth section: minutes per sleep posture, plus off-bed time and the off-bed count,
            // for the current week only. No previous week is read here.
            SleepPostureStats spResult;
            Calendar spEnd = CalendarUtils.calendarOf(date);
            d_2.p(spEnd);

            int[] spSupineDurationSeconds = new int[7];
            int[] spLeftLateralDurationSeconds = new int[7];
            int[] spRightLateralDurationSeconds = new int[7];
            int[] spProneDurationSeconds = new int[7];
            int[] spOffBedDurationSeconds = new int[7];
            int[] spOtherDurationSeconds = new int[7];
            long[] spTimestamps = new long[7];

            int spRecords = 0;
            int spScore = 0;
            int spOffBedCount = 0;

            for (int i = 0; i < 7; i++) {
                ReportOuterClass.Report r = reportMap.get(spEnd.getTime());
                spTimestamps[i] = spEnd.getTimeInMillis();
                if (r != null && r.getData() != null) {
                    // Without posture data, the five posture slots get -1, but off-bed duration
                    // and count are still read from the same report.
                    if (r.getData().hasSleepPostureData()) {
                        SleepPostureOuterClass.SleepPostureData sleepPostureData = r.getData().getSleepPostureData();

                        long spSupineDuration = sleepPostureData.getSupineDuration().getSeconds();
                        long spLeftLateralDuration = sleepPostureData.getLeftLateralDuration().getSeconds();
                        long spRightLateralDuration = sleepPostureData.getRightLateralDuration().getSeconds();
                        long spProneDuration = sleepPostureData.getProneDuration().getSeconds();
                        long spOtherDuration = sleepPostureData.getOtherDuration().getSeconds();

                        // The five posture values are -1 only when all of them are zero or less,
                        // and then they are -1 together.
                        if (spSupineDuration <= 0 && spLeftLateralDuration <= 0 && spRightLateralDuration <= 0 && spProneDuration <= 0 && spOtherDuration <= 0) {
                            spSupineDurationSeconds[i] = -1;
                            spLeftLateralDurationSeconds[i] = -1;
                            spRightLateralDurationSeconds[i] = -1;
                            spProneDurationSeconds[i] = -1;
                            spOtherDurationSeconds[i] = -1;
                        } else {
                            // The stored values are whole minutes, as with the other duration
                            // sections.
                            spSupineDurationSeconds[i] = (int) (spSupineDuration / 60);
                            spLeftLateralDurationSeconds[i] = (int) (spLeftLateralDuration / 60);
                            spRightLateralDurationSeconds[i] = (int) (spRightLateralDuration / 60);
                            spProneDurationSeconds[i] = (int) (spProneDuration / 60);
                            spOtherDurationSeconds[i] = (int) (spOtherDuration / 60);
                        }
                    } else {
                        spSupineDurationSeconds[i] = -1;
                        spLeftLateralDurationSeconds[i] = -1;
                        spRightLateralDurationSeconds[i] = -1;
                        spProneDurationSeconds[i] = -1;
                        spOtherDurationSeconds[i] = -1;
                    }

                    long spOffBedDuration = r.getData().getOffBedDuration().getSeconds();
                    if (spOffBedDuration > 0) {
                        spOffBedDurationSeconds[i] = (int) (spOffBedDuration / 60);
                    } else {
                        spOffBedDurationSeconds[i] = -1;
                    }

                    // offBedCount adds the counts from every day that has data, including days
                    // that are left out of the average below.
                    spOffBedCount += r.getData().getOffBedCount();

                    // A day enters the average only when all six slots are filled, so a day with
                    // posture data but no off-bed time is still charted but not averaged.
                    if (
                            spSupineDurationSeconds[i] != -1 &&
                            spLeftLateralDurationSeconds[i] != -1 &&
                            spRightLateralDurationSeconds[i] != -1 &&
                            spProneDurationSeconds[i] != -1 &&
                            spOffBedDurationSeconds[i] != -1 &&
                            spOtherDurationSeconds[i] != -1
                    ) {
                        spRecords++;
                        // Each counted day adds the sum of its six minute values to spScore.
                        spScore += (spSupineDurationSeconds[i] +
                                spLeftLateralDurationSeconds[i] +
                                spRightLateralDurationSeconds[i] +
                                spProneDurationSeconds[i] +
                                spOffBedDurationSeconds[i] +
                                spOtherDurationSeconds[i]
                        );
                    }
                } else {
                    spSupineDurationSeconds[i] = -1;
                    spLeftLateralDurationSeconds[i] = -1;
                    spRightLateralDurationSeconds[i] = -1;
                    spProneDurationSeconds[i] = -1;
                    spOffBedDurationSeconds[i] = -1;
                    spOtherDurationSeconds[i] = -1;
                }
                spEnd.add(Calendar.DAY_OF_MONTH, 1);
            }

            if (spRecords == 0) {
                spResult = null;
            } else {
                spResult = new SleepPostureStats();
                // The integer average of the counted days' totals, formatted like the duration
                // label. Example: 460 minutes gives "7h40m".
                long spAvg = (spRecords == 0 ? 0 : (spScore / spRecords));
                String spLabel = (spAvg / 60) + "h" + (spAvg % 60) + "m";

                spResult.supineMinutes = spSupineDurationSeconds;
                spResult.leftLateralMinutes = spLeftLateralDurationSeconds;
                spResult.rightLateralMinutes = spRightLateralDurationSeconds;
                spResult.proneMinutes = spProneDurationSeconds;
                spResult.offBedMinutes = spOffBedDurationSeconds;
                spResult.otherMinutes = spOtherDurationSeconds;
                spResult.timestamps = spTimestamps;
                spResult.averageLabel = spLabel;
                spResult.offBedCount = spOffBedCount;
            }
            result.adapter = spResult;

            // --- TAG REPORT ---
            Tag tagResult;
            // Sixth section: sleep-on and sleep-off times for the current week, with a regularity
            // label. No previous week is read here.
            Calendar tEnd = CalendarUtils.calendarOf(date);
            d_2.p(tEnd);

            int tRecords = 0;
            long[] tSleepOnSet = new long[7]; // timestamps in milliseconds
            long[] tSleepOffSet = new long[7];

            for (int i = 0; i < 7; i++) {
                ReportOuterClass.Report r = reportMap.get(tEnd.getTime());
                if (r != null && r.getData() != null) {
                    boolean hasSon = r.getData().hasSon();
                    boolean hasSoff = r.getData().hasSoff();
                    if (hasSon && hasSoff) {
                        // Milliseconds come from the seconds plus the nanos divided by one
                        // million. Example: 10 s and 500,000,000 ns give 10,500 ms.
                        tSleepOnSet[i] = r.getData().getSon().getSeconds() * 1000L + r.getData().getSon().getNanos() / 1000000;
                        tSleepOffSet[i] = r.getData().getSoff().getSeconds() * 1000L + r.getData().getSoff().getNanos() / 1000000;
                        tRecords++;
                    } else {
                        // 0 marks a day without both timestamps. The averaging below skips these
                        // days by testing for values above 0.
                        tSleepOnSet[i] = 0;
                        tSleepOffSet[i] = 0;
                    }
                } else {
                    tSleepOnSet[i] = 0;
                    tSleepOffSet[i] = 0;
                }
                tEnd.add(Calendar.DAY_OF_MONTH, 1);
            }

            if (tRecords == 0) {
                tagResult = null;
            } else {
                tagResult = new Tag();

                // Calculate average SLEEP TIME
                String avgSleepTimeStr = "";
                // Always true inside this branch. Only days with both timestamps positive enter
                // the clock-time average.
                if (tRecords != 0) {
                    long totalSleepStartMinutes = 0;
                    long totalSleepEndMinutes = 0;
                    int validDays = 0;

                    for (int i = 0; i < 7; i++) {
                        if (tSleepOnSet[i] > 0 && tSleepOffSet[i] > 0) {
                            // Parse times to minutes since midnight
                            Calendar onCal = Calendar.getInstance();
                            onCal.setTimeInMillis(tSleepOnSet[i]);
                            int onHour24 = onCal.get(Calendar.HOUR_OF_DAY);
                            int onMinute = onCal.get(Calendar.MINUTE);
                            totalSleepStartMinutes += onHour24 * 60 + onMinute;

                            Calendar offCal = Calendar.getInstance();
                            offCal.setTimeInMillis(tSleepOffSet[i]);
                            int offHour24 = offCal.get(Calendar.HOUR_OF_DAY);
                            int offMinute = offCal.get(Calendar.MINUTE);
                            totalSleepEndMinutes += offHour24 * 60 + offMinute;

                            validDays++;
                        }
                    }

                    if (validDays != 0) {
                        // Integer averages of the minutes. Example: starts at 22:30 and 23:10 give
                        // (1350 + 1390) / 2 = 1370, which is 22:50.
                        long avgStartMinutes = totalSleepStartMinutes / validDays;
                        long avgEndMinutes = totalSleepEndMinutes / validDays;

                        // Convert back to 24-hour format
                        int avgOnHour24 = (int) (avgStartMinutes / 60);
                        int avgOnMinute = (int) (avgStartMinutes % 60);
                        int avgOffHour24 = (int) (avgEndMinutes / 60);
                        int avgOffMinute = (int) (avgEndMinutes % 60);

                        // Format in 24-hour format
                        avgSleepTimeStr = String.format("%02d:%02d-%02d:%02d", avgOnHour24, avgOnMinute, avgOffHour24, avgOffMinute);
                    }
                }

                // The score falls back to 50 when getSleepTimeSpread returns null for 7. Longer spans are
                // tried first, and shorter spans add weight only when they give a value. For
                // example, 40, 60 and 80 for 7, 5 and 3 give 0.2·40 + 0.3·60 + 0.5·80 = 66.
                double todayScore = 50;
                Double week1Avg = TrendStatistics.getSleepTimeSpread(tSleepOnSet, tSleepOffSet, 7);
                if (week1Avg == null) {
                    todayScore = 50;
                } else {
                    Double week2Avg = TrendStatistics.getSleepTimeSpread(tSleepOnSet, tSleepOffSet, 5);
                    if (week2Avg == null) {
                        todayScore = week1Avg;
                    } else {
                        Double week3Avg = TrendStatistics.getSleepTimeSpread(tSleepOnSet, tSleepOffSet, 3);
                        if (week3Avg == null) {
                            todayScore = week1Avg * 0.3 + week2Avg * 0.7;
                        } else {
                            todayScore = week1Avg * 0.2 + week2Avg * 0.3 + week3Avg * 0.5;
                        }
                    }
                }

                String title;
                // The bounds are inclusive: up to 30, up to 60 and up to 120 pick the first three
                // strings, and anything above 120 picks the last one.
                if (todayScore >= 0 && todayScore <= 30) {
                    title = d_2.a.getResources().getString(2131952639);

                } else if (todayScore <= 60) {
                    title = d_2.a.getResources().getString(2131952640);

                } else if (todayScore <= 120) {
                    title = d_2.a.getResources().getString(2131952641);
                } else {
                    title = d_2.a.getResources().getString(2131952636);

                }
                // The raw start and end arrays are passed on with their 0 placeholders. The
                // average-time string computed above is not stored in the result.
                tagResult.starts = tSleepOnSet;
                tagResult.ends = tSleepOffSet;
                tagResult.name = title;
            }
            result.data = tagResult;


            // Seventh section: the daily bdi value as a float for the current week, with its
            // average and its change from the previous week.
            Measurement bdiResult;
            Calendar baEnd = CalendarUtils.calendarOf(date);
            d_2.p(baEnd);

            float[] baBdiArray = new float[7];
            long[] baTimestamps = new long[7];

            float baSum = 0.f;
            int baRecords = 0;

            for (int i = 0; i < 7; i++) {
                ReportOuterClass.Report r = reportMap.get(baEnd.getTime());
                baTimestamps[i] = baEnd.getTimeInMillis();
                if (r != null && r.getData() != null) {
                    if (r.getData().hasBdiData()) {
                        float currentBdi = r.getData().getBdiData().getBdi();
                        // Unlike the other sections, a value of exactly zero counts here. Only
                        // negative values are treated as missing.
                        if (currentBdi >= 0.0f) {
                            baBdiArray[i] = currentBdi;
                            baSum += baBdiArray[i];
                            baRecords++;
                        } else {
                            baBdiArray[i] = -1.f;
                        }
                    } else {
                        baBdiArray[i] = -1.f;
                    }
                } else {
                    baBdiArray[i] = -1.f;
                }
                baEnd.add(Calendar.DAY_OF_MONTH, 1);
            }

            if (baRecords == 0) {
                bdiResult = null;
            } else {
                bdiResult = new Measurement();
                // A float average, so fractions are kept. Example: 10 and 15 give 12.5.
                float baAvgCurrent = baSum / baRecords;

                Calendar baPrevWeekEnd = CalendarUtils.calendarOf(date);
                baPrevWeekEnd.add(Calendar.WEEK_OF_YEAR, -1);
                d_2.p(baPrevWeekEnd);

                float baSumPrev = 0.0f;
                int baRecordsPrev = 0;
                // -1 stays in place when the previous week has no values, and this makes baHasPrev
                // false below.
                float baAvgPrev = -1.0f;

                for (int i = 0; i < 7; i++) {
                    ReportOuterClass.Report r = reportMap.get(baPrevWeekEnd.getTime());
                    if (r != null && r.getData() != null && r.getData().hasBdiData()) {
                        float bdiVal = r.getData().getBdiData().getBdi();
                        if (bdiVal >= 0.0f) {
                            baSumPrev += bdiVal;
                            baRecordsPrev++;
                        }
                    }
                    baPrevWeekEnd.add(Calendar.DAY_OF_MONTH, 1);
                }
                if (baRecordsPrev > 0) {
                    baAvgPrev = baSumPrev / baRecordsPrev;
                }

                boolean baHasPrev = baAvgPrev >= 0.f;
                float baDelta = 0.f;
                if (baHasPrev) {
                    // The difference is an absolute one, not a percent. Example: 12.5 against 10
                    // gives 2.5.
                    baDelta = baAvgCurrent - baAvgPrev;
                    Math.round(baDelta / baAvgPrev * 100.0f);
                }

                bdiResult.values = baBdiArray;
                bdiResult.timestamps = baTimestamps;
                bdiResult.average = baAvgCurrent;
                bdiResult.difference = baDelta;
                bdiResult.hasPrevious = baHasPrev;
            }
            result.state = bdiResult;

            // Update the reports map and notify success callback
            this.repository.cache.put(this.requestId, result);
            this.repository.loadingFlags.put(this.requestId, false);
            this.callback.d(result);
            // Returning here keeps the success path from falling through into the error handling
            // below.
            return;

        }
        // An unsuccessful HTTP code lands here. The flag is cleared first, as on the other paths.
        this.repository.loadingFlags.put(this.requestId, false);

        // The default message is a string resource formatted with the HTTP status code. It is used
        // when there is no error body.
        String msgNetwork = d_2.a.getString(2131951980, new Object[]{response.code()});
        if (response.errorBody() != null) {
            try {
                // The error body can be read as a string only once. Its text is parsed as JSON
                // into the error response type.
                String errorStr = response.errorBody().string();
                Gson gson = new Gson();
                SmartHomeCall.ErrorResponse responseBody = gson.fromJson(errorStr, SmartHomeCall.ErrorResponse.class);
                // If parsing succeeds, the server's message replaces the status-code message.
                msgNetwork = responseBody.getMessage();

            } catch (IOException ioException) {
                // If reading the body fails, the message becomes a different string resource
                // formatted with the exception's message.
                msgNetwork = d_2.a.getString(2131951985, new Object[]{ioException.getMessage()});
            }
        }
        // Exactly one message reaches callback.c on this path, and no result is cached.
        this.callback.c(msgNetwork);
    }
}
