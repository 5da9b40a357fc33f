// Stand-in for the vendor backend's report analysis (see BackendStandIn): what it reads out of a
// sleep report the device uploaded. The awakening episodes are the report's awake stages, each with
// the reasons the app saved for it or else those the report shows inside it (breathing events, a
// loud or bright room, a change of posture); a scenario switch analyses the night again as one
// sleeper's, as a report of its own.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import elvovio.common.time_series.v1.TimeSeriesData;
import elvovio.sleepal_app.sleep_posture.v1.SleepPostureOuterClass;
import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;
import elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass;

final class StandInReports {
    /** Reason codes as the app reads them. */
    private static final int RESPIRATORY = 2;
    private static final int HIGH_LIGHT = 3;
    private static final int HIGH_NOISE = 4;
    private static final int MOVEMENT = 5;
    /** A breathing-event rate (per slot), a noise (dB) and a light (lux) counted as disturbing. */
    private static final double EVENT_RATE = 5;
    private static final double LOUD = 45;
    private static final double BRIGHT = 10;
    /** The RAR series has one value per ten minutes from sleep onset. */
    private static final long RAR_SLOT_SECONDS = 600;

    private StandInReports() {
    }

    /** One episode per awake stage; its uuid is its start in seconds. */
    static JsonArray awakeningEpisodes(ReportOuterClass.Report report, Map<Long, JsonArray> saved) {
        ReportOuterClass.ReportData data = report.getData();
        JsonArray episodes = new JsonArray();
        for (SleepStageOuterClass.SleepStage stage : data.getSleepStagesList()) {
            if (stage.getStage() != SleepStageOuterClass.Stage.STAGE_AWAKE) {
                continue;
            }
            long start = stage.getTimeRange().getStartTime().getSeconds();
            long end = stage.getTimeRange().getEndTime().getSeconds();
            JsonObject episode = new JsonObject();
            episode.addProperty("episode_uuid", start);
            episode.addProperty("start_time", start);
            episode.addProperty("end_time", end);
            episode.addProperty("manual_modified", saved.containsKey(start));
            episode.add("awakening_reasons", saved.containsKey(start) ? saved.get(start) : reasons(data, start, end));
            episodes.add(episode);
        }
        return episodes;
    }

    private static JsonArray reasons(ReportOuterClass.ReportData data, long start, long end) {
        JsonArray reasons = new JsonArray();
        long son = data.getSon().getSeconds();
        for (int slot = 0; slot < data.getRarData().getRarSeriesCount(); slot++) {
            long from = son + slot * RAR_SLOT_SECONDS;
            if (from < end && from + RAR_SLOT_SECONDS > start && data.getRarData().getRarSeries(slot).getValue() >= EVENT_RATE) {
                reasons.add(RESPIRATORY);
                break;
            }
        }
        if (peak(data.getBrightnessData().getBrightnessSeriesList(), start, end) >= BRIGHT) {
            reasons.add(HIGH_LIGHT);
        }
        if (peak(data.getNoiseData().getNoiseSeriesList(), start, end) >= LOUD) {
            reasons.add(HIGH_NOISE);
        }
        for (SleepPostureOuterClass.SleepPosture posture : data.getSleepPostureData().getSleepPostureSeriesList()) {
            long change = posture.getInterval().getStartTime().getSeconds();
            if (change > start && change <= end) {
                reasons.add(MOVEMENT);
                break;
            }
        }
        return reasons;
    }

    private static double peak(Iterable<TimeSeriesData.TimeSeriesDoubleData> series, long start, long end) {
        double peak = Double.NEGATIVE_INFINITY;
        for (TimeSeriesData.TimeSeriesDoubleData sample : series) {
            long at = sample.getTs().getSeconds();
            if (at >= start && at <= end) {
                peak = Math.max(peak, sample.getValue());
            }
        }
        return peak;
    }

    /** The same night as one sleeper's: a report of the scenario switch, no longer multi-mode. */
    static ReportOuterClass.Report switchedScenario(ReportOuterClass.Report report) {
        ReportOuterClass.ReportMeta meta = ReportOuterClass.ReportMeta.newBuilder(report.getMeta())
                .setUuid(report.getMeta().getUuid() + "-switched").setMultiMode(false)
                .setGenerationMode(ReportOuterClass.GenerationMode.GENERATION_MODE_SWITCH_SLEEP_SCENARIO)
                .setUpdateTime(com.google.protobuf.Timestamp.newBuilder().setSeconds(System.currentTimeMillis() / 1000L))
                .build();
        return ReportOuterClass.Report.newBuilder(report).setMeta(meta).build();
    }
}
