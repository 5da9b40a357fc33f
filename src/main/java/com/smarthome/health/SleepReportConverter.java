/*
 * Turns one sleep report into Health Connect records: a sleep session with clamped stages, an
 * optional heart rate series record, and one respiratory rate record per valid sample. reportKey
 * supplies the key, buildSourceId derives a distinct source id for each stream, and every record
 * shares one request id taken from the report's meta digest or update time. Timestamps go through
 * toInstant, and each instant gets its offset from the device's default time zone.
 */
package com.smarthome.health;

import androidx.health.connect.client.records.HeartRateRecord;
import androidx.health.connect.client.records.Record;
import androidx.health.connect.client.records.RespiratoryRateRecord;
import androidx.health.connect.client.records.SleepSessionRecord;

import com.google.protobuf.Timestamp;

import elvovio.common.time_series.v1.TimeSeriesData;
import elvovio.sleepal_app.heart_rate.v2.HeartRate;
import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;
import elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass;

import androidx.health.connect.client.records.metadata.Metadata;

import app.sleep.TextHelper;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.zip.CRC32;

/** 把单条 Report 转换成一批 Health Connect 记录。*/
public abstract class SleepReportConverter {

    /** 拼出 sourceId：sleepal:&lt;reportKey&gt;:&lt;streamType&gt;。 */
    public static String buildSourceId(String reportKey, String streamType) {
        // Example: key abc and stream heart_rate give sleepal:abc:heart_rate; respiratory ids also
        // append :0, :1 and so on.
        return "sleepal:" + reportKey + ":" + streamType;
    }

