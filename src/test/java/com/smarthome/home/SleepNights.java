/*
 * Builds complete sleep reports as protobuf messages for tests, one per night, with night n ending
 * n days before today in the Berlin zone. sleepOn fixes each night's 23:00 onset, and morning, the
 * report body and the date accessors all count from it. night(n) fills timing totals, a stage
 * sequence, 48 ten-minute vital and environment samples, posture, BDI and snore, and most summary
 * values are offset by n so nights can be told apart. The static helpers need no instance. Only
 * uuid and night read the per-instance random prefix, so two instances give the same night
 * different report uuids.
 */
package com.smarthome.home;

import com.google.protobuf.Duration;
import com.google.protobuf.Timestamp;
import com.google.type.Interval;

import java.util.Calendar;
import java.util.TimeZone;

import elvovio.common.interval_series.v1.IntervalSeriesData;
import elvovio.common.time_series.v1.TimeSeriesData;
import elvovio.sleepal_app.bdi.v1.Bdi;
import elvovio.sleepal_app.brightness.v1.Brightness;
import elvovio.sleepal_app.heart_rate.v2.HeartRate;
import elvovio.sleepal_app.hrv.v2.Hrv;
import elvovio.sleepal_app.noise.v1.Noise;
import elvovio.sleepal_app.rar.v1.Rar;
import elvovio.sleepal_app.relative_humidity.v1.RelativeHumidity;
import elvovio.sleepal_app.respiratory_rate.v2.RespiratoryRate;
import elvovio.sleepal_app.sleep_posture.v1.SleepPostureOuterClass;
import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;
import elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass;
import elvovio.sleepal_app.snore.v1.SnoreOuterClass;
import elvovio.sleepal_app.temperature.v1.Temperature;

/**
 * Made-up nights of the stand-in device, as its analysis would upload them: night {@code n} ends
 * {@code n} days before today (0 is the night that ended this morning), in the device's zone.
 * Each holds stages, vitals, posture and breathing, snore and the environment; the values move a
 * little from night to night (see {@link #score}). Each test makes its own nights, whose report
 * uuids are its own.
 */
public final class SleepNights {
    /**
     * Device uuid written into every report's meta, so every night built here belongs to this one
     * device.
     */
    public static final String DEVICE = "device-0001";
    /** The device's zone, as signIn binds it. */
    public static final String ZONE = "Europe/Berlin";
    /**
     * Ten back-to-back stages lasting 480 minutes in all, exactly the eight hours from onset to
     * wake. Core is 40+120+85=245, deep 60+45=105, REM 30+45+30=105, and the two awake stages give
     * 15+10=25. These sums match the report's core, deep, REM, WASO, 455-minute asleep and
     * two-awakening fields, so changing a stage means changing those fields too.
     */
    private static final Stage[] STAGES = {
            new Stage(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE, 40),
            new Stage(SleepStageOuterClass.Stage.STAGE_ASLEEP_DEEP, 60),
            new Stage(SleepStageOuterClass.Stage.STAGE_ASLEEP_REM, 30),
            new Stage(SleepStageOuterClass.Stage.STAGE_AWAKE, 15),
            new Stage(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE, 120),
            new Stage(SleepStageOuterClass.Stage.STAGE_ASLEEP_DEEP, 45),
            new Stage(SleepStageOuterClass.Stage.STAGE_ASLEEP_REM, 45),
            new Stage(SleepStageOuterClass.Stage.STAGE_AWAKE, 10),
            new Stage(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE, 85),
            new Stage(SleepStageOuterClass.Stage.STAGE_ASLEEP_REM, 30),
    };

    /**
     * The first eight characters of a random UUID, drawn once per instance, keep report uuids from
     * colliding between tests that build the same night numbers.
     */
    private final String prefix = java.util.UUID.randomUUID().toString().substring(0, 8);

    /**
     * One entry of the stage plan: a stage kind and how many minutes it lasts.
     */
    private static final class Stage {
        final SleepStageOuterClass.Stage stage;
        final int minutes;

