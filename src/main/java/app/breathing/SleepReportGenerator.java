/*
 * Builds a synthetic sleep report protobuf for a given date, with static helpers that turn a Date
 * into a Timestamp, turn minutes into a Duration, and build stage and posture entries.
 * generateReport fixes the night's anchor times from the date through calendars and lays a fixed
 * awake, core, deep and REM pattern across mSon to mSoff. It then draws heart rate, temperature,
 * noise, BDI, snore and summary minutes from one Random seeded by the day number. It assembles
 * these parts into ReportData and wraps them with fresh metadata. Validation figures are printed
 * to standard output along the way.
 */
package app.breathing;

import com.google.protobuf.Duration;
import com.google.protobuf.Timestamp;
import com.google.type.Interval;

import elvovio.common.time_series.v1.TimeSeriesData;
import elvovio.sleepal_app.bdi.v1.Bdi;
import elvovio.sleepal_app.heart_rate.v2.HeartRate;
import elvovio.sleepal_app.noise.v1.Noise;
import elvovio.sleepal_app.sleep_posture.v1.SleepPostureOuterClass;
import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;
import elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass;
import elvovio.sleepal_app.snore.v1.SnoreOuterClass;
import elvovio.sleepal_app.temperature.v1.Temperature;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public abstract class SleepReportGenerator {

    /**
     * Returns a new Date rather than changing the argument; a negative millis moves it earlier.
     */
    public static Date addMillis(Date date, long millis) {
        return new Date(date.getTime() + millis);
    }

    /**
     * Tries the compat helper first, then a reflective static Timestamp.of(long, int), then the
     * builder; any exception in one step falls through to the next. Seconds are millis / 1000 and
     * nanos are the leftover milliseconds times 1,000,000, so 1,500 ms becomes 1 s and 500,000,000
     * ns.
     */
    public static Timestamp toTimestamp(Date date) {
        long millis = date.getTime();
        try {
            return app.compat.TimestampUtils.toTimestamp(millis);
        } catch (Exception e) {
            try {
                return (Timestamp) Timestamp.class.getMethod("of", long.class, int.class).invoke(null, Long.valueOf(millis / 1000), Integer.valueOf((int) ((millis % 1000) * 1000000)));
            } catch (Exception e1) {
                return Timestamp.newBuilder().setSeconds(millis / 1000).setNanos((int) ((millis % 1000) * 1000000)).build();
            }
        }
    }

    /**
     * Gives whole minutes with zero nanos, e.g. 90 minutes becomes 5,400 seconds; multiplying by
     * 60L keeps large minute counts from overflowing int. It falls back from a reflective of(long,
     * int) to the builder, and to the default zero Duration if both throw.
     */
    public static Duration minutesToDuration(int minutes) {
        long seconds = minutes * 60L;
        try {
            return (Duration) Duration.class.getMethod("of", long.class, int.class).invoke(null, Long.valueOf(seconds), 0);
        } catch (Exception e) {
            try {
                return Duration.newBuilder().setSeconds(seconds).build();
            } catch (Exception e1) {
                return Duration.getDefaultInstance();
            }
        }
    }

    /**
     * Wraps one posture and its start and end into a SleepPosture with an Interval; it does not
     * check that end follows start.
     */
    public static SleepPostureOuterClass.SleepPosture createPostureEntry(SleepPostureOuterClass.Posture posture, Date start, Date end) {
        return SleepPostureOuterClass.SleepPosture.newBuilder()
                .setPosture(posture)
                .setInterval(Interval.newBuilder()
                        .setStartTime(toTimestamp(start))
                        .setEndTime(toTimestamp(end))
                        .build())
                .build();
    }

    /**
     * Same shape as the posture helper, for one sleep stage over a time range.
     */
    public static SleepStageOuterClass.SleepStage createStageEntry(SleepStageOuterClass.Stage stage, Date start, Date end) {
        return SleepStageOuterClass.SleepStage.newBuilder()
                .setTimeRange(Interval.newBuilder()
                        .setStartTime(toTimestamp(start))
                        .setEndTime(toTimestamp(end))
                        .build())
                .setStage(stage)
                .build();
    }

    // Builds a synthetic report; the random values are seeded by the day of the given date.
    public static ReportOuterClass.Report generateReport(Date date) {
        // Current time from CalendarUtils, used only as the meta update time, so unlike the seeded
        // values it differs between calls.
        Calendar mRandom = app.update.CalendarUtils.getCalendar();
        Date mReportTime = mRandom.getTime();

        // Both UUIDs are random on each call, so two reports for the same date do not share device
        // or report ids.
        ReportOuterClass.ReportMeta mMeta = ReportOuterClass.ReportMeta.newBuilder()
                .setDigest("Generated Sleep Report")
                .setDeviceUuid(UUID.randomUUID().toString())
                .setDeviceType(1)
                .setUpdateTime(toTimestamp(mReportTime))
                .setSleepEmotion(ReportOuterClass.Emotion.EMOTION_GOOD)
                .setUuid(UUID.randomUUID().toString())
                .build();

        // Day count since the epoch in UTC, so any time within the same UTC day gives the same
        // seed and the same Random draws below. Adding, removing or reordering any random call
        // shifts every later value.
        long epochDay = date.getTime() / 86400000;
        Random random = new Random(epochDay);

        // Each anchor starts from a fresh calendar set to date, and the day is moved back before
        // the clock fields are set, so mSon is 23:10 on the day before date.
        Calendar calendar = app.update.CalendarUtils.getCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 10);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date mSon = calendar.getTime();

        // mSoff is 07:15 on date, which puts it 8 h 05 min (485 minutes) after mSon on a night
        // without a clock change.
        calendar = app.update.CalendarUtils.getCalendar();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 7);
        calendar.set(Calendar.MINUTE, 15);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date mSoff = calendar.getTime();

        // mTbt is 22:30 on the day before date, 40 minutes ahead of mSon.
        calendar = app.update.CalendarUtils.getCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 22);
        calendar.set(Calendar.MINUTE, 30);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date mTbt = calendar.getTime();

        // mTgu is 07:30 on date, 15 minutes after mSoff.
        calendar = app.update.CalendarUtils.getCalendar();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 7);
        calendar.set(Calendar.MINUTE, 30);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date mTgu = calendar.getTime();

        List<SleepStageOuterClass.SleepStage> mStages = new ArrayList<>();

        // Length of the mSon-to-mSoff span in milliseconds; every stage length below is a fixed
        // fraction of it.
        long someStartTime = mSoff.getTime() - mSon.getTime();
        // 10% of the span, which is 48.5 minutes for a 485-minute night; it stays a double so each
        // later awake gap can be a tenth of it.
        double firstAwakeDuration = someStartTime * 0.1;
        // totalSleep accumulates every stage length laid out, awake ones included, and is compared
        // with the span to decide on trimming.
        long totalSleep = (long) firstAwakeDuration;

        Date lastStageEnd = mSon;

        Date firstStageEnd = addMillis(lastStageEnd, totalSleep);
        mStages.add(createStageEntry(SleepStageOuterClass.Stage.STAGE_AWAKE, lastStageEnd, firstStageEnd));
        lastStageEnd = firstStageEnd;

        // Five cycles of core, deep, core and REM; each core is 10% of the span and deep and REM
        // 4% each, so one cycle is 28% (135.8 minutes for 485).
        for (int i = 0; i < 5; i++) {
            long additionalTime = (long) ((someStartTime * 0.5) / 5.0);

            Date coreEnd = addMillis(lastStageEnd, additionalTime);
            mStages.add(createStageEntry(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE, lastStageEnd, coreEnd));

            long deepDuration = (long) ((someStartTime * 0.2) / 5.0);
            Date deepEnd = addMillis(coreEnd, deepDuration);
            mStages.add(createStageEntry(SleepStageOuterClass.Stage.STAGE_ASLEEP_DEEP, coreEnd, deepEnd));

            Date nextCoreEnd = addMillis(deepEnd, additionalTime);
            mStages.add(createStageEntry(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE, deepEnd, nextCoreEnd));

            Date remEnd = addMillis(nextCoreEnd, deepDuration);
            // Adds this cycle's four lengths; REM reuses deepDuration, so it always equals the
            // deep length.
            totalSleep += additionalTime + deepDuration + additionalTime + deepDuration;
            mStages.add(createStageEntry(SleepStageOuterClass.Stage.STAGE_ASLEEP_REM, nextCoreEnd, remEnd));
            lastStageEnd = remEnd;

            // An awake gap of 1% of the span follows each of the first four cycles but not the
            // fifth.
            if (i < 4) {
                long awakeDuration = (long) (firstAwakeDuration / 10.0);
                lastStageEnd = addMillis(lastStageEnd, awakeDuration);
                totalSleep += awakeDuration;
                mStages.add(createStageEntry(SleepStageOuterClass.Stage.STAGE_AWAKE, remEnd, lastStageEnd));
            }
        }

        // Trim the last stage so the stages do not run past the sleep-off time.
        if (totalSleep > someStartTime) {
            // Stages that start at or after sleep-off are dropped, and the stage that crosses it
            // ends at sleep-off; its start stays as built.
            while (app.compat.TimestampUtils.toMillis(((SleepStageOuterClass.SleepStage) app.sleep.TextHelper.getFromEndList(1, mStages)).getTimeRange().getStartTime()) >= mSoff.getTime()) {
                // The layout covers 154% of the span, so this trim runs. In fractions of the span,
                // the cycles end at 0.38, 0.67 and 0.96 with gaps after each, and the fourth
                // cycle's first core runs from 0.97 to 1.07; every stage after it is removed.
                mStages.remove(mStages.size() - 1);
            }
            SleepStageOuterClass.SleepStage lastStage = (SleepStageOuterClass.SleepStage) app.sleep.TextHelper.getFromEndList(1, mStages);
            long lastStageEndMillis = app.compat.TimestampUtils.toMillis(lastStage.getTimeRange().getEndTime());
            // The stage left last starts before mSoff, so its end is clamped to mSoff; in the
            // example the core stage's 1.07 end becomes 1.00.
            Date newEndTime = new Date(Math.min(lastStageEndMillis, mSoff.getTime()));
            SleepStageOuterClass.SleepStage newLastStage = SleepStageOuterClass.SleepStage.newBuilder(lastStage)
                    .setTimeRange(Interval.newBuilder()
                            .setStartTime(lastStage.getTimeRange().getStartTime())
                            .setEndTime(toTimestamp(newEndTime))
                            .build())
                    .build();

            // Protobuf messages are immutable, so the adjusted copy replaces the list element.
            mStages.set(mStages.size() - 1, newLastStage);
        }

        Timestamp lastStageEndTime = ((SleepStageOuterClass.SleepStage) app.sleep.TextHelper.getFromEndList(1, mStages)).getTimeRange().getEndTime();
        lastStageEndTime.equals(toTimestamp(mSoff));

        List<SleepPostureOuterClass.SleepPosture> sleepPostureSeries = new ArrayList<>();
        long sleepDuration = mSoff.getTime() - mSon.getTime();
        // Postures split the same span 20/60/20 and run contiguously from mSon, giving 97, 291 and
        // 97 minutes for a 485-minute night.
        Date posture1End = addMillis(mSon, (long) (sleepDuration * 0.2));
        sleepPostureSeries.add(createPostureEntry(SleepPostureOuterClass.Posture.POSTURE_SUPINE, mSon, posture1End));
        Date posture2End = addMillis(posture1End, (long) (sleepDuration * 0.6));
        sleepPostureSeries.add(createPostureEntry(SleepPostureOuterClass.Posture.POSTURE_LATERAL, posture1End, posture2End));
        Date posture3End = addMillis(posture2End, (long) (sleepDuration * 0.2));
        sleepPostureSeries.add(createPostureEntry(SleepPostureOuterClass.Posture.POSTURE_OTHER, posture2End, posture3End));

        SleepPostureOuterClass.SleepPostureData mSleepPostureData = SleepPostureOuterClass.SleepPostureData.newBuilder()
                .addAllSleepPostureSeries(sleepPostureSeries)
                .build();

        // min is 45 to 59 and max is 70 to 89, so max always exceeds min and the bound for avg is
        // positive; avg lands in [min, max - 1], and the data volume is 80 to 119.
        int min = 45 + random.nextInt(15);
        int max = 70 + random.nextInt(20);
        int avg = min + random.nextInt(max - min);
        int totalDataVolume = 80 + random.nextInt(40);

        HeartRate.HeartRateData mHeartRateData = HeartRate.HeartRateData.newBuilder()
                .setMin(min)
                .setMax(max)
                .setAvg(avg)
                .setTotalDataVolume(totalDataVolume)
                .build();

        List<TimeSeriesData.TimeSeriesDoubleData> temperatureSeries = new ArrayList<>();
        long totalTempMillis = mSoff.getTime() - mSon.getTime();

        // Twelve readings in [18, 30), all drawn before any timestamp is built.
        float[] randomVarieties = new float[12];
        for (int i = 0; i < 12; i++) {
            randomVarieties[i] = 18.0f + random.nextFloat() * 12.0f;
        }

        for (int i = 0; i < 12; i++) {
            // i * span / 11 puts the first sample at mSon and the twelfth at mSoff, about 44.1
            // minutes apart for 485 minutes; the product is computed in long because the span is
            // long.
            long segmentTime = mSon.getTime() + (i * totalTempMillis / 11);
            Date currentTime = new Date(segmentTime);
            double value = randomVarieties[i];
            temperatureSeries.add(TimeSeriesData.TimeSeriesDoubleData.newBuilder()
                    .setTs(toTimestamp(currentTime))
                    .setValue(value)
                    .build());
        }

        // With twelve positive readings the starting extremes are always replaced, and the size
        // used for the average is never zero.
        double minTemperature = Double.MAX_VALUE;
        double maxTemperature = Double.MIN_VALUE;
        double total = 0;
        for (TimeSeriesData.TimeSeriesDoubleData series : temperatureSeries) {
            double val = series.getValue();
            minTemperature = Math.min(minTemperature, val);
            maxTemperature = Math.max(maxTemperature, val);
            total += val;
        }
        double avgTemperature = total / temperatureSeries.size();

        Temperature.TemperatureData mTemperatureData = Temperature.TemperatureData.newBuilder()
                .setMin(minTemperature)
                .setMax(maxTemperature)
                .setAvg(avgTemperature)
                .addAllTemperatureSeries(temperatureSeries)
                .build();

        List<TimeSeriesData.TimeSeriesDoubleData> noiseSeries = new ArrayList<>();
        long totalNoiseMillis = mSoff.getTime() - mSon.getTime();

        // Noise readings in [25, 55), placed at the same twelve timestamps as temperature.
        float[] noiseValues = new float[12];
        for (int i = 0; i < 12; i++) {
            noiseValues[i] = 25.0f + random.nextFloat() * 30.0f;
        }

        for (int i = 0; i < 12; i++) {
            long segmentTime = mSon.getTime() + (i * totalNoiseMillis / 11);
            Date currentTime = new Date(segmentTime);
            double value = noiseValues[i];
            noiseSeries.add(TimeSeriesData.TimeSeriesDoubleData.newBuilder()
                    .setTs(toTimestamp(currentTime))
                    .setValue(value)
                    .build());
        }

        double totalNoise = 0;
        double maxNoise = Double.MIN_VALUE;
        double minNoise = Double.MAX_VALUE;
        for (TimeSeriesData.TimeSeriesDoubleData series : noiseSeries) {
            double value = series.getValue();
            minNoise = Math.min(minNoise, value);
            maxNoise = Math.max(maxNoise, value);
            totalNoise += value;
        }
        double avgNoise = totalNoise / noiseSeries.size();

        Noise.NoiseData mNoiseData = Noise.NoiseData.newBuilder()
                .setMin(minNoise)
                .setMax(maxNoise)
                .setAvg(avgNoise)
                .addAllNoiseSeries(noiseSeries)
                .build();

        // Each per-posture value is 50 to 85, and the overall figure is their truncated integer
        // mean, e.g. 50, 51 and 53 give 51.
        int supineBdi = 50 + random.nextInt(36);
        int lateralBdi = 50 + random.nextInt(36);
        int otherBdi = 50 + random.nextInt(36);
        int overallBdi = (supineBdi + lateralBdi + otherBdi) / 3;

        Bdi.BdiData mBdiData = Bdi.BdiData.newBuilder()
                .setSupineBdi(supineBdi)
                .setLateralBdi(lateralBdi)
                .setOtherBdi(otherBdi)
                .setBdi(overallBdi)
                .build();

        SnoreOuterClass.SnoreData mSnoreData;
        // About 30% of seeds produce no snore data, and the null is checked before it is set on
        // the builder.
        if (random.nextDouble() < 0.3) {
            mSnoreData = null;
        } else {
            // A value of 20 to 120 multiplied by 60 below, so the stored duration is 20 to 120
            // minutes, the unit that is printed.
            int snoreDurationSeconds = 20 + random.nextInt(101);
            Duration totalSnoreDuration2 = Duration.newBuilder()
                    .setSeconds(snoreDurationSeconds * 60)
                    .build();
            // minDb is 30 to 40 and maxDb is 50 to 65.
            int minDb2 = 30 + random.nextInt(11);
            int maxDb2 = 50 + random.nextInt(16);
            if (maxDb2 <= minDb2) {
                maxDb2 = minDb2 + 10 + random.nextInt(11);
            }
            System.out.println("Snore Data Generated:");
            System.out.println("Duration: " + snoreDurationSeconds + " minutes");
            System.out.println(app.sleep.TextHelper.concatMixed("Decibel Range: ", minDb2, maxDb2, " - ", " dB"));
            System.out.println("---");
            mSnoreData = SnoreOuterClass.SnoreData.newBuilder()
                    .setTotalSnoreDuration(totalSnoreDuration2)
                    .setMinDb(minDb2)
                    .setMaxDb(maxDb2)
                    .build();
        }

        // Time in bed is 420 to under 570 minutes (7 to 9.5 hours), and total sleep is 75 to 95%
        // of it; e.g. 480 minutes in bed gives 360 to 455.
        int tibMinutes = (int) ((7.0 + random.nextDouble() * 2.5) * 60);
        int tstMinutes = (int) (0.2 * tibMinutes * random.nextDouble() + 0.75 * tibMinutes);
        int solMinutes = 5 + random.nextInt(25);
        int offBedDuration = 10 + random.nextInt(40);
        // Deep and REM each take 15 to 25% of total sleep and core takes the remainder, so the
        // three always add up to tstMinutes.
        int deepSleepMinutes = (int) (tstMinutes * (0.15 + random.nextDouble() * 0.1));
        int remSleepMinutes = (int) (tstMinutes * (0.15 + random.nextDouble() * 0.1));
        int coreSleepMinutes = tstMinutes - deepSleepMinutes - remSleepMinutes;
        int aw = 2 + random.nextInt(8);
        // The bound is min(80, 15% of total sleep) - 10. Total sleep is at least 315 minutes, so
        // 15% is at least 47, the bound stays positive, and WASO is 10 to under 80 minutes.
        int wasoMinutes = 10 + random.nextInt(Math.min(80, (int) (tstMinutes * 0.15)) - 10);
        // A percentage between 75 and 95 by construction; it is stored below divided by 100, e.g.
        // 85.0 becomes 0.85.
        double sleepEfficiency = (double) tstMinutes / tibMinutes * 100.0;
        // Diagnostics only, written to standard output.
        System.out.println("Sleep Data Validation:");
        System.out.println(app.sleep.TextHelper.newBuilderIntStrings(tibMinutes, "TIB: ", " minutes (").append((double) tibMinutes / 60.0).append(" hours)").toString());
        System.out.println(app.sleep.TextHelper.newBuilderIntStrings(tstMinutes, "TST: ", " minutes (").append((double) tstMinutes / 60.0).append(" hours)").toString());
        System.out.println("Sleep Efficiency: " + String.format("%.1f", sleepEfficiency) + "%");
        System.out.println(app.sleep.TextHelper.newBuilderMixed("Deep Sleep: ", deepSleepMinutes, remSleepMinutes, " min, REM: ", " min, Core: ").append(coreSleepMinutes).append(" min").toString());
        System.out.println("Total Sleep Stages: " + (deepSleepMinutes + remSleepMinutes + coreSleepMinutes) + " min");
        System.out.println("WASO: " + wasoMinutes + " minutes");
        System.out.println(new StringBuilder().append("TST <= TIB: ").append(tstMinutes <= tibMinutes).toString());
        System.out.println(new StringBuilder().append("Efficiency <= 100%: ").append(sleepEfficiency <= 100.0).toString());
        System.out.println("---");

        // These minute figures are drawn independently of mStages, so summing the stage intervals
        // gives different totals than the duration fields.
        ReportOuterClass.ReportData.Builder reportDataBuilder = ReportOuterClass.ReportData.newBuilder()
                .setTbt(toTimestamp(mTbt))
                .setTgu(toTimestamp(mTgu))
                .setSon(toTimestamp(mSon))
                .setSoff(toTimestamp(mSoff))
                .setTst(minutesToDuration(tstMinutes))
                .setTib(minutesToDuration(tibMinutes))
                .setSol(minutesToDuration(solMinutes))
                .setOffBedDuration(minutesToDuration(offBedDuration))
                .setDeepSleepDuration(minutesToDuration(deepSleepMinutes))
                .setRemSleepDuration(minutesToDuration(remSleepMinutes))
                .setCoreSleepDuration(minutesToDuration(coreSleepMinutes))
                .setAw(aw)
                .setWaso(minutesToDuration(wasoMinutes))
                .setOffBedCount(random.nextInt(4))
                .setSleepEfficiency(sleepEfficiency / 100.0)
                .setSleepScore(70 + random.nextInt(30))
                .addAllSleepStages(mStages)
                .setSleepConsistency(ReportOuterClass.Consistency.CONSISTENCY_GOOD)
                .setHeartRateData(mHeartRateData)
                .setSleepPostureData(mSleepPostureData)
                .setTemperatureData(mTemperatureData)
                .setNoiseData(mNoiseData)
                .setBdiData(mBdiData);

        // Without this check, about 30% of reports would have no snore data set.
        if (mSnoreData != null) {
            reportDataBuilder.setSnoreData(mSnoreData);
        }

        ReportOuterClass.ReportData reportData = reportDataBuilder.build();

        return ReportOuterClass.Report.newBuilder()
                .setMeta(mMeta)
                .setData(reportData)
                .build();
    }
}
