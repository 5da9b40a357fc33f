/*
 * Feeds a RecyclerView with the cards of one sleep report, each card identified by a view type
 * from 0 to 9 that picks both its layout in onCreateViewHolder and its filling code in
 * onBindViewHolder. setReport swaps the report, resets the loading flag and suggestions, triggers
 * a full rebind and starts a background suggestions request. getItemCount and getItemViewType
 * together decide which types appear and in which order, using the loading, hideEmotion, multiMode
 * and isPartial fields, so the two must always change together. Binding reads the shared report
 * field and shows dashes when there is no report, or blurred fixed sample values when the
 * unavailable-data checker reports a section as locked. The stage and breathing cards also load
 * extra data per report uuid through shared caches and asynchronous requests.
 */
package com.smarthome.home;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.breathing.BreathingPostureCache;
import app.breathing.FetchCallback;
import app.breathing.LevelStyles;
import app.breathing.Priority;
import app.breathing.SleepStageSummaries;
import app.breathing.SleepStageSummary;
import app.callback.CallbackDispatcher;
import app.callback.TaskDispatcher;
import app.cards.AwakeningClickListener;
import app.cards.BreathingAdviceCallback;
import app.cards.ClickAction;
import app.listener.DataErrorClickListener;
import app.cards.EvaluationClickListener;
import app.cards.SectionClickListener;
import app.listener.ShareReportListener;
import app.cards.SleepEnvironmentClickListener;
import app.cards.SleepSignsClickListener;
import app.compat.AmbientPrefsHolder;
import app.compat.AppExecutors;
import app.compat.PrefsStore;
import app.compat.TimestampUtils;
import app.network.ServiceLocator;
import app.sleep.ActionRunnable;
import app.sleep.DeferredAction;
import app.sleep.ClickHandler;
import app.sleep.SuggestionsConsumer;
import app.sleep.TextHelper;
import app.sleep.report.UnavailableDataChecker;

import com.bumptech.glide.d_2;
import com.gcssloop.widget.RCFrameLayout;
import com.gcssloop.widget.RCImageView;
import com.gcssloop.widget.RCLinearLayout;
import com.smarthome.home.viewholder.DataErrorViewHolder;
import com.smarthome.home.viewholder.SleepAdviceViewHolder;
import com.smarthome.home.viewholder.SleepBreathingDisorderViewHolder;
import com.smarthome.home.viewholder.SleepEnvironmentViewHolder;
import com.smarthome.home.viewholder.SleepEvaluationViewHolder;
import com.smarthome.home.viewholder.SleepPostureViewHolder;
import com.smarthome.home.viewholder.SleepReportViewHolder;
import com.smarthome.home.viewholder.SleepSignsViewHolder;
import com.smarthome.home.viewholder.SleepSnoreDetectionViewHolder;
import com.smarthome.home.viewholder.SleepStageViewHolder;
import com.smarthome.membership.view.MembershipBlurOverlayView;
import com.smarthome.net.api.SleepService;
import com.smarthome.net.bean.BreathingPostureAdvice;
import com.smarthome.net.bean.SleepSuggestions;
import com.smarthome.view.DoubleRingView;
import com.welvetra.sleepal.android.databinding.ItemSleepBreathingDisorderBinding;
import com.welvetra.sleepal.android.databinding.ItemSleepEnvironmentBinding;
import com.welvetra.sleepal.android.databinding.ItemSleepEvaluationBinding;
import com.welvetra.sleepal.android.databinding.ItemSleepPostureBinding;
import com.welvetra.sleepal.android.databinding.ItemSleepReportBinding;
import com.welvetra.sleepal.android.databinding.ItemSleepSignsBinding;
import com.welvetra.sleepal.android.databinding.ItemSleepStageBinding;
import com.welvetra.sleepal.android.databinding.ItemSnoreDetectionBinding;
import com.welvetra.sleepal.android.databinding.ViewSleepPostureYAxisBinding;
import com.welvetra.view.CustomTextView;

import elvovio.sleepal_app.bdi.v1.Bdi;
import elvovio.sleepal_app.sleep_posture.v1.SleepPostureOuterClass;
import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;
import elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass;
import elvovio.sleepal_app.snore.v1.SnoreOuterClass;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * All state is held in public fields that outside code may set directly. Within this class only
 * setReport calls notifyDataSetChanged, so a caller that changes loading, hideEmotion, isPartial
 * or multiMode must notify the adapter itself. Otherwise getItemCount and getItemViewType will
 * disagree with the rows RecyclerView already holds.
 */