        Stage(SleepStageOuterClass.Stage stage, int minutes) {
            this.stage = stage;
            this.minutes = minutes;
        }
    }

    /** The uuid of night {@code n}. */
    public String uuid(int n) {
        // Gives, for example, "1a2b3c4d-night-3" for night 3, so the uuid can be rebuilt from the
        // night number.
        return prefix + "-night-" + n;
    }

    /** The sleep score of night {@code n}: 86 for the last night, 5 less for each night before. */
    public static int score(int n) {
        // Night 0 gives 86 and night 3 gives 71. Nothing holds the score at zero, so night 18
        // gives -4.
        return 86 - 5 * n;
    }

    /** Sleep onset of night {@code n}: 23:00 in the device's zone, the evening before its morning. */
    public static long sleepOn(int n) {
        // Days are stepped back from the current instant in the device's zone first, and only then
        // is the wall-clock time forced to 23:00:00.000. For n=0 this is yesterday's 23:00 there.
        Calendar on = Calendar.getInstance(TimeZone.getTimeZone(ZONE));
        on.add(Calendar.DATE, -n - 1);
        on.set(Calendar.HOUR_OF_DAY, 23);
        on.set(Calendar.MINUTE, 0);
        on.set(Calendar.SECOND, 0);
        on.set(Calendar.MILLISECOND, 0);
        // Whole epoch seconds, the unit at() and every offset in night() use.
        return on.getTimeInMillis() / 1000L;
    }

    /** The day of month of the morning that ends night {@code n}. */
    public static int dayOfMonth(int n) {
        return morning(n).get(Calendar.DAY_OF_MONTH);
    }

    /** The month (0 is January) of the morning that ends night {@code n}. */
    public static int month(int n) {
        return morning(n).get(Calendar.MONTH);
    }

    /** The weekday (Calendar.SUNDAY ...) of the morning that ends night {@code n}. */
    public static int weekday(int n) {
        return morning(n).get(Calendar.DAY_OF_WEEK);
    }

    /**
     * The morning is onset plus eight hours, about 07:00 the next day. A one-hour daylight-saving
     * shift moves that to 06:00 or 08:00 but keeps the same date, so the day, month and weekday
     * accessors stay right.
     */
    private static Calendar morning(int n) {
        Calendar morning = Calendar.getInstance(TimeZone.getTimeZone(ZONE));
        // Offsets are added in seconds and the sum is then scaled to the milliseconds Calendar
        // expects.
        morning.setTimeInMillis((sleepOn(n) + 8 * 3600) * 1000L);
        return morning;
    }

