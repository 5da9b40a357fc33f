package com.smarthome.fensafen;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.e;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.smarthome.spec.bean.ActionRequest;
import com.welvetra.sleepal.android.R;

import java.util.ArrayList;
import java.util.LinkedList;

import app.callbacks.ActionSender;
import app.device.BedState;
import fensafen.flow.AudioPlayer;
import fensafen.flow.HeartRateSeries;
import fensafen.flow.ResponseCallback;
import fensafen.flow.SleepStage;
import fensafen.flow.SleepStateMachine;
import fensafen.flow.VitalPollTask;

/**
 * The live sleep space experience. The device's bed state (property 11.1) drives the guide stages
 * of the state machine; the vitals (10.6 to 10.9) fill the data screen and the movement chart.
 * Guide stages show the guide screen, the four vital stages the data screen and the last stage the
 * result summary.
 */
public class FensaFenExperienceActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Handler sampleHandler = new Handler(Looper.getMainLooper());
    /**
     * True while the 1 s vitals poll runs; set once the device answers a state command.
     */
    public boolean running = false;
    public VitalPollTask pollRunnable;
    /**
     * Feeds pendingSamples into the chart every 125 ms; null while the queue is idle.
     */
    public VitalPollTask sampleTask;
    public final LinkedList<Float> pendingSamples = new LinkedList<>();
    public final HeartRateSeries movementBuffer = new HeartRateSeries();
    /**
     * Latest respiration (10.7) and heart rate (10.6) readings above 0.
     */
    public int sampleCount = 0;
    public int droppedCount = 0;
    public View chart;
    public AudioPlayer audioPlayer;
    public SleepStateMachine controller;
    public GuideFragment guideFragment;
    public DataDisplayFragment dataFragment;
    public ResultFragment resultFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fensa_fen_experience);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        this.chart = findViewById(R.id.movement_chart);
        this.pollRunnable = new VitalPollTask(this, 0);
        this.audioPlayer = new AudioPlayer(this);
        this.controller = new SleepStateMachine(this.audioPlayer, this);
        this.guideFragment = (GuideFragment) getSupportFragmentManager().findFragmentByTag("guide");
        this.dataFragment = (DataDisplayFragment) getSupportFragmentManager().findFragmentByTag("data");
        this.resultFragment = (ResultFragment) getSupportFragmentManager().findFragmentByTag("result");
        if (this.guideFragment == null || this.dataFragment == null || this.resultFragment == null) {
            this.guideFragment = new GuideFragment();
            this.dataFragment = new DataDisplayFragment();
            this.resultFragment = new ResultFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fensafen_container, this.guideFragment, "guide")
                    .add(R.id.fensafen_container, this.dataFragment, "data")
                    .add(R.id.fensafen_container, this.resultFragment, "result")
                    .hide(this.dataFragment)
                    .hide(this.resultFragment)
                    .commitNow();
        } else {
            // The flow starts again at WELCOME, so the restored guide is the one shown.
            getSupportFragmentManager().beginTransaction()
                    .show(this.guideFragment)
                    .hide(this.dataFragment)
                    .hide(this.resultFragment)
                    .commitNow();
        }
        this.resultFragment.setOnFinishListener(this::finish);
        this.guideFragment.setGuideText(titleOf(SleepStage.WELCOME), "");
        // The welcome command starts the device's side of the experience; its answer starts the
        // vitals poll.
        sendStateCommand(BedState.WELCOME);
    }

    @Override
    public void onDestroy() {
        this.running = false;
        this.handler.removeCallbacks(this.pollRunnable);
        if (this.sampleTask != null) {
            this.sampleHandler.removeCallbacks(this.sampleTask);
            this.sampleTask = null;
        }
        this.controller.cancelPendingTask();
        this.audioPlayer.releasePlayer();
        super.onDestroy();
    }

    public final String titleOf(SleepStage stage) {
        return getResources().getStringArray(R.array.fensafen_guide_titles)[stage.ordinal()];
    }

    /**
     * Sends a bed state command (action 11.1). The poll pauses until the device answers, and the
     * answer starts it again, so two loops never run at once.
     */
    public final void sendStateCommand(BedState state) {
        this.running = false;
        this.handler.removeCallbacks(this.pollRunnable);
        ArrayList<ActionRequest.In> in = new ArrayList<>();
        in.add(new ActionRequest.Uint8In(1, (short) state.value));
        ActionSender.sendAction(e.d, 11, 1, in, new ResponseCallback(this, 0));
    }

    /**
     * A bed state change from the device moved the state machine to stage.
     */
    public final void onStateChanged(BedState state, SleepStage stage) {
        onGuideStep(stage);
    }

    /**
     * Shows the screen of a stage: the data screen for the vital stages, the result for the sleep
     * report and the guide, titled by the stage, for every other one.
     */
    public final void onGuideStep(SleepStage stage) {
        if (stage == null || isFinishing() || isDestroyed()) {
            return;
        }
        Fragment shown;
        switch (stage) {
            case RESPIRATION:
            case HEART_RATE:
            case VITAL_COMBINED:
            case SLEEP_POSTURE:
                shown = this.dataFragment;
                this.dataFragment.setMode(stage);
                break;
            case SLEEP_REPORT:
                shown = this.resultFragment;
                // The summary's views exist from onCreate on, so the readings go straight into them.
                if (this.droppedCount > 0) {
                    this.resultFragment.heartRateText.setText(String.valueOf(this.droppedCount));
                }
                if (this.sampleCount > 0) {
                    this.resultFragment.respirationText.setText(String.valueOf(this.sampleCount));
                }
                break;
            default:
                shown = this.guideFragment;
                this.guideFragment.setGuideText(titleOf(stage), "");
                break;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : new Fragment[]{this.guideFragment, this.dataFragment, this.resultFragment}) {
            if (fragment == shown) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Redraws the movement chart from movementBuffer.
     */
    public final void updateChart() {
        if (!(this.chart instanceof LineChart)) {
            return;
        }
        LineDataSet dataSet = new LineDataSet(new ArrayList<Entry>(this.movementBuffer.entries), "movement");
        dataSet.setDrawCircles(false);
        LineChart lineChart = (LineChart) this.chart;
        lineChart.setData(new LineData(dataSet));
        lineChart.invalidate();
    }

    /**
     * A batch without movement values keeps the chart going: eight copies of the last charted
     * value (0 before any) are queued like a real batch.
     */
    public final void refillSamples() {
        int size = this.movementBuffer.entries.size();
        float last = size == 0 ? 0.0f : this.movementBuffer.entries.get(size - 1).getY();
        for (int i = 0; i < 8; i++) {
            this.pendingSamples.offer(last);
        }
        if (this.sampleTask == null) {
            this.sampleTask = new VitalPollTask(this, 1);
            this.sampleHandler.post(this.sampleTask);
        }
    }
}