public class SleepModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Current report, or null when none is shown. Every bind reads this field at bind time rather
     * than a copy. The suggestions request compares against it by reference to drop results that
     * belong to an earlier report.
     */
    public ReportOuterClass.Report report;
    /**
     * Cleared to null by setReport on every call. The advice card receives it together with the
     * report, so until the new request delivers, that card binds with null suggestions.
     */
    public SleepSuggestions suggestions;
    /**
     * When true, the header's action icon is hidden and the error card (type 9) is dropped. If the
     * report's emotion value is also 0, or there is no report, the evaluation card (type 2) is
     * dropped too.
     */
    public boolean hideEmotion;
    /**
     * While true, the card at position 1 is type 1; while false, that type is skipped. setReport
     * resets it to false on every call, with or without a report.
     */
    public boolean loading;
    /**
     * Derived from the report meta in setReport and false for a null report. The error card is
     * kept only when this is true, isPartial is false and hideEmotion is false.
     */
    public boolean multiMode;
    /**
     * Passed into each breathing-disorder holder when it is created, so it must be set before that
     * card is first inflated. Holders created earlier keep the context they were given.
     */
    public Context context;
    /**
     * Copied into the evaluation holder when it is created. Assigning a new manager later does not
     * reach holders that already exist.
     */
    public FragmentManager fragmentManager;
    /**
     * Set only from outside this class. When true, the error card is left out of both the item
     * count and the type mapping.
     */
    public boolean isPartial;

    /**
     * Maps each adapter position to the holder last bound there; it is written on every bind and
     * emptied by setReport. A holder recycled to a new position is stored under the new key, but
     * its old key keeps pointing at it until that position is bound again.
     */
    public HashMap<Integer, RecyclerView.ViewHolder> viewHolders = new HashMap<>();

    /**
     * Applied to the error card in onBindViewHolder, not at creation. A listener set later only
     * reaches a visible card after that card is rebound.
     */
    public DataErrorClickListener dataErrorListener;

    /**
     * Stores the report and clears the holder map first, then recomputes multiMode before
     * notifyDataSetChanged. This order lets the rebind and the count see the new flags. Both
     * branches set loading to false and suggestions to null, so a fresh report never shows the
     * previous report's suggestions. The Date argument does not affect anything here.
     */
    public final void setReport(ReportOuterClass.Report r, Date date) {
        this.report = r;
        this.viewHolders.clear();
        // Every link is checked before reading the flag, so a null report yields false and keeps
        // the error card out, since multiMode is false.
        multiMode = (r != null && r.getMeta() != null && r.getMeta().getMultiMode());
        if (r != null) {
            // The reset happens before notifyDataSetChanged so the advice card's rebind sees null
            // instead of the suggestions of the report being replaced.
            loading = false;
            suggestions = null;
            notifyDataSetChanged();

            // The request needs the stored uid and device id besides the report uuid. Both are
            // read from the shared prefs store at the moment setReport runs.
            SleepService apiService = (SleepService) ServiceLocator.getInstance().create(SleepService.class);
            PrefsStore preferences = AmbientPrefsHolder.ambientPrefs;
            // Captured in a final local so the filter lambda holds a fixed reference. The filter
            // compares by identity (==), so a later setReport with an equal but distinct Report
            // object still counts as a new report and drops this result. The request runs on the
            // app executor and is observed on the main thread, where setReport writes the field.
            // The first consumer handles a delivered result and the second handles an error.
            final ReportOuterClass.Report requested = r;
            // Reads the field assigned above, so this is the new report's uuid. Each non-null
            // report starts its own request, and a result is only applied while its report is
            // still the current one.
            apiService.getSleepSuggestions(preferences.getUid(), preferences.getDeviceId(), report.getMeta().getUuid())
                    .subscribeOn(Schedulers.from(AppExecutors.executor))
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(s -> report == requested)
                    .subscribe(
                            new SuggestionsConsumer(this, 0),
                            new SuggestionsConsumer(this, 1));
        } else {
            // With no report, no request is started; loading and suggestions are reset the same
            // way, and every card rebinds to its placeholder branch.
            loading = false;
            suggestions = null;
            notifyDataSetChanged();
        }
    }

    /**
     * The report card receives this listener each time it is bound, so a change only reaches an
     * on-screen card after its next bind.
     */
    public void setOnShareReportClickListener(ShareReportListener listener) {
        this.shareReportListener = listener;
    }

    /**
     * Held here until the report card (type 0) is bound; null until the setter is called.
     */
    public ShareReportListener shareReportListener;

    /**
     * Same bind-time rule as the share listener, applied to the error card (type 9).
     */
    public void setOnDataErrorClickListener(DataErrorClickListener listener) {
        this.dataErrorListener = listener;
    }

    /**
     * Starts from 10 cards (types 0 to 9) while loading, or 9 without type 1. It subtracts one
     * when the evaluation card is hidden. It then subtracts 2 for types 5 and 7, plus 1 more for
     * the error card unless multiMode, !isPartial and !hideEmotion all hold. Example: not loading,
     * emotion shown, multiMode false gives 9 - 3 = 6 rows. Loading with multiMode true, isPartial
     * false and hideEmotion false gives 10 - 2 = 8.
     */
    @Override
    public final int getItemCount() {
        int base = loading ? 10 : 9;
        // This condition must match the one in getItemViewType; if only one changes, positions map
        // past the last type or leave a card out.
        if (hideEmotion && (report == null || report.getMeta() == null || report.getMeta().getSleepEmotionValue() == 0)) {
            base--;
        }
        // The -2 branch is the exact negation of the condition getItemViewType uses to skip type
        // 9, so the two stay in step.
        if (multiMode && !isPartial && !hideEmotion) base -= 2;
        else base -= 3;
        return base;
    }

    /**
     * Turns a position into a view type by shifting it past each skipped type in ascending order;
     * each test sees the value already shifted by earlier steps. Example: not loading, emotion
     * shown, multiMode false, position 4 becomes 5 after the first step, then 6 at the p >= 5
     * step, and stays 6. Position 5 becomes 6, then 7, then 8. The six positions map to types 0,
     * 2, 3, 4, 6 and 8.
     */
    @Override
    public final int getItemViewType(int position) {
        int p = position;
        // While loading, position 1 stays type 1; otherwise every later position moves up one, so
        // type 1 never appears.
        if (!loading && p >= 1) p++;
        // Skips type 2 only when hideEmotion is set and the emotion value is 0 or the report is
        // missing; the same test appears in getItemCount.
        if (hideEmotion && (report == null || report.getMeta() == null || report.getMeta().getSleepEmotionValue() == 0)) {
            if (p >= 2) p++;
        }
        // These two steps run on every call, so the result is never 5 or 7 whatever the flags;
        // getItemCount subtracts 2 to match.
        if (p >= 5) p++;
        if (p >= 7) p++;
        // Skips type 9 unless multiMode is true, isPartial is false and hideEmotion is false.
        if (!multiMode || isPartial || hideEmotion) {
            if (p >= 9) p++;
        }
        return p;
    }

    /**
     * Recomputes the view type from the position and casts the holder to the class
     * onCreateViewHolder builds for that type. Each case reads this.report at bind time and either
     * fills live values or resets every field it may have set before, because recycled holders
     * keep what an earlier bind wrote.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Recorded before any binding, so the map holds the holder even if a case below returns
        // early.
        this.viewHolders.put(Integer.valueOf(i), holder);
        // The type comes from the current flags, not from the holder. If the flags changed without
        // a notify, this type can differ from the one the holder was built for, and the cast below
        // throws a ClassCastException.
        int viewType = getItemViewType(i);

        switch (viewType) {
            case 0:
                // The header card gets its listener and report on each bind; bindReport is
                // expected to cope with a null report.
                SleepReportViewHolder reportHolder = (SleepReportViewHolder) holder;
                reportHolder.setOnShareReportClickListener(this.shareReportListener);
                reportHolder.bindReport(report);
                // The action icon shows only when a report exists and the emotion is not hidden.
                boolean markerVisible = false;
                if (report != null && !hideEmotion) {
                    markerVisible = true;
                }
                ImageView actionIcon = reportHolder.binding.actionIcon;
                // 0 and 8 are View.VISIBLE and View.GONE.
                actionIcon.setVisibility(markerVisible ? 0 : 8);
                return;

            case 1:
                SleepAdviceViewHolder adviceHolder = (SleepAdviceViewHolder) holder;
                ReportOuterClass.Report r = this.report;
                adviceHolder.bindReport(r, this.suggestions);
                return;

            case 2:
                // The report is also kept on the holder, so the holder's own click handling can
                // read the report it was last bound with.
                SleepEvaluationViewHolder evalHolder = (SleepEvaluationViewHolder) holder;
                ReportOuterClass.Report rep = this.report;
                evalHolder.report = rep;
                // These defaults stay in place when there is no report or the emotion has none of
                // the three listed values.
                int emotionIcon = 2131231084;
                int descResId = 2131952126;
                ItemSleepEvaluationBinding binding = evalHolder.binding;

                if (rep != null) {
                    // The score splits the text into two groups of three, indexed by emotion.
                    // Example: a score of 90 with EMOTION_BAD picks the third text of the high
                    // group; a score of 84 with EMOTION_BAD picks the third of the low group. An
                    // unlisted emotion keeps the default text in either group.
                    if (rep.getData().getSleepScore() >= 85) {
                        switch (rep.getMeta().getSleepEmotion()) {
                            case EMOTION_GOOD:   descResId = 2131952610; break;
                            case EMOTION_NORMAL: descResId = 2131952611; break;
                            case EMOTION_BAD:    descResId = 2131952612; break;
                            default: break;
                        }
                    } else {
                        switch (rep.getMeta().getSleepEmotion()) {
                            case EMOTION_GOOD:   descResId = 2131952613; break;
                            case EMOTION_NORMAL: descResId = 2131952614; break;
                            case EMOTION_BAD:    descResId = 2131952615; break;
                            default: break;
                        }
                    }
                    binding.evaluationText.setText(descResId);
                    // The icon depends only on the emotion, not on the score, and falls back to
                    // the default icon for unlisted values.
                    switch (rep.getMeta().getSleepEmotion()) {
                        case EMOTION_GOOD:   emotionIcon = 2131231083; break;
                        case EMOTION_NORMAL: emotionIcon = 2131231082; break;
                        case EMOTION_BAD:    emotionIcon = 2131231085; break;
                        default: break;
                    }
                    binding.emotionIcon.setImageResource(emotionIcon);
                } else {
                    // With no report, both the text and the icon return to the same defaults used
                    // above, so a recycled card drops its old emotion.
                    binding.evaluationText.setText(2131952126);
                    binding.emotionIcon.setImageResource(2131231084);
                }
                return;

            case 3:
                SleepStageViewHolder stageHolder = (SleepStageViewHolder) holder;
                ReportOuterClass.Report rep2 = this.report;
                ItemSleepStageBinding stageBinding = stageHolder.binding;

                // With no report, every timeline and summary element is hidden or set to "--". The
                // ratio texts are formatted with an empty argument so their labels stay without a
                // number.
                if (rep2 == null) {
                    stageHolder.resetView();
                    stageBinding.awakeningEntryLayout.setVisibility(View.GONE);
                    stageBinding.sleepStageView.setSleepData(null);
                    stageBinding.sleepOnsetText.setVisibility(View.INVISIBLE);
                    stageBinding.sleepOffsetText.setVisibility(View.INVISIBLE);
                    stageBinding.bedTimeText.setVisibility(View.INVISIBLE);
                    stageBinding.getUpTimeText.setVisibility(View.INVISIBLE);
                    stageBinding.bedTimeIcon.setVisibility(View.INVISIBLE);
                    stageBinding.getUpTimeIcon.setVisibility(View.INVISIBLE);
                    stageBinding.legendDivider.setVisibility(View.GONE);
                    stageBinding.legendLayout.setVisibility(View.GONE);
                    stageBinding.awakeRatioText.setText(stageHolder.itemView.getContext().getString(2131952670, ""));
                    stageBinding.awakeLevelText.setVisibility(View.GONE);
                    stageBinding.awakeHoursText.setText("--");
                    stageBinding.awakeHoursUnit.setVisibility(View.GONE);
                    stageBinding.awakeMinutesText.setVisibility(View.GONE);
                    stageBinding.awakeMinutesUnit.setVisibility(View.GONE);
                    stageBinding.coreRatioText.setText(stageHolder.itemView.getContext().getString(2131952672, ""));
                    stageBinding.coreLevelText.setVisibility(View.GONE);
                    stageBinding.coreHoursText.setText("--");
                    stageBinding.coreHoursUnit.setVisibility(View.GONE);
                    stageBinding.coreMinutesText.setVisibility(View.GONE);
                    stageBinding.coreMinutesUnit.setVisibility(View.GONE);
                    stageBinding.remRatioText.setText(stageHolder.itemView.getContext().getString(2131952676, ""));
                    stageBinding.remLevelText.setVisibility(View.GONE);
                    stageBinding.remHoursText.setText("--");
                    stageBinding.remHoursUnit.setVisibility(View.GONE);
                    stageBinding.remMinutesText.setVisibility(View.GONE);
                    stageBinding.remMinutesUnit.setVisibility(View.GONE);
                    stageBinding.deepRatioText.setText(stageHolder.itemView.getContext().getString(2131952674, ""));
                    stageBinding.deepLevelText.setVisibility(View.GONE);
                    stageBinding.deepHoursText.setText("--");
                    stageBinding.deepHoursUnit.setVisibility(View.GONE);
                    stageBinding.deepMinutesText.setVisibility(View.GONE);
                    stageBinding.deepMinutesUnit.setVisibility(View.GONE);
                    return;
                }

                // The locked test runs only when the report carries data; a report without data is
                // treated as unlocked and falls through to the live path.
                boolean sleepStageLocked = false;
                if (rep2.hasData()) {
                    sleepStageLocked = UnavailableDataChecker.isMembershipRequiredFor(
                            rep2.getData(), ReportOuterClass.UnavailableDataType.UNAVAILABLE_DATA_TYPE_SLEEP_STAGES);
                }
                // The locked path shows static sample data under a blur and returns before
                // resetView, so the live steps below never run for a locked card.
                if (sleepStageLocked) {
                    // Locked for non-members: show sample data under a blur overlay
                    stageBinding.awakeningEntryLayout.setVisibility(View.GONE);
                    View guide = stageBinding.lockedMaskLayout;
                    guide.setVisibility(View.VISIBLE);
                    // The mask is semi-transparent here (0.55), while the breathing card's mask
                    // uses full opacity.
                    guide.setAlpha(0.55f);
                    // The per-stage summary rows are hidden, so none of the sample data's stage
                    // numbers are shown in text form.
                    stageBinding.stageDetailsLayout.setVisibility(View.GONE);
                    SleepStageView sleepStageView = stageBinding.sleepStageView;
                    sleepStageView.setShowSupplementaryAwakeBlocks(true);
                    // The sample data is a static member of the holder class, shared by every
                    // locked stage card.
                    ReportOuterClass.ReportData sampleData = SleepStageViewHolder.sampleReport;
                    sleepStageView.setSleepData(sampleData);
                    sleepStageView.invalidate();
                    stageHolder.animateTimeline(sampleData);

                    // The four time labels are filled from the sample data the same way the live
                    // path fills them from the report.
                    stageBinding.sleepOnsetText.setVisibility(View.VISIBLE);
                    stageBinding.sleepOnsetText.setText(stageHolder.itemView.getContext()
                            .getString(2131952681, d_2.g(TimestampUtils.toMillis(sampleData.getSon()))));
                    stageBinding.sleepOffsetText.setVisibility(View.VISIBLE);
                    stageBinding.sleepOffsetText.setText(stageHolder.itemView.getContext()
                            .getString(2131952858, d_2.g(TimestampUtils.toMillis(sampleData.getSoff()))));
                    stageBinding.bedTimeIcon.setVisibility(View.VISIBLE);
                    stageBinding.getUpTimeIcon.setVisibility(View.VISIBLE);
                    stageBinding.bedTimeText.setVisibility(View.VISIBLE);
                    stageBinding.bedTimeText.setText(stageHolder.itemView.getContext()
                            .getString(2131951757, d_2.g(TimestampUtils.toMillis(sampleData.getTbt()))));
                    stageBinding.getUpTimeText.setVisibility(View.VISIBLE);
                    stageBinding.getUpTimeText.setText(stageHolder.itemView.getContext()
                            .getString(2131952069, d_2.g(TimestampUtils.toMillis(sampleData.getTgu()))));
                    stageBinding.legendDivider.setVisibility(View.VISIBLE);
                    stageBinding.legendLayout.setVisibility(View.VISIBLE);
                    stageBinding.hintText.setVisibility(View.INVISIBLE);
                    // The overlay blurs chartLayout, the area that holds the sample timeline.
                    stageBinding.blurOverlay.setSourceView(stageBinding.chartLayout);
                    stageBinding.lockedTipText.setVisibility(View.VISIBLE);
                    View overlayView = stageBinding.unlockLayout;
                    overlayView.setVisibility(View.VISIBLE);
                    // The unlock area and the whole card get different actions; the item listener
                    // replaces the one set in onCreateViewHolder (action 1).
                    overlayView.setOnClickListener(new ClickAction(2));
                    stageHolder.itemView.setOnClickListener(new ClickAction(3));
                    return;
                }

                // A recycled holder may have been bound in the locked state; resetView runs before
                // any live value is written on top of its result.
                stageHolder.resetView();
                // The awakening entry needs a non-empty uuid; without one it is hidden and no
                // reasons are looked up.
                String uuid = rep2.getMeta() != null ? rep2.getMeta().getUuid() : null;
                if (uuid != null && !uuid.isEmpty()) {
                    stageBinding.awakeningEntryLayout.setVisibility(View.VISIBLE);
                    // The click listener is given the sleep onset and offset in whole seconds,
                    // taken from the protobuf timestamps.
                    long sonSec = rep2.getData().getSon().getSeconds();
                    long soffSec = rep2.getData().getSoff().getSeconds();
                    AwakeningClickListener awakeningClick = new AwakeningClickListener(uuid, sonSec, soffSec);
                    stageBinding.awakeningEntryLayout.setOnClickListener(awakeningClick);
                    // The tag records which report's uuid this row was last bound for; the request
                    // callback below is built with the same uuid.
                    stageBinding.awakeningReasonsLayout.setTag(uuid);
                    // The stage icons are cached per uuid in a static map on the holder class, so
                    // rebinding the same report skips the network call.
                    List cached = (List) SleepStageViewHolder.stageCache.get(uuid);
                    if (cached != null) {
                        stageHolder.showStageIcons(cached);
                    } else {
                        // An empty list is shown first so a recycled row does not keep the
                        // previous report's icons while the request is in flight. The request is
                        // started again on each bind as long as no cache entry exists for the
                        // uuid.
                        stageHolder.showStageIcons(Collections.emptyList());
                        ((SleepService) ServiceLocator.getInstance().create(SleepService.class))
                                .getAwakeningReasons(AmbientPrefsHolder.ambientPrefs.getUid(), uuid)
                                .enqueue(new CallbackDispatcher(8, stageHolder, uuid));
                    }
                } else {
                    stageBinding.awakeningEntryLayout.setVisibility(View.GONE);
                }

                SleepStageView stageView = stageBinding.sleepStageView;
                stageView.setShowSupplementaryAwakeBlocks(true);
                // Supplementary awake blocks are turned on before the data is set, as in the
                // locked path.
                stageView.setSleepData(rep2.getData());
                // The summary gives per-stage values (count, hours, minutes) that fill the four
                // stage rows below.
                SleepStageSummary summary = SleepStageSummaries.buildStageSummary(rep2.getData());

                stageHolder.animateTimeline(rep2.getData());
                stageBinding.sleepOnsetText.setVisibility(View.VISIBLE);
                stageBinding.sleepOnsetText.setText(stageHolder.itemView.getContext()
                        .getString(2131952681, d_2.g(TimestampUtils.toMillis(rep2.getData().getSon()))));
                stageBinding.sleepOffsetText.setVisibility(View.VISIBLE);
                stageBinding.sleepOffsetText.setText(stageHolder.itemView.getContext()
                        .getString(2131952858, d_2.g(TimestampUtils.toMillis(rep2.getData().getSoff()))));
                stageBinding.bedTimeIcon.setVisibility(View.VISIBLE);
                stageBinding.getUpTimeIcon.setVisibility(View.VISIBLE);
                stageBinding.bedTimeText.setVisibility(View.VISIBLE);
                stageBinding.bedTimeText.setText(stageHolder.itemView.getContext()
                        .getString(2131951757, d_2.g(TimestampUtils.toMillis(rep2.getData().getTbt()))));
                stageBinding.getUpTimeText.setVisibility(View.VISIBLE);
                stageBinding.getUpTimeText.setText(stageHolder.itemView.getContext()
                        .getString(2131952069, d_2.g(TimestampUtils.toMillis(rep2.getData().getTgu()))));
                stageBinding.legendDivider.setVisibility(View.VISIBLE);
                stageBinding.legendLayout.setVisibility(View.VISIBLE);

                stageBinding.awakeRatioText.setText(stageHolder.itemView.getContext()
                        .getString(2131952671, summary.getCount(SleepStageOuterClass.Stage.STAGE_AWAKE)));
                stageBinding.awakeLevelText.setVisibility(View.VISIBLE);
                // The awake row is HIGH at 15 or more and NORMAL below. Example: 15 gives HIGH, 14
                // gives NORMAL. Level text, text color and background all come from the same
                // Priority value.
                Priority awakePri = summary.getCount(SleepStageOuterClass.Stage.STAGE_AWAKE) >= 15 ? Priority.HIGH : Priority.NORMAL;
                stageBinding.awakeLevelText.setText(LevelStyles.getLevelText(awakePri));
                stageBinding.awakeLevelText.setTextColor(LevelStyles.getLevelColor(awakePri));
                stageBinding.awakeLevelText.setBackgroundResource(LevelStyles.getIconRes(awakePri));
                stageBinding.awakeHoursText.setText(Integer.toString(summary.getHours(SleepStageOuterClass.Stage.STAGE_AWAKE)));
                stageBinding.awakeHoursUnit.setVisibility(View.VISIBLE);
                stageBinding.awakeMinutesText.setVisibility(View.VISIBLE);
                stageBinding.awakeMinutesUnit.setVisibility(View.VISIBLE);
                stageBinding.awakeMinutesText.setText(Integer.toString(summary.getMinutes(SleepStageOuterClass.Stage.STAGE_AWAKE)));

                stageBinding.coreRatioText.setText(stageHolder.itemView.getContext()
                        .getString(2131952673, summary.getCount(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE)));
                stageBinding.coreLevelText.setVisibility(View.VISIBLE);
                // Core sleep is HIGH only above 90. Example: 90 stays NORMAL and 91 is HIGH.
                Priority lightPri = summary.getCount(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE) > 90 ? Priority.HIGH : Priority.NORMAL;
                stageBinding.coreLevelText.setText(LevelStyles.getLevelText(lightPri));
                stageBinding.coreLevelText.setTextColor(LevelStyles.getLevelColor(lightPri));
                stageBinding.coreLevelText.setBackgroundResource(LevelStyles.getIconRes(lightPri));
                stageBinding.coreHoursText.setText(Integer.toString(summary.getHours(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE)));
                stageBinding.coreHoursUnit.setVisibility(View.VISIBLE);
                stageBinding.coreMinutesText.setVisibility(View.VISIBLE);
                stageBinding.coreMinutesUnit.setVisibility(View.VISIBLE);
                stageBinding.coreMinutesText.setText(Integer.toString(summary.getMinutes(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE)));

                stageBinding.remRatioText.setText(stageHolder.itemView.getContext()
                        .getString(2131952677, summary.getCount(SleepStageOuterClass.Stage.STAGE_ASLEEP_REM)));
                stageBinding.remLevelText.setVisibility(View.VISIBLE);
                // REM is HIGH at 41 or more. Example: 40 stays NORMAL and 41 is HIGH.
                Priority remPri = summary.getCount(SleepStageOuterClass.Stage.STAGE_ASLEEP_REM) >= 41 ? Priority.HIGH : Priority.NORMAL;
                stageBinding.remLevelText.setText(LevelStyles.getLevelText(remPri));
                stageBinding.remLevelText.setTextColor(LevelStyles.getLevelColor(remPri));
                stageBinding.remLevelText.setBackgroundResource(LevelStyles.getIconRes(remPri));
                stageBinding.remHoursText.setText(Integer.toString(summary.getHours(SleepStageOuterClass.Stage.STAGE_ASLEEP_REM)));
                stageBinding.remHoursUnit.setVisibility(View.VISIBLE);
                stageBinding.remMinutesText.setVisibility(View.VISIBLE);
                stageBinding.remMinutesUnit.setVisibility(View.VISIBLE);
                stageBinding.remMinutesText.setText(Integer.toString(summary.getMinutes(SleepStageOuterClass.Stage.STAGE_ASLEEP_REM)));

                stageBinding.deepRatioText.setText(stageHolder.itemView.getContext()
                        .getString(2131952675, summary.getCount(SleepStageOuterClass.Stage.STAGE_ASLEEP_DEEP)));
                stageBinding.deepLevelText.setVisibility(View.VISIBLE);
                // Deep sleep uses NORMAL and LOW instead of HIGH and NORMAL. It is NORMAL only
                // above 5; for example, 5 gives LOW and 6 gives NORMAL.
                Priority deepPri = summary.getCount(SleepStageOuterClass.Stage.STAGE_ASLEEP_DEEP) > 5 ? Priority.NORMAL : Priority.LOW;
                stageBinding.deepLevelText.setText(LevelStyles.getLevelText(deepPri));
                stageBinding.deepLevelText.setTextColor(LevelStyles.getLevelColor(deepPri));
                stageBinding.deepLevelText.setBackgroundResource(LevelStyles.getIconRes(deepPri));
                stageBinding.deepHoursText.setText(Integer.toString(summary.getHours(SleepStageOuterClass.Stage.STAGE_ASLEEP_DEEP)));
                stageBinding.deepHoursUnit.setVisibility(View.VISIBLE);
                stageBinding.deepMinutesText.setVisibility(View.VISIBLE);
                stageBinding.deepMinutesUnit.setVisibility(View.VISIBLE);
                stageBinding.deepMinutesText.setText(Integer.toString(summary.getMinutes(SleepStageOuterClass.Stage.STAGE_ASLEEP_DEEP)));
                return;

            case 4:
                SleepBreathingDisorderViewHolder breathingHolder = (SleepBreathingDisorderViewHolder) holder;
                ReportOuterClass.Report rep3 = this.report;
                // The holder keeps the report it was last bound with, as the evaluation and signs
                // holders do.
                breathingHolder.report = rep3;

                if (rep3 != null && rep3.getData() != null) {
                    // Each optional sub-message is reduced to null when absent, so the code below
                    // only needs null checks.
                    Bdi.BdiData bdiData = rep3.getData().hasBdiData() ? rep3.getData().getBdiData() : null;
                    SleepPostureOuterClass.SleepPostureData postureData = rep3.getData().hasSleepPostureData() ? rep3.getData().getSleepPostureData() : null;
                    SnoreOuterClass.SnoreData snoreData = rep3.getData().hasSnoreData() ? rep3.getData().getSnoreData() : null;
                    // -1 marks a missing overall score; the test below shows a score only when it
                    // is 0 or more.
                    int totalBdi = (bdiData != null && bdiData.hasBdi()) ? bdiData.getBdi() : -1;

                    ItemSleepBreathingDisorderBinding bb = breathingHolder.binding;
                    if (totalBdi >= 0) {
                        bb.bdiScoreText.setText(String.valueOf(totalBdi));
                        bb.bdiScoreText.setTextColor(SleepBreathingDisorderViewHolder.scoreColor(totalBdi));
                        breathingHolder.bindScoreLabel(totalBdi);
                    } else {
                        bb.bdiScoreText.setText("--");
                        // -1 is the color int for opaque white.
                        bb.bdiScoreText.setTextColor(-1);
                        bb.bdiLevelText.setVisibility(View.GONE);
                    }

                    // The card counts as locked if any one of the three data types (snore,
                    // posture, posture BDI) is reported unavailable, even when the others are
                    // present.
                    boolean locked = rep3.hasData() && (
                            UnavailableDataChecker.isMembershipRequiredFor(rep3.getData(),
                                    ReportOuterClass.UnavailableDataType.UNAVAILABLE_DATA_TYPE_SNORE_DATA)
                            || UnavailableDataChecker.isMembershipRequiredFor(rep3.getData(),
                                    ReportOuterClass.UnavailableDataType.UNAVAILABLE_DATA_TYPE_SLEEP_POSTURE_DATA)
                            || UnavailableDataChecker.isMembershipRequiredFor(rep3.getData(),
                                    ReportOuterClass.UnavailableDataType.UNAVAILABLE_DATA_TYPE_SLEEP_POSTURE_BDI));

                    // The holder's flag takes the locked state on every bind, so a recycled holder
                    // does not keep the previous report's value.
                    breathingHolder.adviceShown = locked;

                    if (locked) {
                        // Locked for non-members: show fixed sample values under a blur overlay
                        ItemSleepBreathingDisorderBinding sampleBinding = breathingHolder.binding;
                        // The locked card shows fixed numbers instead of the report's: a score of
                        // 92, durations of 136, 777 and 21663 seconds, and per-posture scores of
                        // 59 and 93. The bars use 22440 seconds as the total, which is exactly 777
                        // + 21663, so the supine and lateral bars together fill it.
                        sampleBinding.bdiScoreText.setText(String.valueOf(92));
                        sampleBinding.bdiScoreText.setTextColor(SleepBreathingDisorderViewHolder.scoreColor(92));
                        breathingHolder.bindScoreLabel(92);
                        sampleBinding.snoreDurationText.setText(SleepBreathingDisorderViewHolder.formatDuration(136L));
                        sampleBinding.supineDurationText.setText(SleepBreathingDisorderViewHolder.formatDuration(777L));
                        sampleBinding.lateralDurationText.setText(SleepBreathingDisorderViewHolder.formatDuration(21663L));
                        SleepBreathingDisorderViewHolder.bindScore(sampleBinding.supineBdiText, 777L, 59);
                        SleepBreathingDisorderViewHolder.bindScore(sampleBinding.lateralBdiText, 21663L, 93);
                        SleepBreathingDisorderViewHolder.bindMetricBar(sampleBinding.snoreBar, 136L, 22440L);
                        SleepBreathingDisorderViewHolder.bindMetricBar(sampleBinding.supineBar, 777L, 22440L);
                        SleepBreathingDisorderViewHolder.bindMetricBar(sampleBinding.lateralBar, 21663L, 22440L);
                        BreathingMetricBarView snoreBar = sampleBinding.snoreBar;
                        // 0.080213904 is 1800 / 22440, the same 30-minute marker the live path
                        // computes, here worked out for the sample total.
                        snoreBar.markerStart = 0.0f;
                        snoreBar.markerEnd = 0.080213904f;
                        snoreBar.markersVisible = true;
                        snoreBar.invalidate();
                        // The mask is fully opaque here, unlike the stage card's 0.55.
                        sampleBinding.lockedMaskLayout.setVisibility(View.VISIBLE);
                        sampleBinding.lockedMaskLayout.setAlpha(1.0f);
                        sampleBinding.blurOverlay.setSourceView(sampleBinding.blurSourceLayout);
                        sampleBinding.unlockLayout.setVisibility(View.VISIBLE);
                        sampleBinding.unlockLayout.setOnClickListener(new ClickAction(0));
                        sampleBinding.lockedIcon.setVisibility(View.VISIBLE);
                        // Advice is cleared and no advice lookup or request is made while the card
                        // is locked.
                        breathingHolder.clearAdvice();
                        return;
                    }

                    // The live path first undoes any locked overlay a recycled holder may still
                    // show.
                    breathingHolder.resetOverlay();
                    // The recording length is the offset minus the onset in seconds, floored at 0,
                    // and is 0 when either timestamp is missing. Example: onset 1000 and offset
                    // 8200 give 7200; an offset earlier than the onset gives 0.
                    long recordingSeconds = (rep3.getData() != null && rep3.getData().hasSon() && rep3.getData().hasSoff())
                            ? Math.max(0L, rep3.getData().getSoff().getSeconds() - rep3.getData().getSon().getSeconds())
                            : 0L;

                    // Each duration is 0 when its message or field is absent, so the text and bar
                    // still bind with a number.
                    long snoreSeconds = (snoreData != null && snoreData.hasTotalSnoreDuration())
                            ? snoreData.getTotalSnoreDuration().getSeconds() : 0L;
                    long supineSeconds = (postureData != null && postureData.hasSupineDuration())
                            ? postureData.getSupineDuration().getSeconds() : 0L;
                    long lateralSeconds = (postureData != null && postureData.hasLateralDuration())
                            ? postureData.getLateralDuration().getSeconds() : 0L;

                    breathingHolder.binding.snoreDurationText.setText(SleepBreathingDisorderViewHolder.formatDuration(snoreSeconds));
                    breathingHolder.binding.supineDurationText.setText(SleepBreathingDisorderViewHolder.formatDuration(supineSeconds));
                    breathingHolder.binding.lateralDurationText.setText(SleepBreathingDisorderViewHolder.formatDuration(lateralSeconds));
                    // Every bar is scaled against the same recording length, including the case
                    // where that length is 0.
                    SleepBreathingDisorderViewHolder.bindMetricBar(breathingHolder.binding.snoreBar, snoreSeconds, recordingSeconds);
                    SleepBreathingDisorderViewHolder.bindMetricBar(breathingHolder.binding.supineBar, supineSeconds, recordingSeconds);
                    SleepBreathingDisorderViewHolder.bindMetricBar(breathingHolder.binding.lateralBar, lateralSeconds, recordingSeconds);

                    if (recordingSeconds > 0L) {
                        // Marks the first 30 minutes of the recording on the snore bar
                        BreathingMetricBarView snoreBar = breathingHolder.binding.snoreBar;
                        // The marker end is 1800 seconds divided by the recording length, clamped
                        // to [0, 1]. Example: 7200 s gives 0.25; 900 s gives 2.0, clamped to 1.0.
                        float start = 1800.0f / (float) recordingSeconds;
                        snoreBar.markerStart = 0.0f;
                        snoreBar.markerEnd = start < 0.0f ? 0.0f : (start > 1.0f ? 1.0f : start);
                        snoreBar.markersVisible = snoreBar.markerEnd > 0.0f;
                        snoreBar.invalidate();
                    } else {
                        // With no recording length, the markers are hidden so a recycled bar does
                        // not keep an old marker.
                        BreathingMetricBarView snoreBar = breathingHolder.binding.snoreBar;
                        snoreBar.markersVisible = false;
                        snoreBar.invalidate();
                    }

                    // Missing per-posture scores are passed as -1 together with the matching
                    // posture duration.
                    int supineScore = (bdiData != null && bdiData.hasSupineBdi()) ? bdiData.getSupineBdi() : -1;
                    int lateralScore = (bdiData != null && bdiData.hasLateralBdi()) ? bdiData.getLateralBdi() : -1;
                    SleepBreathingDisorderViewHolder.bindScore(breathingHolder.binding.supineBdiText, supineSeconds, supineScore);
                    SleepBreathingDisorderViewHolder.bindScore(breathingHolder.binding.lateralBdiText, lateralSeconds, lateralScore);

                    // Advice is keyed by the report uuid, so a report without meta or uuid gets
                    // cleared advice and no lookup.
                    if (!rep3.hasMeta() || rep3.getMeta().getUuid() == null || rep3.getMeta().getUuid().isEmpty()) {
                        breathingHolder.clearAdvice();
                        return;
                    }
                    String bUuid = rep3.getMeta().getUuid();
                    // The cache is a shared singleton; every read and write of its maps and
                    // pending set below happens while holding its monitor.
                    BreathingPostureCache cache = BreathingPostureCache.getInstance();
                    boolean cached;
                    synchronized (cache) {
                        cached = cache.adviceByKey.containsKey(BreathingPostureCache.cacheKey(bUuid));
                    }
                    // A cached key can hold the EMPTY_ADVICE sentinel, which means a finished
                    // lookup with nothing to show; it is passed on as null so bindAdvice shows no
                    // advice.
                    if (cached) {
                        BreathingPostureAdvice advice;
                        synchronized (cache) {
                            advice = (BreathingPostureAdvice) cache.adviceByKey.get(BreathingPostureCache.cacheKey(bUuid));
                            if (advice == BreathingPostureCache.EMPTY_ADVICE) advice = null;
                        }
                        breathingHolder.bindAdvice(advice);
                        return;
                    }
                    // Advice is cleared before the lookup so a recycled card does not show another
                    // report's advice while this one loads.
                    breathingHolder.clearAdvice();
                    BreathingAdviceCallback adviceCallback = new BreathingAdviceCallback(breathingHolder, bUuid);
                    boolean shouldFetch = false;
                    BreathingPostureAdvice cachedAdvice = null;
                    int gen = 0;
                    String cacheKey;
                    // The cache is checked again under one lock, because another bind may have
                    // filled the key or started a request since the check above.
                    if (bUuid != null && !bUuid.isEmpty()) {
                        cacheKey = BreathingPostureCache.cacheKey(bUuid);
                        synchronized (cache) {
                            if (cache.adviceByKey.containsKey(cacheKey)) {
                                cachedAdvice = (BreathingPostureAdvice) cache.adviceByKey.get(cacheKey);
                                if (cachedAdvice == BreathingPostureCache.EMPTY_ADVICE) cachedAdvice = null;
                            } else {
                                // A request for this key is already running: just wait for its result
                                if (cache.pendingKeys.contains(cacheKey)) {
                                    ((List) cache.callbacksByKey.computeIfAbsent(cacheKey,
                                            new com.google.android.material.color.utilities.g_2(6))).add(adviceCallback);
                                    return;
                                }
                                // The first binder to reach an unknown key marks it pending and
                                // registers its callback before the request is sent. Later binds
                                // for the same uuid then join the callback list instead of sending
                                // a second request.
                                cache.pendingKeys.add(cacheKey);
                                ((List) cache.callbacksByKey.computeIfAbsent(cacheKey,
                                        new com.google.android.material.color.utilities.g_2(7))).add(adviceCallback);
                                shouldFetch = true;
                            }
                            // The generation is read under the same lock as the pending mark and
                            // is passed to both result handlers along with the key and uuid.
                            gen = cache.generation;
                        }
                    } else {
                        adviceCallback.onAdvice(null);
                        return;
                    }
                    // Reached when the second check found the key already filled; the advice is
                    // delivered straight away, with the sentinel already turned into null.
                    if (!shouldFetch) {
                        adviceCallback.onAdvice(cachedAdvice);
                        return;
                    }

                    // The advice request runs on the app executor and is observed on the main
                    // thread. The first handler receives the result and the second receives an
                    // error; both are given the cache, key, uuid and generation.
                    SleepService adviceService = (SleepService) ServiceLocator.getInstance().create(SleepService.class);
                    PrefsStore adviceUser = AmbientPrefsHolder.ambientPrefs;
                    String finalCacheKey = cacheKey;
                    String finalBUuid = bUuid;
                    adviceService.getBreathingPostureAdvice(adviceUser.getUid(), finalBUuid)
                            .subscribeOn(Schedulers.from(AppExecutors.executor))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new FetchCallback(cache, finalCacheKey, finalBUuid, gen, 0),
                                    new FetchCallback(cache, finalBUuid, finalCacheKey, gen, 1));
                    return;
                }

                // Reached when there is no report or no report data: the card is unlocked and
                // reset, and every value shows "--" or an empty bar.
                breathingHolder.adviceShown = false;
                breathingHolder.resetOverlay();
                ItemSleepBreathingDisorderBinding dashBinding = breathingHolder.binding;
                dashBinding.bdiScoreText.setText("--");
                dashBinding.bdiScoreText.setTextColor(-1);
                dashBinding.bdiLevelText.setVisibility(View.GONE);
                dashBinding.snoreDurationText.setText("--");
                dashBinding.supineDurationText.setText("--");
                dashBinding.lateralDurationText.setText("--");
                dashBinding.supineBdiText.setText("--");
                dashBinding.supineBdiText.setTextColor(-1);
                dashBinding.lateralBdiText.setText("--");
                dashBinding.lateralBdiText.setTextColor(-1);
                // All three bars are set to 0 and the snore marker is hidden, so nothing from an
                // earlier bind stays drawn.
                dashBinding.snoreBar.setProgress(0.0f);
                dashBinding.snoreBar.markersVisible = false;
                dashBinding.snoreBar.invalidate();
                dashBinding.supineBar.setProgress(0.0f);
                dashBinding.lateralBar.setProgress(0.0f);
                breathingHolder.clearAdvice();
                return;

            case 5:
                SleepSnoreDetectionViewHolder snoreHolder = (SleepSnoreDetectionViewHolder) holder;
                ReportOuterClass.Report rep4 = this.report;
                // A missing snore message or a total duration of 0 both lead to the empty layout.
                if (rep4 != null && rep4.getData().getSnoreData() != null) {
                    SnoreOuterClass.SnoreData snoreData = rep4.getData().getSnoreData();
                    if (snoreData.hasTotalSnoreDuration() && snoreData.getTotalSnoreDuration().getSeconds() != 0L) {
                        ItemSnoreDetectionBinding sb = snoreHolder.binding;
                        sb.contentLayout.setVisibility(View.VISIBLE);
                        sb.emptyLayout.setVisibility(View.GONE);
                        long totalSnoreSec = snoreData.getTotalSnoreDuration().getSeconds();
                        // The total is split into whole hours and the remaining whole minutes;
                        // leftover seconds are dropped. Example: 5400 s gives 1 h 30 min; 2700 s
                        // gives 0 h 45 min, with the hours row hidden.
                        long hours = totalSnoreSec / 3600L;
                        long minutes = (totalSnoreSec % 3600L) / 60L;
                        // Checking 3600 seconds or more is the same as hours > 0, so the hours
                        // unit and hours layout are always shown or hidden together.
                        if (totalSnoreSec >= 3600L) sb.hoursUnitText.setVisibility(View.VISIBLE);
                        else sb.hoursUnitText.setVisibility(View.GONE);
                        if (hours > 0L) {
                            sb.hoursLayout.setVisibility(View.VISIBLE);
                            sb.minutesLayout.setVisibility(View.VISIBLE);
                            sb.hoursText.setText(String.valueOf(hours));
                            sb.minutesText.setText(String.valueOf(minutes));
                        } else {
                            sb.hoursLayout.setVisibility(View.GONE);
                            sb.minutesLayout.setVisibility(View.VISIBLE);
                            sb.minutesText.setText(String.valueOf(minutes));
                        }
                        // Both decibel values must be present; if either is missing, both show
                        // "--".
                        if (snoreData.hasMinDb() && snoreData.hasMaxDb()) {
                            sb.minDbText.setText(String.valueOf(snoreData.getMinDb()));
                            sb.maxDbText.setText(String.valueOf(snoreData.getMaxDb()));
                        } else {
                            sb.minDbText.setText("--");
                            sb.maxDbText.setText("--");
                        }
                        return;
                    }
                    // post defers the task until the view's message queue runs it, after this bind
                    // has returned.
                    snoreHolder.binding.contentLayout.setVisibility(View.GONE);
                    snoreHolder.binding.emptyLayout.setVisibility(View.VISIBLE);
                    snoreHolder.binding.emptyTipText.post(new TaskDispatcher(snoreHolder, 21));
                    return;
                }
                snoreHolder.binding.contentLayout.setVisibility(View.GONE);
                snoreHolder.binding.emptyLayout.setVisibility(View.VISIBLE);
                snoreHolder.binding.emptyTipText.post(new TaskDispatcher(snoreHolder, 21));
                return;

            case 6:
                SleepSignsViewHolder signsHolder = (SleepSignsViewHolder) holder;
                ReportOuterClass.Report rep5 = this.report;
                signsHolder.report = rep5;
                ItemSleepSignsBinding sb5 = signsHolder.binding;
                // These four resource ids set the "good" and "bad" color pairs used for every
                // metric in this card.
                int goodColor = 2131100577;
                int goodBgColor = 2131099821;
                int badColor = 2131100519;
                int badBgColor = 2131100519;

                if (rep5 != null) {
                    sb5.awakeCountText.setText(Integer.toString(rep5.getData().getAw()));
                    sb5.awakeCountLabel.setText(2131952860);
                    // The awake count is shown in bad colors from 4 upward. Example: 3 stays good
                    // and 4 turns bad.
                    if (rep5.getData().getAw() >= 4) {
                        TextHelper.setTextColorFromResource(signsHolder.itemView, badColor, sb5.awakeCountText);
                        TextHelper.setTextColorFromResource(signsHolder.itemView, badBgColor, sb5.awakeCountLabel);
                    } else {
                        TextHelper.setTextColorFromResource(signsHolder.itemView, goodColor, sb5.awakeCountText);
                        TextHelper.setTextColorFromResource(signsHolder.itemView, goodBgColor, sb5.awakeCountLabel);
                    }

                    sb5.heartRateMinText.setText(Integer.toString(rep5.getData().getHeartRateData().getMin()));
                    sb5.heartRateSeparator.setVisibility(View.VISIBLE);
                    sb5.heartRateMaxText.setVisibility(View.VISIBLE);
                    sb5.heartRateMaxText.setText(Integer.toString(rep5.getData().getHeartRateData().getMax()));
                    sb5.heartRateLabel.setText(2131952111);
                    // Heart rate turns bad when the share of bradycardia plus tachycardia data
                    // exceeds 10% of the total. Example: 15 of 100 gives 0.15, which is bad; 10 of
                    // 100 gives exactly 0.1, which stays good. With a total of 0, floating-point
                    // division gives Infinity (bad) when any abnormal data exists, or NaN (good,
                    // since the comparison is false) when none does.
                    double hrTotalData = (double) (rep5.getData().getHeartRateData().getBradycardiaDataVolume()
                                                  + rep5.getData().getHeartRateData().getTachycardiaDataVolume());
                    // Unlike the good branch, the bad branch colors the separator and label with
                    // badColor, not with a second color.
                    if (hrTotalData * 1.0 / rep5.getData().getHeartRateData().getTotalDataVolume() > 0.1) {
                        TextHelper.setTextColorFromResource(signsHolder.itemView, badColor, sb5.heartRateMinText);
                        TextHelper.setTextColorFromResource(signsHolder.itemView, badColor, sb5.heartRateSeparator);
                        TextHelper.setTextColorFromResource(signsHolder.itemView, badColor, sb5.heartRateMaxText);
                        TextHelper.setTextColorFromResource(signsHolder.itemView, badColor, sb5.heartRateLabel);
                    } else {
                        TextHelper.setTextColorFromResource(signsHolder.itemView, goodColor, sb5.heartRateMinText);
                        TextHelper.setTextColorFromResource(signsHolder.itemView, goodBgColor, sb5.heartRateSeparator);
                        TextHelper.setTextColorFromResource(signsHolder.itemView, goodColor, sb5.heartRateMaxText);
                        TextHelper.setTextColorFromResource(signsHolder.itemView, goodBgColor, sb5.heartRateLabel);
                    }

                    // Respiratory rate uses the same 10% rule as heart rate, computed from
                    // bradypnea plus tachypnea data volume.
                    sb5.respiratoryMinText.setText(Integer.toString(rep5.getData().getRespiratoryRateData().getMin()));
                    sb5.respiratorySeparator.setVisibility(View.VISIBLE);
                    sb5.respiratoryMaxText.setVisibility(View.VISIBLE);
                    sb5.respiratoryMaxText.setText(Integer.toString(rep5.getData().getRespiratoryRateData().getMax()));
                    sb5.respiratoryLabel.setText(2131952522);
                    double rrTotalData = (double) (rep5.getData().getRespiratoryRateData().getBradypneaDataVolume()
                                                  + rep5.getData().getRespiratoryRateData().getTachypneaDataVolume());
                    if (rrTotalData * 1.0 / rep5.getData().getRespiratoryRateData().getTotalDataVolume() > 0.1) {
                        TextHelper.setTextColorFromResource(signsHolder.itemView, badColor, sb5.respiratoryMinText);
                        TextHelper.setTextColorFromResource(signsHolder.itemView, badColor, sb5.respiratorySeparator);
                        TextHelper.setTextColorFromResource(signsHolder.itemView, badColor, sb5.respiratoryMaxText);
                        TextHelper.setTextColorFromResource(signsHolder.itemView, badColor, sb5.respiratoryLabel);
                    } else {
                        TextHelper.setTextColorFromResource(signsHolder.itemView, goodColor, sb5.respiratoryMinText);
                        TextHelper.setTextColorFromResource(signsHolder.itemView, goodBgColor, sb5.respiratorySeparator);
                        TextHelper.setTextColorFromResource(signsHolder.itemView, goodColor, sb5.respiratoryMaxText);
                        TextHelper.setTextColorFromResource(signsHolder.itemView, goodBgColor, sb5.respiratoryLabel);
                    }

                    // HRV shows its average, or "--" when absent, and is always drawn in the good
                    // colors.
                    if (rep5.getData().hasHrvData()) {
                        sb5.hrvText.setText(Integer.toString(rep5.getData().getHrvData().getAvg()));
                    } else {
                        sb5.hrvText.setText("--");
                    }
                    sb5.hrvLabel.setText(2131952114);
                    TextHelper.setTextColorFromResource(signsHolder.itemView, goodColor, sb5.hrvText);
                    TextHelper.setTextColorFromResource(signsHolder.itemView, goodBgColor, sb5.hrvLabel);
                    return;
                }

                // With no report, every value shows "--" in the good colors, and both separators
                // and max texts are hidden.
                sb5.awakeCountText.setText("--");
                TextHelper.setTextColorFromResource(signsHolder.itemView, goodColor, sb5.awakeCountText);
                sb5.awakeCountLabel.setText(2131952860);
                TextHelper.setTextColorFromResource(signsHolder.itemView, goodBgColor, sb5.awakeCountLabel);
                sb5.heartRateMinText.setText("--");
                TextHelper.setTextColorFromResource(signsHolder.itemView, goodColor, sb5.heartRateMinText);
                sb5.heartRateSeparator.setVisibility(View.GONE);
                sb5.heartRateMaxText.setVisibility(View.GONE);
                sb5.heartRateLabel.setText(2131952111);
                TextHelper.setTextColorFromResource(signsHolder.itemView, goodBgColor, sb5.heartRateLabel);
                sb5.respiratoryMinText.setText("--");
                TextHelper.setTextColorFromResource(signsHolder.itemView, goodColor, sb5.respiratoryMinText);
                sb5.respiratorySeparator.setVisibility(View.GONE);
                sb5.respiratoryMaxText.setVisibility(View.GONE);
                sb5.respiratoryLabel.setText(2131952522);
                TextHelper.setTextColorFromResource(signsHolder.itemView, goodBgColor, sb5.respiratoryLabel);
                sb5.hrvText.setText("--");
                TextHelper.setTextColorFromResource(signsHolder.itemView, goodColor, sb5.hrvText);
                sb5.hrvLabel.setText(2131952114);
                TextHelper.setTextColorFromResource(signsHolder.itemView, goodBgColor, sb5.hrvLabel);
                return;

            case 7:
                SleepPostureViewHolder postureHolder = (SleepPostureViewHolder) holder;
                ReportOuterClass.Report rep6 = this.report;
                ItemSleepPostureBinding postureBinding = postureHolder.binding;
                // The posture chart is filled only when a report has at least one posture series
                // entry; otherwise the card is cleared.
                if (rep6 != null && rep6.getData() != null
                        && rep6.getData().getSleepPostureData() != null
                        && rep6.getData().getSleepPostureData().getSleepPostureSeriesList().size() > 0) {
                    postureBinding.postureView.setSleepData(rep6.getData());
                    if (rep6.getData().hasBdiData()) {
                        // Each posture score is passed as a boxed Integer or as null when absent;
                        // bindPostureScore receives that null for a missing score.
                        Bdi.BdiData bdiPostureData = rep6.getData().getBdiData();
                        postureHolder.bindPostureScore(
                            postureBinding.yAxis.supineBdiText,
                            bdiPostureData.hasSupineBdi() ? Integer.valueOf(bdiPostureData.getSupineBdi()) : null);
                        postureHolder.bindPostureScore(
                            postureBinding.yAxis.lateralBdiText,
                            bdiPostureData.hasLateralBdi() ? Integer.valueOf(bdiPostureData.getLateralBdi()) : null);
                        // The other-posture score is rounded to the nearest whole number; 0 is
                        // used only when the field is absent, and in that case null is passed
                        // instead.
                        int othersRound = bdiPostureData.hasOtherBdi() ? Math.round(bdiPostureData.getOtherBdi()) : 0;
                        postureHolder.bindPostureScore(
                            postureBinding.yAxis.otherBdiText,
                            bdiPostureData.hasOtherBdi() ? Integer.valueOf(othersRound) : null);
                    } else {
                        // Without BDI data, all three axis scores are hidden, not shown as dashes.
                        postureBinding.yAxis.supineBdiText.setVisibility(View.GONE);
                        postureBinding.yAxis.lateralBdiText.setVisibility(View.GONE);
                        postureBinding.yAxis.otherBdiText.setVisibility(View.GONE);
                    }
                    postureBinding.sleepOnsetText.setVisibility(View.VISIBLE);
                    postureBinding.sleepOnsetText.setText(postureHolder.itemView.getContext()
                        .getString(2131952681, d_2.g(TimestampUtils.toMillis(rep6.getData().getSon()))));
                    postureBinding.sleepOffsetText.setVisibility(View.VISIBLE);
                    postureBinding.sleepOffsetText.setText(postureHolder.itemView.getContext()
                        .getString(2131952858, d_2.g(TimestampUtils.toMillis(rep6.getData().getSoff()))));
                    return;
                }
                // Cleared chart data and invisible time labels keep a recycled card from showing
                // another report's posture.
                postureBinding.postureView.setSleepData(null);
                postureBinding.yAxis.supineBdiText.setVisibility(View.GONE);
                postureBinding.yAxis.lateralBdiText.setVisibility(View.GONE);
                postureBinding.yAxis.otherBdiText.setVisibility(View.GONE);
                postureBinding.sleepOnsetText.setVisibility(View.INVISIBLE);
                postureBinding.sleepOffsetText.setVisibility(View.INVISIBLE);
                return;

            case 8:
                SleepEnvironmentViewHolder envHolder = (SleepEnvironmentViewHolder) holder;
                // The environment holder does all its own binding from the report, including the
                // null case.
                envHolder.bindReport(this.report);
                return;

            case 9:
                DataErrorViewHolder errorHolder = (DataErrorViewHolder) holder;
                // The error card only needs the current listener; it shows nothing from the
                // report.
                errorHolder.setOnDataErrorClickListener(this.dataErrorListener);
                return;

            default:
                return;
        }
    }

    /**
     * Inflates the layout for each view type and builds its binding once. Child views are looked
     * up one by one inside a labeled block, and the first null lookup jumps out to a
     * NullPointerException naming that view's resource. Click listeners are attached here, once
     * per holder, except those that onBindViewHolder replaces on each bind.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case 0: {
                // The layout is inflated with the parent for layout parameters but not attached,
                // as RecyclerView requires, since it adds the view itself.
                View view = inflater.inflate(2131558610, viewGroup, false);
                // missingId always holds the id of the lookup in progress, so when a check breaks
                // out, the message names exactly the view that was not found.
                int missingId = 2131362195;
                missingView: {
                    DoubleRingView scoreRing = (DoubleRingView) d_2.e(2131362195, view);
                    if (scoreRing == null) break missingView;
                    missingId = 2131362428;
                    ImageView actionIcon = (ImageView) d_2.e(2131362428, view);
                    if (actionIcon == null) break missingView;
                    missingId = 2131362430;
                    ImageView statusIcon = (ImageView) d_2.e(2131362430, view);
                    if (statusIcon == null) break missingView;
                    missingId = 2131362432;
                    ImageView badgeIcon = (ImageView) d_2.e(2131362432, view);
                    if (badgeIcon == null) break missingView;
                    missingId = 2131363273;
                    CustomTextView scoreText = (CustomTextView) d_2.e(2131363273, view);
                    if (scoreText == null) break missingView;
                    missingId = 2131363274;
                    CustomTextView scoreUnitText = (CustomTextView) d_2.e(2131363274, view);
                    if (scoreUnitText == null) break missingView;
                    missingId = 2131363275;
                    CustomTextView dateText = (CustomTextView) d_2.e(2131363275, view);
                    if (dateText == null) break missingView;
                    missingId = 2131363276;
                    CustomTextView durationText = (CustomTextView) d_2.e(2131363276, view);
                    if (durationText == null) break missingView;
                    missingId = 2131363277;
                    CustomTextView startText = (CustomTextView) d_2.e(2131363277, view);
                    if (startText == null) break missingView;
                    missingId = 2131363279;
                    CustomTextView endText = (CustomTextView) d_2.e(2131363279, view);
                    if (endText == null) break missingView;
                    missingId = 2131363283;
                    CustomTextView titleText = (CustomTextView) d_2.e(2131363283, view);
                    if (titleText == null) break missingView;
                    // The binding receives every view found above, in the order its constructor
                    // expects.
                    ItemSleepReportBinding binding = new ItemSleepReportBinding(view, scoreRing, actionIcon,
                            statusIcon, badgeIcon, scoreText, scoreUnitText, dateText, durationText, startText,
                            endText, titleText);
                    SleepReportViewHolder holder = new SleepReportViewHolder(view);
                    holder.binding = binding;
                    // The whole card and the action icon get separate handlers; the icon's handler
                    // is built with the holder.
                    holder.itemView.setOnClickListener(new SectionClickListener(3));
                    actionIcon.setOnClickListener(new ClickHandler(holder, 7));
                    return holder;
                }
                // Reached only through a break, after the last lookup that failed; getResourceName
                // turns the id into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(missingId)));
            }
            case 1: {
                // The advice card has no binding object; its two containers are looked up directly
                // and stored without a null check, unlike the binding-based cases.
                View view = inflater.inflate(2131558603, viewGroup, false);
                SleepAdviceViewHolder holder = new SleepAdviceViewHolder(view);
                holder.anomalyContainer = (LinearLayout) holder.itemView.findViewById(2131362158);
                holder.suggestionsContainer = (LinearLayout) holder.itemView.findViewById(2131361873);
                view.setOnClickListener(new SectionClickListener(0));
                return holder;
            }
            case 2: {
                View view = inflater.inflate(2131558608, viewGroup, false);
                int missingId = 2131362431;
                missingView: {
                    ImageView emotionIcon = (ImageView) d_2.e(2131362431, view);
                    if (emotionIcon == null) break missingView;
                    // The inflated root itself is the RCLinearLayout, and it is passed to the
                    // binding both as the root and as a layout field.
                    RCLinearLayout rootLayout = (RCLinearLayout) view;
                    missingId = 2131363281;
                    CustomTextView evaluationText = (CustomTextView) d_2.e(2131363281, view);
                    if (evaluationText == null) break missingView;
                    ItemSleepEvaluationBinding binding = new ItemSleepEvaluationBinding(rootLayout, emotionIcon,
                            rootLayout, evaluationText);
                    SleepEvaluationViewHolder holder = new SleepEvaluationViewHolder(rootLayout);
                    holder.binding = binding;
                    // The manager is copied at creation, so the fragmentManager field must be set
                    // before this card is first created.
                    holder.fragmentManager = fragmentManager;
                    rootLayout.setOnClickListener(new EvaluationClickListener(holder));
                    return holder;
                }
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(missingId)));
            }
            case 3: {
                View view = inflater.inflate(2131558612, viewGroup, false);
                int missingId = 2131361906;
                missingView: {
                    LinearLayout legendLayout = (LinearLayout) d_2.e(2131361906, view);
                    if (legendLayout == null) break missingView;
                    missingId = 2131362190;
                    View legendDivider = d_2.e(2131362190, view);
                    if (legendDivider == null) break missingView;
                    missingId = 2131362374;
                    // Some ids are only checked for presence and not kept; a layout missing them
                    // still fails here.
                    if ((ImageView) d_2.e(2131362374, view) == null) break missingView;
                    missingId = 2131362437;
                    RCImageView bedTimeIcon = (RCImageView) d_2.e(2131362437, view);
                    if (bedTimeIcon == null) break missingView;
                    missingId = 2131362447;
                    RCImageView getUpTimeIcon = (RCImageView) d_2.e(2131362447, view);
                    if (getUpTimeIcon == null) break missingView;
                    missingId = 2131362460;
                    LinearLayout awakeningReasonsLayout = (LinearLayout) d_2.e(2131362460, view);
                    if (awakeningReasonsLayout == null) break missingView;
                    missingId = 2131362461;
                    LinearLayout awakeningEntryLayout = (LinearLayout) d_2.e(2131362461, view);
                    if (awakeningEntryLayout == null) break missingView;
                    missingId = 2131362485;
                    LinearLayout chartLayout = (LinearLayout) d_2.e(2131362485, view);
                    if (chartLayout == null) break missingView;
                    missingId = 2131362486;
                    LinearLayout lockedMaskLayout = (LinearLayout) d_2.e(2131362486, view);
                    if (lockedMaskLayout == null) break missingView;
                    missingId = 2131362487;
                    LinearLayout stageDetailsLayout = (LinearLayout) d_2.e(2131362487, view);
                    if (stageDetailsLayout == null) break missingView;
                    missingId = 2131362488;
                    FrameLayout unlockLayout = (FrameLayout) d_2.e(2131362488, view);
                    if (unlockLayout == null) break missingView;
                    missingId = 2131362873;
                    LinearLayout summaryLayout = (LinearLayout) d_2.e(2131362873, view);
                    if (summaryLayout == null) break missingView;
                    missingId = 2131362874;
                    SleepStageView sleepStageView = (SleepStageView) d_2.e(2131362874, view);
                    if (sleepStageView == null) break missingView;
                    missingId = 2131363087;
                    CustomTextView awakeHoursText = (CustomTextView) d_2.e(2131363087, view);
                    if (awakeHoursText == null) break missingView;
                    missingId = 2131363088;
                    CustomTextView awakeHoursUnit = (CustomTextView) d_2.e(2131363088, view);
                    if (awakeHoursUnit == null) break missingView;
                    missingId = 2131363089;
                    CustomTextView awakeLevelText = (CustomTextView) d_2.e(2131363089, view);
                    if (awakeLevelText == null) break missingView;
                    missingId = 2131363090;
                    CustomTextView awakeMinutesText = (CustomTextView) d_2.e(2131363090, view);
                    if (awakeMinutesText == null) break missingView;
                    missingId = 2131363091;
                    CustomTextView awakeMinutesUnit = (CustomTextView) d_2.e(2131363091, view);
                    if (awakeMinutesUnit == null) break missingView;
                    missingId = 2131363092;
                    CustomTextView awakeRatioText = (CustomTextView) d_2.e(2131363092, view);
                    if (awakeRatioText == null) break missingView;
                    missingId = 2131363093;
                    if ((CustomTextView) d_2.e(2131363093, view) == null) break missingView;
                    missingId = 2131363097;
                    CustomTextView bedTimeText = (CustomTextView) d_2.e(2131363097, view);
                    if (bedTimeText == null) break missingView;
                    missingId = 2131363118;
                    CustomTextView coreHoursText = (CustomTextView) d_2.e(2131363118, view);
                    if (coreHoursText == null) break missingView;
                    missingId = 2131363119;
                    CustomTextView coreHoursUnit = (CustomTextView) d_2.e(2131363119, view);
                    if (coreHoursUnit == null) break missingView;
                    missingId = 2131363120;
                    CustomTextView coreLevelText = (CustomTextView) d_2.e(2131363120, view);
                    if (coreLevelText == null) break missingView;
                    missingId = 2131363121;
                    CustomTextView coreMinutesText = (CustomTextView) d_2.e(2131363121, view);
                    if (coreMinutesText == null) break missingView;
                    missingId = 2131363122;
                    CustomTextView coreMinutesUnit = (CustomTextView) d_2.e(2131363122, view);
                    if (coreMinutesUnit == null) break missingView;
                    missingId = 2131363123;
                    CustomTextView coreRatioText = (CustomTextView) d_2.e(2131363123, view);
                    if (coreRatioText == null) break missingView;
                    missingId = 2131363131;
                    CustomTextView deepHoursText = (CustomTextView) d_2.e(2131363131, view);
                    if (deepHoursText == null) break missingView;
                    missingId = 2131363132;
                    CustomTextView deepHoursUnit = (CustomTextView) d_2.e(2131363132, view);
                    if (deepHoursUnit == null) break missingView;
                    missingId = 2131363133;
                    CustomTextView deepLevelText = (CustomTextView) d_2.e(2131363133, view);
                    if (deepLevelText == null) break missingView;
                    missingId = 2131363134;
                    CustomTextView deepMinutesText = (CustomTextView) d_2.e(2131363134, view);
                    if (deepMinutesText == null) break missingView;
                    missingId = 2131363135;
                    CustomTextView deepMinutesUnit = (CustomTextView) d_2.e(2131363135, view);
                    if (deepMinutesUnit == null) break missingView;
                    missingId = 2131363136;
                    CustomTextView deepRatioText = (CustomTextView) d_2.e(2131363136, view);
                    if (deepRatioText == null) break missingView;
                    missingId = 2131363159;
                    CustomTextView getUpTimeText = (CustomTextView) d_2.e(2131363159, view);
                    if (getUpTimeText == null) break missingView;
                    missingId = 2131363243;
                    CustomTextView remHoursText = (CustomTextView) d_2.e(2131363243, view);
                    if (remHoursText == null) break missingView;
                    missingId = 2131363244;
                    CustomTextView remHoursUnit = (CustomTextView) d_2.e(2131363244, view);
                    if (remHoursUnit == null) break missingView;
                    missingId = 2131363245;
                    CustomTextView remLevelText = (CustomTextView) d_2.e(2131363245, view);
                    if (remLevelText == null) break missingView;
                    missingId = 2131363246;
                    CustomTextView remMinutesText = (CustomTextView) d_2.e(2131363246, view);
                    if (remMinutesText == null) break missingView;
                    missingId = 2131363247;
                    CustomTextView remMinutesUnit = (CustomTextView) d_2.e(2131363247, view);
                    if (remMinutesUnit == null) break missingView;
                    missingId = 2131363248;
                    CustomTextView remRatioText = (CustomTextView) d_2.e(2131363248, view);
                    if (remRatioText == null) break missingView;
                    missingId = 2131363285;
                    CustomTextView lockedTipText = (CustomTextView) d_2.e(2131363285, view);
                    if (lockedTipText == null) break missingView;
                    missingId = 2131363286;
                    CustomTextView hintText = (CustomTextView) d_2.e(2131363286, view);
                    if (hintText == null) break missingView;
                    missingId = 2131363288;
                    CustomTextView sleepOnsetText = (CustomTextView) d_2.e(2131363288, view);
                    if (sleepOnsetText == null) break missingView;
                    missingId = 2131363367;
                    CustomTextView sleepOffsetText = (CustomTextView) d_2.e(2131363367, view);
                    if (sleepOffsetText == null) break missingView;
                    missingId = 2131363399;
                    MembershipBlurOverlayView blurOverlay = (MembershipBlurOverlayView) d_2.e(2131363399, view);
                    if (blurOverlay == null) break missingView;
                    LinearLayout rootLayout = (LinearLayout) view;
                    ItemSleepStageBinding binding = new ItemSleepStageBinding(rootLayout,
                            legendLayout, legendDivider, bedTimeIcon, getUpTimeIcon, awakeningReasonsLayout,
                            awakeningEntryLayout, chartLayout, lockedMaskLayout, stageDetailsLayout,
                            unlockLayout, summaryLayout, sleepStageView, awakeHoursText, awakeHoursUnit,
                            awakeLevelText, awakeMinutesText, awakeMinutesUnit, awakeRatioText, bedTimeText,
                            coreHoursText, coreHoursUnit, coreLevelText, coreMinutesText, coreMinutesUnit,
                            coreRatioText, deepHoursText, deepHoursUnit, deepLevelText, deepMinutesText,
                            deepMinutesUnit, deepRatioText, getUpTimeText, remHoursText, remHoursUnit,
                            remLevelText, remMinutesText, remMinutesUnit, remRatioText, lockedTipText,
                            hintText, sleepOnsetText, sleepOffsetText, blurOverlay);
                    SleepStageViewHolder holder = new SleepStageViewHolder(rootLayout);
                    holder.binding = binding;
                    // This listener is later replaced while the card is bound in the locked state.
                    holder.itemView.setOnClickListener(new ClickAction(1));
                    return holder;
                }
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(missingId)));
            }
            case 4: {
                View view = inflater.inflate(2131558605, viewGroup, false);
                int missingId = 2131361900;
                missingView: {
                    BreathingMetricBarView lateralBar = (BreathingMetricBarView) d_2.e(2131361900, view);
                    if (lateralBar == null) break missingView;
                    missingId = 2131361901;
                    BreathingMetricBarView snoreBar = (BreathingMetricBarView) d_2.e(2131361901, view);
                    if (snoreBar == null) break missingView;
                    missingId = 2131361902;
                    BreathingMetricBarView supineBar = (BreathingMetricBarView) d_2.e(2131361902, view);
                    if (supineBar == null) break missingView;
                    missingId = 2131361931;
                    RCFrameLayout cardLayout = (RCFrameLayout) d_2.e(2131361931, view);
                    if (cardLayout == null) break missingView;
                    missingId = 2131362380;
                    ImageView lockedIcon = (ImageView) d_2.e(2131362380, view);
                    if (lockedIcon == null) break missingView;
                    missingId = 2131362462;
                    LinearLayout blurSourceLayout = (LinearLayout) d_2.e(2131362462, view);
                    if (blurSourceLayout == null) break missingView;
                    missingId = 2131362463;
                    FrameLayout unlockLayout = (FrameLayout) d_2.e(2131362463, view);
                    if (unlockLayout == null) break missingView;
                    missingId = 2131362526;
                    LinearLayout contentLayout = (LinearLayout) d_2.e(2131362526, view);
                    if (contentLayout == null) break missingView;
                    missingId = 2131362527;
                    if ((LinearLayout) d_2.e(2131362527, view) == null) break missingView;
                    missingId = 2131362528;
                    LinearLayout lockedMaskLayout = (LinearLayout) d_2.e(2131362528, view);
                    if (lockedMaskLayout == null) break missingView;
                    missingId = 2131362529;
                    LinearLayout adviceLayout = (LinearLayout) d_2.e(2131362529, view);
                    if (adviceLayout == null) break missingView;
                    missingId = 2131363099;
                    CustomTextView adviceTitleText = (CustomTextView) d_2.e(2131363099, view);
                    if (adviceTitleText == null) break missingView;
                    missingId = 2131363100;
                    CustomTextView adviceText = (CustomTextView) d_2.e(2131363100, view);
                    if (adviceText == null) break missingView;
                    missingId = 2131363189;
                    CustomTextView lateralDurationText = (CustomTextView) d_2.e(2131363189, view);
                    if (lateralDurationText == null) break missingView;
                    missingId = 2131363193;
                    CustomTextView lateralBdiText = (CustomTextView) d_2.e(2131363193, view);
                    if (lateralBdiText == null) break missingView;
                    missingId = 2131363258;
                    CustomTextView bdiScoreText = (CustomTextView) d_2.e(2131363258, view);
                    if (bdiScoreText == null) break missingView;
                    missingId = 2131363259;
                    CustomTextView bdiLevelText = (CustomTextView) d_2.e(2131363259, view);
                    if (bdiLevelText == null) break missingView;
                    missingId = 2131363307;
                    CustomTextView snoreDurationText = (CustomTextView) d_2.e(2131363307, view);
                    if (snoreDurationText == null) break missingView;
                    missingId = 2131363308;
                    if ((CustomTextView) d_2.e(2131363308, view) == null) break missingView;
                    missingId = 2131363324;
                    CustomTextView supineDurationText = (CustomTextView) d_2.e(2131363324, view);
                    if (supineDurationText == null) break missingView;
                    missingId = 2131363325;
                    CustomTextView supineBdiText = (CustomTextView) d_2.e(2131363325, view);
                    if (supineBdiText == null) break missingView;
                    missingId = 2131363393;
                    View adviceDivider = d_2.e(2131363393, view);
                    if (adviceDivider == null) break missingView;
                    missingId = 2131363394;
                    MembershipBlurOverlayView blurOverlay = (MembershipBlurOverlayView) d_2.e(2131363394, view);
                    if (blurOverlay == null) break missingView;
                    LinearLayout rootLayout = (LinearLayout) view;
                    ItemSleepBreathingDisorderBinding binding = new ItemSleepBreathingDisorderBinding(rootLayout,
                            lateralBar, snoreBar, supineBar, cardLayout, lockedIcon, blurSourceLayout,
                            unlockLayout, contentLayout, lockedMaskLayout, adviceLayout, adviceTitleText,
                            adviceText, lateralDurationText, lateralBdiText, bdiScoreText, bdiLevelText,
                            snoreDurationText, supineDurationText, supineBdiText, adviceDivider, blurOverlay);
                    // The holder is built from the adapter's context field and the binding in one
                    // step; its listeners, if any, are set inside the holder.
                    return new SleepBreathingDisorderViewHolder(context, binding);
                }
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(missingId)));
            }
            case 5: {
                View view = inflater.inflate(2131558613, viewGroup, false);
                int missingId = 2131362438;
                missingView: {
                    if ((ImageView) d_2.e(2131362438, view) == null) break missingView;
                    missingId = 2131362557;
                    LinearLayout contentLayout = (LinearLayout) d_2.e(2131362557, view);
                    if (contentLayout == null) break missingView;
                    missingId = 2131362558;
                    LinearLayout emptyLayout = (LinearLayout) d_2.e(2131362558, view);
                    if (emptyLayout == null) break missingView;
                    missingId = 2131362806;
                    RelativeLayout hoursLayout = (RelativeLayout) d_2.e(2131362806, view);
                    if (hoursLayout == null) break missingView;
                    missingId = 2131362807;
                    RelativeLayout minutesLayout = (RelativeLayout) d_2.e(2131362807, view);
                    if (minutesLayout == null) break missingView;
                    missingId = 2131363199;
                    CustomTextView hoursText = (CustomTextView) d_2.e(2131363199, view);
                    if (hoursText == null) break missingView;
                    missingId = 2131363292;
                    if ((CustomTextView) d_2.e(2131363292, view) == null) break missingView;
                    missingId = 2131363293;
                    CustomTextView hoursUnitText = (CustomTextView) d_2.e(2131363293, view);
                    if (hoursUnitText == null) break missingView;
                    missingId = 2131363294;
                    if ((CustomTextView) d_2.e(2131363294, view) == null) break missingView;
                    missingId = 2131363297;
                    CustomTextView maxDbText = (CustomTextView) d_2.e(2131363297, view);
                    if (maxDbText == null) break missingView;
                    missingId = 2131363298;
                    CustomTextView minDbText = (CustomTextView) d_2.e(2131363298, view);
                    if (minDbText == null) break missingView;
                    missingId = 2131363299;
                    CustomTextView minutesText = (CustomTextView) d_2.e(2131363299, view);
                    if (minutesText == null) break missingView;
                    missingId = 2131363300;
                    CustomTextView emptyTipText = (CustomTextView) d_2.e(2131363300, view);
                    if (emptyTipText == null) break missingView;
                    missingId = 2131363301;
                    if ((CustomTextView) d_2.e(2131363301, view) == null) break missingView;
                    missingId = 2131363304;
                    CustomTextView detailText = (CustomTextView) d_2.e(2131363304, view);
                    if (detailText == null) break missingView;
                    missingId = 2131363305;
                    if ((CustomTextView) d_2.e(2131363305, view) == null) break missingView;
                    LinearLayout rootLayout = (LinearLayout) view;
                    ItemSnoreDetectionBinding binding = new ItemSnoreDetectionBinding(rootLayout,
                            contentLayout, emptyLayout, hoursLayout, minutesLayout, hoursText, hoursUnitText,
                            maxDbText, minDbText, minutesText, emptyTipText, detailText);
                    SleepSnoreDetectionViewHolder holder = new SleepSnoreDetectionViewHolder(rootLayout);
                    holder.binding = binding;
                    // The click handler is attached to the hours text, not to the whole card.
                    hoursText.setOnClickListener(new ClickHandler(holder, 8));
                    return holder;
                }
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(missingId)));
            }
            case 6: {
                View view = inflater.inflate(2131558611, viewGroup, false);
                int missingId = 2131362396;
                missingView: {
                    if ((ImageView) d_2.e(2131362396, view) == null) break missingView;
                    missingId = 2131362397;
                    if ((ImageView) d_2.e(2131362397, view) == null) break missingView;
                    missingId = 2131362425;
                    if ((ImageView) d_2.e(2131362425, view) == null) break missingView;
                    missingId = 2131362448;
                    if ((ImageView) d_2.e(2131362448, view) == null) break missingView;
                    missingId = 2131362712;
                    RCLinearLayout heartRateCard = (RCLinearLayout) d_2.e(2131362712, view);
                    if (heartRateCard == null) break missingView;
                    missingId = 2131362714;
                    RCLinearLayout hrvCard = (RCLinearLayout) d_2.e(2131362714, view);
                    if (hrvCard == null) break missingView;
                    missingId = 2131362715;
                    RCLinearLayout respiratoryCard = (RCLinearLayout) d_2.e(2131362715, view);
                    if (respiratoryCard == null) break missingView;
                    missingId = 2131362718;
                    RCLinearLayout awakeCard = (RCLinearLayout) d_2.e(2131362718, view);
                    if (awakeCard == null) break missingView;
                    missingId = 2131362899;
                    RCLinearLayout signsCard = (RCLinearLayout) d_2.e(2131362899, view);
                    if (signsCard == null) break missingView;
                    missingId = 2131363163;
                    CustomTextView heartRateMaxText = (CustomTextView) d_2.e(2131363163, view);
                    if (heartRateMaxText == null) break missingView;
                    missingId = 2131363164;
                    CustomTextView heartRateMinText = (CustomTextView) d_2.e(2131363164, view);
                    if (heartRateMinText == null) break missingView;
                    missingId = 2131363166;
                    CustomTextView heartRateSeparator = (CustomTextView) d_2.e(2131363166, view);
                    if (heartRateSeparator == null) break missingView;
                    missingId = 2131363167;
                    CustomTextView heartRateLabel = (CustomTextView) d_2.e(2131363167, view);
                    if (heartRateLabel == null) break missingView;
                    missingId = 2131363168;
                    CustomTextView hrvText = (CustomTextView) d_2.e(2131363168, view);
                    if (hrvText == null) break missingView;
                    missingId = 2131363169;
                    CustomTextView hrvLabel = (CustomTextView) d_2.e(2131363169, view);
                    if (hrvLabel == null) break missingView;
                    missingId = 2131363253;
                    CustomTextView respiratoryMaxText = (CustomTextView) d_2.e(2131363253, view);
                    if (respiratoryMaxText == null) break missingView;
                    missingId = 2131363254;
                    CustomTextView respiratoryMinText = (CustomTextView) d_2.e(2131363254, view);
                    if (respiratoryMinText == null) break missingView;
                    missingId = 2131363256;
                    CustomTextView respiratorySeparator = (CustomTextView) d_2.e(2131363256, view);
                    if (respiratorySeparator == null) break missingView;
                    missingId = 2131363257;
                    CustomTextView respiratoryLabel = (CustomTextView) d_2.e(2131363257, view);
                    if (respiratoryLabel == null) break missingView;
                    missingId = 2131363284;
                    if ((CustomTextView) d_2.e(2131363284, view) == null) break missingView;
                    missingId = 2131363368;
                    CustomTextView awakeCountText = (CustomTextView) d_2.e(2131363368, view);
                    if (awakeCountText == null) break missingView;
                    missingId = 2131363369;
                    CustomTextView awakeCountLabel = (CustomTextView) d_2.e(2131363369, view);
                    if (awakeCountLabel == null) break missingView;
                    LinearLayout rootLayout = (LinearLayout) view;
                    ItemSleepSignsBinding binding = new ItemSleepSignsBinding(rootLayout,
                            heartRateCard, hrvCard, respiratoryCard, awakeCard, signsCard, heartRateMaxText,
                            heartRateMinText, heartRateSeparator, heartRateLabel, hrvText, hrvLabel,
                            respiratoryMaxText, respiratoryMinText, respiratorySeparator, respiratoryLabel,
                            awakeCountText, awakeCountLabel);
                    SleepSignsViewHolder holder = new SleepSignsViewHolder(rootLayout);
                    holder.binding = binding;
                    // Each of the five cards gets its own handler, built with the holder and an
                    // index from 0 to 4; the whole item gets a separate section handler.
                    heartRateCard.setOnClickListener(new SleepSignsClickListener(holder, 0));
                    hrvCard.setOnClickListener(new SleepSignsClickListener(holder, 1));
                    awakeCard.setOnClickListener(new SleepSignsClickListener(holder, 2));
                    respiratoryCard.setOnClickListener(new SleepSignsClickListener(holder, 3));
                    signsCard.setOnClickListener(new SleepSignsClickListener(holder, 4));
                    holder.itemView.setOnClickListener(new SectionClickListener(4));
                    return holder;
                }
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(missingId)));
            }
            case 7: {
                View view = inflater.inflate(2131558609, viewGroup, false);
                int missingId = 2131362429;
                missingView: {
                    if ((ImageView) d_2.e(2131362429, view) == null) break missingView;
                    missingId = 2131362549;
                    LinearLayout detailLayout = (LinearLayout) d_2.e(2131362549, view);
                    if (detailLayout == null) break missingView;
                    missingId = 2131362872;
                    SleepPostureView postureView = (SleepPostureView) d_2.e(2131362872, view);
                    if (postureView == null) break missingView;
                    missingId = 2131363235;
                    CustomTextView sleepOnsetText = (CustomTextView) d_2.e(2131363235, view);
                    if (sleepOnsetText == null) break missingView;
                    missingId = 2131363236;
                    CustomTextView sleepOffsetText = (CustomTextView) d_2.e(2131363236, view);
                    if (sleepOffsetText == null) break missingView;
                    missingId = 2131363270;
                    if ((CustomTextView) d_2.e(2131363270, view) == null) break missingView;
                    missingId = 2131363426;
                    View yAxisView = d_2.e(2131363426, view);
                    if (yAxisView == null) break missingView;
                    // The y-axis is a nested layout with its own lookup block and missing-id
                    // tracker, so its error names the axis view's resource, read through the axis
                    // view's resources.
                    int missingAxisId = 2131363094;
                    missingAxisView: {
                        CustomTextView lateralBdiText = (CustomTextView) d_2.e(2131363094, yAxisView);
                        if (lateralBdiText == null) break missingAxisView;
                        missingAxisId = 2131363095;
                        CustomTextView otherBdiText = (CustomTextView) d_2.e(2131363095, yAxisView);
                        if (otherBdiText == null) break missingAxisView;
                        missingAxisId = 2131363096;
                        CustomTextView supineBdiText = (CustomTextView) d_2.e(2131363096, yAxisView);
                        if (supineBdiText == null) break missingAxisView;
                        LinearLayout yAxisLayout = (LinearLayout) yAxisView;
                        ViewSleepPostureYAxisBinding yAxis = new ViewSleepPostureYAxisBinding(lateralBdiText,
                                otherBdiText, supineBdiText);
                        LinearLayout rootLayout = (LinearLayout) view;
                        ItemSleepPostureBinding binding = new ItemSleepPostureBinding(rootLayout,
                                detailLayout, postureView, sleepOnsetText, sleepOffsetText, yAxis);
                        SleepPostureViewHolder holder = new SleepPostureViewHolder(rootLayout);
                        holder.binding = binding;
                        holder.itemView.setOnClickListener(new SectionClickListener(2));
                        // The detail area and the whole card get separate handlers, built with
                        // different arguments.
                        detailLayout.setOnClickListener(new ClickHandler(holder, 6));
                        return holder;
                    }
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(yAxisView.getResources().getResourceName(missingAxisId)));
                }
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(missingId)));
            }
            case 8: {
                View view = inflater.inflate(2131558607, viewGroup, false);
                int missingId = 2131362382;
                missingView: {
                    if ((ImageView) d_2.e(2131362382, view) == null) break missingView;
                    missingId = 2131362399;
                    if ((ImageView) d_2.e(2131362399, view) == null) break missingView;
                    missingId = 2131362415;
                    if ((ImageView) d_2.e(2131362415, view) == null) break missingView;
                    missingId = 2131362444;
                    if ((ImageView) d_2.e(2131362444, view) == null) break missingView;
                    missingId = 2131362713;
                    RCLinearLayout humidityCard = (RCLinearLayout) d_2.e(2131362713, view);
                    if (humidityCard == null) break missingView;
                    missingId = 2131362716;
                    RCLinearLayout lightCard = (RCLinearLayout) d_2.e(2131362716, view);
                    if (lightCard == null) break missingView;
                    missingId = 2131362717;
                    RCLinearLayout noiseCard = (RCLinearLayout) d_2.e(2131362717, view);
                    if (noiseCard == null) break missingView;
                    missingId = 2131362719;
                    RCLinearLayout temperatureCard = (RCLinearLayout) d_2.e(2131362719, view);
                    if (temperatureCard == null) break missingView;
                    missingId = 2131362884;
                    RCLinearLayout summaryCard = (RCLinearLayout) d_2.e(2131362884, view);
                    if (summaryCard == null) break missingView;
                    missingId = 2131363104;
                    CustomTextView humidityText = (CustomTextView) d_2.e(2131363104, view);
                    if (humidityText == null) break missingView;
                    missingId = 2131363105;
                    CustomTextView humidityUnitText = (CustomTextView) d_2.e(2131363105, view);
                    if (humidityUnitText == null) break missingView;
                    missingId = 2131363107;
                    CustomTextView humidityLevelText = (CustomTextView) d_2.e(2131363107, view);
                    if (humidityLevelText == null) break missingView;
                    missingId = 2131363108;
                    CustomTextView humidityLabel = (CustomTextView) d_2.e(2131363108, view);
                    if (humidityLabel == null) break missingView;
                    missingId = 2131363174;
                    CustomTextView lightText = (CustomTextView) d_2.e(2131363174, view);
                    if (lightText == null) break missingView;
                    missingId = 2131363175;
                    CustomTextView lightUnitText = (CustomTextView) d_2.e(2131363175, view);
                    if (lightUnitText == null) break missingView;
                    missingId = 2131363177;
                    CustomTextView lightLevelText = (CustomTextView) d_2.e(2131363177, view);
                    if (lightLevelText == null) break missingView;
                    missingId = 2131363178;
                    CustomTextView lightLabel = (CustomTextView) d_2.e(2131363178, view);
                    if (lightLabel == null) break missingView;
                    missingId = 2131363223;
                    CustomTextView noiseText = (CustomTextView) d_2.e(2131363223, view);
                    if (noiseText == null) break missingView;
                    missingId = 2131363224;
                    CustomTextView noiseUnitText = (CustomTextView) d_2.e(2131363224, view);
                    if (noiseUnitText == null) break missingView;
                    missingId = 2131363226;
                    CustomTextView noiseLevelText = (CustomTextView) d_2.e(2131363226, view);
                    if (noiseLevelText == null) break missingView;
                    missingId = 2131363227;
                    CustomTextView noiseLabel = (CustomTextView) d_2.e(2131363227, view);
                    if (noiseLabel == null) break missingView;
                    missingId = 2131363280;
                    if ((CustomTextView) d_2.e(2131363280, view) == null) break missingView;
                    missingId = 2131363339;
                    CustomTextView temperatureText = (CustomTextView) d_2.e(2131363339, view);
                    if (temperatureText == null) break missingView;
                    missingId = 2131363340;
                    CustomTextView temperatureUnitText = (CustomTextView) d_2.e(2131363340, view);
                    if (temperatureUnitText == null) break missingView;
                    missingId = 2131363342;
                    CustomTextView temperatureLevelText = (CustomTextView) d_2.e(2131363342, view);
                    if (temperatureLevelText == null) break missingView;
                    missingId = 2131363343;
                    CustomTextView temperatureLabel = (CustomTextView) d_2.e(2131363343, view);
                    if (temperatureLabel == null) break missingView;
                    LinearLayout rootLayout = (LinearLayout) view;
                    ItemSleepEnvironmentBinding binding = new ItemSleepEnvironmentBinding(rootLayout,
                            humidityCard, lightCard, noiseCard, temperatureCard, summaryCard, humidityText,
                            humidityUnitText, humidityLevelText, humidityLabel, lightText, lightUnitText,
                            lightLevelText, lightLabel, noiseText, noiseUnitText, noiseLevelText, noiseLabel,
                            temperatureText, temperatureUnitText, temperatureLevelText, temperatureLabel);
                    SleepEnvironmentViewHolder holder = new SleepEnvironmentViewHolder(rootLayout);
                    holder.binding = binding;
                    // Temperature, noise, light, humidity and the summary card get indices 0 to 4
                    // in that order, plus a section handler on the whole item.
                    temperatureCard.setOnClickListener(new SleepEnvironmentClickListener(holder, 0));
                    noiseCard.setOnClickListener(new SleepEnvironmentClickListener(holder, 1));
                    lightCard.setOnClickListener(new SleepEnvironmentClickListener(holder, 2));
                    humidityCard.setOnClickListener(new SleepEnvironmentClickListener(holder, 3));
                    summaryCard.setOnClickListener(new SleepEnvironmentClickListener(holder, 4));
                    holder.itemView.setOnClickListener(new SectionClickListener(1));
                    return holder;
                }
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(missingId)));
            }
            case 9: {
                // The error card has no binding; a click anywhere on the view goes to the holder's
                // handler, and the bound listener is set later in onBindViewHolder.
                View view = inflater.inflate(2131558594, viewGroup, false);
                DataErrorViewHolder holder = new DataErrorViewHolder(view);
                TextView errorText = (TextView) view.findViewById(2131363129);
                view.setOnClickListener(new ClickHandler(holder, 5));
                return holder;
            }
            default:
                // Any type outside 0 to 9 fails here, so getItemViewType must never produce one.
                throw new IllegalArgumentException(TextHelper.concatIntString(viewType, "Unknown view type: "));
        }
    }

    /**
     * Can be called from any thread; the work runs later on the main thread. The report is read
     * when this method runs, not when the posted action runs, so a setReport in between does not
     * change what the action receives.
     */
    public final void postReportRefresh(boolean refresh) {
        new Handler(Looper.getMainLooper()).post(new DeferredAction(this, 0, report, refresh));
    }

    /**
     * Like postReportRefresh, this defers the change to the main thread through a fresh Handler on
     * the main looper; the visible flag is fixed at call time.
     */
    public final void postLoadingChange(boolean visible) {
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(0, this, visible));
    }
}