    /** Night {@code n}: eight hours from 23:00, 455 minutes asleep, two awakenings, once out of bed. */
    public ReportOuterClass.Report night(int n) {
        long son = sleepOn(n);
        // Wake time is eight hours after onset, 28,800 seconds, where the stage plan ends.
        long soff = son + 8 * 3600;
        // Bedtime is 15 minutes before onset and getting up is 10 minutes after wake, so time in
        // bed is 15+480+10=505 minutes and sleep latency is 15. Efficiency is 0.9 against
        // 455/505≈0.90.
        ReportOuterClass.ReportData.Builder data = ReportOuterClass.ReportData.newBuilder()
                .setTbt(at(son - 15 * 60)).setTgu(at(soff + 10 * 60)).setSon(at(son)).setSoff(at(soff))
                .setTst(seconds(455 * 60)).setTib(seconds(505 * 60)).setSol(seconds(15 * 60))
                .setSleepEfficiency(0.9).setSleepScore(score(n)).setAw(2).setWaso(seconds(25 * 60))
                .setOffBedDuration(seconds(10 * 60)).setOffBedCount(1)
                .setCoreSleepDuration(seconds(245 * 60)).setDeepSleepDuration(seconds(105 * 60))
                .setRemSleepDuration(seconds(105 * 60))
                .setSleepConsistency(ReportOuterClass.Consistency.CONSISTENCY_GOOD);
        // Each stage starts where the last one ended. After the loop t equals onset plus 480
        // minutes, which is the wake time.
        long t = son;
        for (Stage stage : STAGES) {
            data.addSleepStages(SleepStageOuterClass.SleepStage.newBuilder().setStage(stage.stage)
                    .setTimeRange(range(t, t + stage.minutes * 60L)));
            t += stage.minutes * 60L;
        }
        // Minimum, maximum and average rise by one per night back. The three band volumes,
        // 10+5+465, add up to the 480 total.
        HeartRate.HeartRateData.Builder heart = HeartRate.HeartRateData.newBuilder().setMin(52 + n).setMax(78 + n)
                .setAvg(61 + n).setTotalDataVolume(480).setBradycardiaDataVolume(10).setTachycardiaDataVolume(5)
                .setHealthyDataVolume(465);
        // Apnea-band volumes add up the same way, 4+6+470=480.
        RespiratoryRate.RespiratoryRateData.Builder breath = RespiratoryRate.RespiratoryRateData.newBuilder()
                .setMin(12).setMax(19 + n).setAvg(15).setTotalDataVolume(480).setBradypneaDataVolume(4)
                .setTachypneaDataVolume(6).setHealthyDataVolume(470);
        Hrv.HrvData.Builder hrv = Hrv.HrvData.newBuilder().setMin(25).setMax(70).setAvg(42 - n)
                .setTotalDataVolume(480).setLowHrvDataVolume(20);
        Temperature.TemperatureData.Builder temperature = Temperature.TemperatureData.newBuilder();
        RelativeHumidity.RelativeHumidityData.Builder humidity = RelativeHumidity.RelativeHumidityData.newBuilder()
                .setMin(40).setMax(55).setAvg(47 + n).setTotalDataVolume(48).setNormalDataVolume(48).setAbnormalDataVolume(0);
        Noise.NoiseData.Builder noise = Noise.NoiseData.newBuilder().setMin(28).setMax(52).setAvg(35 + n)
                .setTotalDataVolume(48).setNormalDataVolume(46).setAbnormalDataVolume(2);
        Brightness.BrightnessData.Builder light = Brightness.BrightnessData.newBuilder().setMin(0).setMax(12)
                .setAvg(2 + n).setTotalDataVolume(48).setNormalDataVolume(47).setAbnormalDataVolume(1);
        Rar.RarData.Builder rar = Rar.RarData.newBuilder();
        // Forty-eight slots 600 seconds apart span the eight hours, and the last sample is at
        // onset plus 28,200 s. The values cycle with the slot, so at slot 10 of night 0 the heart
        // rate is 55+3+0=58. Rar points carry only a value, 6 at slots 4, 13, 22, 31 and 40 and 1
        // elsewhere.
        for (int slot = 0; slot < 48; slot++) {
            long ts = son + slot * 600L;
            heart.addHeartRateSeries(TimeSeriesData.TimeSeriesIntData.newBuilder().setTs(at(ts)).setValue(55 + slot % 7 + n));
            breath.addRespiratoryRateSeries(TimeSeriesData.TimeSeriesIntData.newBuilder().setTs(at(ts)).setValue(13 + slot % 5));
            hrv.addHrvSeries(TimeSeriesData.TimeSeriesIntData.newBuilder().setTs(at(ts)).setValue(30 + slot % 20));
            temperature.addTemperatureSeries(TimeSeriesData.TimeSeriesDoubleData.newBuilder().setTs(at(ts)).setValue(19.5 + slot % 6 * 0.5));
            humidity.addRelativeHumiditySeries(TimeSeriesData.TimeSeriesDoubleData.newBuilder().setTs(at(ts)).setValue(40 + slot % 16));
            noise.addNoiseSeries(TimeSeriesData.TimeSeriesDoubleData.newBuilder().setTs(at(ts)).setValue(28 + slot % 25));
            light.addBrightnessSeries(TimeSeriesData.TimeSeriesDoubleData.newBuilder().setTs(at(ts)).setValue(slot % 13));
            rar.addRarSeries(IntervalSeriesData.IntervalSeriesDoubleData.newBuilder().setValue(slot % 9 == 4 ? 6 : 1));
        }
        // The temperature summary is set here, after the loop has filled its series, and its
        // average also moves with n (20.5 for night 0).
        data.setHeartRateData(heart).setRespiratoryRateData(breath).setHrvData(hrv)
                .setTemperatureData(temperature.setMin(19.5).setMax(22.0).setAvg(20.5 + n)
                        .setTotalDataVolume(48).setNormalDataVolume(48).setAbnormalDataVolume(0))
                .setRelativeHumidityData(humidity).setNoiseData(noise).setBrightnessData(light).setRarData(rar);
        // Three posture spans of 3, 3 and 2 hours cover onset to wake with no gap. The duration
        // fields repeat those lengths.
        data.setSleepPostureData(SleepPostureOuterClass.SleepPostureData.newBuilder()
                .addSleepPostureSeries(posture(SleepPostureOuterClass.Posture.POSTURE_SUPINE, son, son + 3 * 3600))
                .addSleepPostureSeries(posture(SleepPostureOuterClass.Posture.POSTURE_LATERAL, son + 3 * 3600, son + 6 * 3600))
                .addSleepPostureSeries(posture(SleepPostureOuterClass.Posture.POSTURE_OTHER, son + 6 * 3600, soff))
                .setSupineDuration(seconds(3 * 3600)).setLateralDuration(seconds(3 * 3600)).setOtherDuration(seconds(2 * 3600)));
        data.setBdiData(Bdi.BdiData.newBuilder().setBdi(88 - n).setSupineBdi(80).setLateralBdi(95).setOtherBdi(90));
        // Two snore episodes start one hour and four hours after onset and last 25 and 15 minutes,
        // which gives the 40-minute total.
        data.setSnoreData(SnoreOuterClass.SnoreData.newBuilder().setTotalSnoreDuration(seconds(40 * 60)).setMinDb(38).setMaxDb(61)
                .addSnoreSeries(SnoreOuterClass.Snore.newBuilder().setTimeRange(range(son + 3600, son + 3600 + 25 * 60))
                        .setSnoreType(SnoreOuterClass.SnoreType.SNORE_TYPE_ORDINARY))
                .addSnoreSeries(SnoreOuterClass.Snore.newBuilder().setTimeRange(range(son + 4 * 3600, son + 4 * 3600 + 15 * 60))
                        .setSnoreType(SnoreOuterClass.SnoreType.SNORE_TYPE_ORDINARY)));
        // The update time is ten minutes after wake, and the uuid ties the report to this
        // instance's night n.
        ReportOuterClass.ReportMeta.Builder meta = ReportOuterClass.ReportMeta.newBuilder().setUuid(uuid(n))
                .setDeviceUuid(DEVICE).setDeviceType(4).setUpdateTime(at(soff + 600))
                .setGenerationMode(ReportOuterClass.GenerationMode.GENERATION_MODE_AUTO);
        return ReportOuterClass.Report.newBuilder().setMeta(meta).setData(data).build();
    }

    private static SleepPostureOuterClass.SleepPosture posture(SleepPostureOuterClass.Posture posture, long from, long to) {
        return SleepPostureOuterClass.SleepPosture.newBuilder().setPosture(posture).setInterval(range(from, to)).build();
    }

    private static Interval range(long from, long to) {
        return Interval.newBuilder().setStartTime(at(from)).setEndTime(at(to)).build();
    }

    /**
     * Whole seconds only, and nanos stay zero.
     */
    private static Timestamp at(long seconds) {
        return Timestamp.newBuilder().setSeconds(seconds).build();
    }

    private static Duration seconds(long seconds) {
        return Duration.newBuilder().setSeconds(seconds).build();
    }
}