    public static ArrayList<Record> toRecords(ReportOuterClass.Report report) {
        ArrayList<Record> records = new ArrayList<>();
        ReportOuterClass.ReportData data = report.getData();
        String reportKey = reportKey(report);
        // Without meta the digest is empty, and the update-time branch also needs meta, so the
        // value stays 1.
        String digest = report.hasMeta() ? report.getMeta().getDigest() : "";
        // 版本号：优先用 digest 的 CRC32，其次用更新时间秒数，都没有时为 1
        long dataOriginRequestId = 1L;
        // A non-empty digest wins outright: if its CRC32 is 0, the value stays 1 and the update
        // time is never consulted.
        if (digest != null && !digest.isEmpty()) {
            CRC32 crc = new CRC32();
            crc.update(digest.getBytes(StandardCharsets.UTF_8));
            // CRC32 values are unsigned, from 0 to 4,294,967,295, so the long holds them without
            // going negative.
            long value = crc.getValue();
            if (value != 0L) {
                dataOriginRequestId = value;
            }
        } else if (report.hasMeta() && report.getMeta().hasUpdateTime()) {
            long value = report.getMeta().getUpdateTime().getSeconds();
            // Only positive seconds count; a zero or negative update time leaves the value at 1.
            if (value > 0L) {
                dataOriginRequestId = value;
            }
        }

        // The session's Metadata is built from the shared request id and the :sleep source id.
        Metadata sleepSession = com.bumptech.glide.d_2.n(
                dataOriginRequestId, buildSourceId(reportKey, "sleep"));

        // Session bounds prefer son and soff and fall back to tbt and tgu when those fields are
        // absent.
        Timestamp sleepStartTimestamp = data.hasSon() ? data.getSon() : data.getTbt();
        Timestamp sleepEndTimestamp = data.hasSoff() ? data.getSoff() : data.getTgu();
        Instant sleepStartInstant = toInstant(sleepStartTimestamp);
        Instant sleepEndInstant = toInstant(sleepEndTimestamp);
        // Start and end get separate offsets, so a session that crosses a daylight-saving change
        // keeps a different offset at each end.
        ZoneOffset sleepStartOffset =
                ZoneId.systemDefault().getRules().getOffset(sleepStartInstant);
        ZoneOffset sleepEndOffset = ZoneId.systemDefault().getRules().getOffset(sleepEndInstant);
        ArrayList healthStages = new ArrayList<>();
        for (SleepStageOuterClass.SleepStage stage : data.getSleepStagesList()) {
            // Stages that lack a time range or either endpoint are skipped.
            if (!stage.hasTimeRange()
                    || !stage.getTimeRange().hasStartTime()
                    || !stage.getTimeRange().hasEndTime()) continue;
            Instant start = toInstant(stage.getTimeRange().getStartTime());
            Instant end = toInstant(stage.getTimeRange().getEndTime());
            // Clamping example: for a session from 23:00 to 07:00, a stage from 22:50 to 23:20
            // becomes 23:00 to 23:20, while a stage from 07:10 to 07:30 becomes 07:10 to 07:00 and
            // is dropped by the end-after-start check.
            if (start.isBefore(sleepStartInstant)) start = sleepStartInstant;
            if (end.isAfter(sleepEndInstant)) end = sleepEndInstant;
            if (end.isAfter(start)) {
                // Sleepal 睡眠阶段对应的 Health Connect 常量，未识别的阶段为 0（未知）
                int healthStage;
                switch (stage.getStage()) {
                    case STAGE_IN_BED:
                        healthStage = 7;
                        break;
                    case STAGE_ASLEEP_UNSPECIFIED:
                        healthStage = 2;
                        break;
                    case STAGE_AWAKE:
                        healthStage = 1;
                        break;
                    case STAGE_ASLEEP_CORE:
                        healthStage = 4;
                        break;
                    case STAGE_ASLEEP_DEEP:
                        healthStage = 5;
                        break;
                    case STAGE_ASLEEP_REM:
                        healthStage = 6;
                        break;
                    default:
                        healthStage = 0;
                        break;
                }
                healthStages.add(new SleepSessionRecord.Stage(
                        start, end, healthStage));
            }
        }
        healthStages.sort(Comparator.comparing(new com.google.android.material.color.utilities.g_2(5)));
        // Example: key abc gives the title Sleepal report abc.
        String sessionTitle = reportKey == null || reportKey.isEmpty()
                ? "Sleepal report"
                : "Sleepal report " + reportKey;
        // The session record is always added first, even when no stage survived filtering.
        records.add(new SleepSessionRecord(
                sleepStartInstant,
                sleepStartOffset,
                sleepEndInstant,
                sleepEndOffset,
                sleepSession,
                sessionTitle,
                "Sleepal",
                healthStages));

        Metadata heartRateDataRequest = com.bumptech.glide.d_2.n(
                dataOriginRequestId, buildSourceId(reportKey, "heart_rate"));

        HeartRateRecord heartRateRecord = null;
        if (data.hasHeartRateData()) {
            HeartRate.HeartRateData heartRateData = data.getHeartRateData();
            ArrayList heartRateSamples = new ArrayList<>();
            for (TimeSeriesData.TimeSeriesIntData point : heartRateData.getHeartRateSeriesList()) {
                // Samples with no timestamp or with a value of zero or below are skipped, for
                // heart rate and respiratory rate alike.
                if (!point.hasTs() || point.getValue() <= 0) continue;
                Instant sampleTime = toInstant(point.getTs());
                long heartRate = point.getValue();
                HeartRateRecord.Sample sample = new HeartRateRecord.Sample(
                        sampleTime, heartRate);
                heartRateSamples.add(sample);
            }
            // With no valid sample there is no heart rate record, and the list then holds only the
            // session and any respiratory records.
            if (!heartRateSamples.isEmpty()) {
                heartRateSamples.sort(Comparator.comparing(new com.google.android.material.color.utilities.g_2(4)));
                Instant recordStartTime = ((HeartRateRecord.Sample) heartRateSamples.get(0)).getTime();
                // Sixty seconds are added to the chosen sample's time so the end stays after the
                // start even when that sample is the first one; a sample at 06:00:00 gives an end
                // of 06:01:00.
                Instant recordEndTime = ((HeartRateRecord.Sample) TextHelper.getFromEndArrayList(
                                heartRateSamples, 1))
                        .getTime()
                        .plusSeconds(60L);
                heartRateRecord = new HeartRateRecord(
                        recordStartTime,
                        ZoneId.systemDefault().getRules().getOffset(recordStartTime),
                        recordEndTime,
                        ZoneId.systemDefault()
                                .getRules()
                                .getOffset(recordEndTime),
                        heartRateSamples,
                        heartRateDataRequest);
            }
        }
        if (heartRateRecord != null) {
            records.add(heartRateRecord);
        }

        // 每个呼吸采样转成一条 Health Connect 记录。
        ArrayList<RespiratoryRateRecord> respiratorySamples = new ArrayList<>();
        if (data.hasRespiratoryRateData()) {
            // samplingOrder counts only kept samples, so values 14, 0 and 15 give ids ending in :0
            // and :1.
            int samplingOrder = 0;
            for (TimeSeriesData.TimeSeriesIntData point : data.getRespiratoryRateData().getRespiratoryRateSeriesList()) {
                if (!point.hasTs() || point.getValue() <= 0) continue;
                Instant sampleTime = toInstant(point.getTs());
                ZoneOffset offset = ZoneId.systemDefault().getRules().getOffset(sampleTime);
                // The int value widens to a double rate.
                double breathsPerMinute = point.getValue();
                Metadata recordRequest = com.bumptech.glide.d_2.n(
                        dataOriginRequestId,
                        buildSourceId(reportKey, "respiratory_rate") + ":" + samplingOrder);
                respiratorySamples.add(new RespiratoryRateRecord(sampleTime, offset, breathsPerMinute, recordRequest));
                samplingOrder++;
            }
        }
        // Final order is the session, then heart rate if present, then respiratory records in
        // series order.
        records.addAll(respiratorySamples);

        return records;
    }

    /** 优先用 Report 的 uuid，没有时退化成 hash。*/
    public static String reportKey(ReportOuterClass.Report report) {
        // Example: a report with no uuid whose hashCode is -42 gets the key unknown-42.
        String uuid = report.hasMeta() ? report.getMeta().getUuid() : "";
        if (uuid != null && !uuid.isEmpty()) {
            return uuid;
        }
        return "unknown-" + Math.abs(report.hashCode());
    }

    public static Instant toInstant(Timestamp timestamp) {
        // The nanos are passed along with the seconds, so sub-second precision is kept.
        return Instant.ofEpochSecond(timestamp.getSeconds(), timestamp.getNanos());
    }
}
