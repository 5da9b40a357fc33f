package com.google.android.material.datepicker;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.compat.AppExecutors;
import app.sleep.callbacks.CallbackHolder;
import app.provisioning.ui.HealthConnectPermissionRunnable;
import app.test.oqc.AmbientTimeSetListener;

import app.dispatch2.MainActivityResultHandler;
import app.membership.MembershipManager;

import com.smarthome.ai.ui.AiConversationAdapter;
import com.smarthome.alarm.ringtone.RingtoneSelectionActivity;
import com.smarthome.feedback.FeedbackFormActivity;
import com.smarthome.feedback.FeedbackImageAdapter;
import com.smarthome.automation.LightAutomationActivity;
import com.smarthome.fensafen.ResultFragment;
import com.smarthome.health.HealthConnectPrivacyActivity;
import com.smarthome.main.MainActivity;
import com.smarthome.main.SleepRoutineIntroDialog;
import com.smarthome.matter.MatterManagementActivity;
import com.smarthome.my.KnobScreenSettingsActivity;
import com.smarthome.provisioning.HealthConnectPermissionGuideFragment;
import com.smarthome.provisioning.NotificationPermissionGuideFragment;
import com.smarthome.provisioning.placement.BasePlacementFragment;
import com.smarthome.provisioning.placement.PlacementGuide3Fragment;
import com.smarthome.provisioning.placement.PlacementVideoFragment;
import com.smarthome.test.AmbientSoundTestActivity;
import com.smarthome.test.MatterCertTestActivity;
import com.smarthome.sleep.Breathing478Activity;
import com.smarthome.sleep.SelectDefaultDeviceActivity;
import com.smarthome.sleep.SleepAidSoundListActivity;
import com.smarthome.sleep.SleepBreathingFragment;

/**
 * The app's small click listeners, chosen by kind: new d_2(owner, kind), owner in b.
 */
public final class d_2 implements View.OnClickListener {
    public final int a;
    public final Object b;

    public d_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 1:
                ((HealthConnectPrivacyActivity) this.b).finish();
                return;
            case 4: {
                // Article link under the breathing-disorder advice: opens the advice's article with
                // its title, or the default title when the advice has none.
                com.smarthome.home.viewholder.SleepBreathingDisorderViewHolder holder =
                        (com.smarthome.home.viewholder.SleepBreathingDisorderViewHolder) this.b;
                if (holder.articleUrl != null) {
                    String title = holder.articleTitle != null ? holder.articleTitle
                            : holder.context.getString(com.welvetra.sleepal.android.R.string.breathing_report_article_title_default);
                    Intent intent = new Intent(holder.context, com.welvetra.recall.android.web.WebViewActivity.class);
                    intent.putExtra("url", holder.articleUrl);
                    intent.putExtra("title", title);
                    holder.context.startActivity(intent);
                }
                return;
            }
            case 17: {
                // The awakening reason editor's Done button: a changed choice is saved for the
                // episode, whose chips EpisodeReasonCallback draws again once the server has it.
                com.smarthome.detail.awakening.EditAwakeningReasonDialog dialog =
                        (com.smarthome.detail.awakening.EditAwakeningReasonDialog) this.b;
                dialog.dismiss();
                androidx.camera.core.processing.h_2 presenter = dialog.presenter;
                java.util.ArrayList<Integer> reasons = new java.util.ArrayList<>(new java.util.TreeSet<>(dialog.selectedCodes));
                java.util.List<Integer> before = presenter.episode.awakeningReasons;
                if (new java.util.HashSet<Integer>(before != null ? before : java.util.Collections.emptyList()).equals(dialog.selectedCodes)) {
                    return;
                }
                com.google.gson.JsonObject episode = new com.google.gson.JsonObject();
                episode.addProperty("episode_uuid", presenter.episode.episodeUuid);
                episode.add("awakening_reasons", new com.google.gson.Gson().toJsonTree(reasons));
                com.google.gson.JsonArray episodes = new com.google.gson.JsonArray();
                episodes.add(episode);
                com.google.gson.JsonObject body = new com.google.gson.JsonObject();
                body.add("awakening_episodes", episodes);
                ((com.smarthome.net.api.SleepService) app.network.ServiceLocator.getInstance()
                        .create(com.smarthome.net.api.SleepService.class))
                        .updateAwakeningReasons(app.compat.AmbientPrefsHolder.ambientPrefs.getUid(), presenter.activity.reportUuid,
                                okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), body.toString()))
                        .enqueue(new app.awakening.EpisodeReasonCallback(presenter.activity, presenter.episode, reasons,
                                presenter.flowLayout));
                return;
            }
            case 5: {
                // The device screen's touch overlay, shown while Matter mode is on: it takes the
                // touches meant for the controls under it and opens the Matter management screen,
                // whose mode switch the device screen reads again when it resumes.
                com.smarthome.light.DeviceControlActivity activity = (com.smarthome.light.DeviceControlActivity) this.b;
                activity.startActivity(new Intent(activity, MatterManagementActivity.class));
                return;
            }
            case 7: {
                // The main screen's assistant bar: the membership state decides between AI chat
                // and the membership page.
                MainActivity activity = (MainActivity) this.b;
                new MainActivityResultHandler(activity, 1).accept(MembershipManager.instance.currentState());
                return;
            }
            case 8:
                ((SleepRoutineIntroDialog) this.b).dismiss();
                return;
            case 10:
                // A chat history row's delete button (tagged with the row's position): the item
                // listener asks before the conversation goes.
                ((AiConversationAdapter) this.b).itemListener.onDeleteClick(view, (Integer) view.getTag());
                return;
            case 11:
                // Back leaves the same way as the system back key, with the chosen ringtone.
                ((RingtoneSelectionActivity) this.b).finishWithSelection();
                return;
            case 13: {
                // The row around the side switch toggles it; the switch's own listener sends it.
                LightAutomationActivity activity = (LightAutomationActivity) this.b;
                if (activity.sideSwitch != null) {
                    activity.sideSwitch.toggle();
                }
                return;
            }
            case 21:
                SleepAidSoundListActivity.showHint((SleepAidSoundListActivity) this.b);
                return;
            case 22: {
                // The breathing start button: without a default output the user picks one first,
                // and the picker goes on to the exercise (as the ambient sounds do).
                SleepBreathingFragment fragment = (SleepBreathingFragment) this.b;
                if (CallbackHolder.callbackFactory.getSelectedDevice() == -1) {
                    Intent intent = new Intent(fragment.requireContext(), SelectDefaultDeviceActivity.class);
                    intent.putExtra("from_breathing", true);
                    fragment.startActivity(intent);
                } else {
                    fragment.startActivity(new Intent(fragment.requireContext(), Breathing478Activity.class));
                }
                return;
            }
            case 23: {
                // The add button of the feedback images opens the document picker for images.
                FeedbackFormActivity activity = ((FeedbackImageAdapter) this.b).listener.activity;
                activity.imagePicker.launch(new String[]{"image/*"});
                return;
            }
            case 24: {
                ResultFragment fragment = (ResultFragment) this.b;
                if (fragment.finishListener != null) {
                    fragment.finishListener.onFinish();
                }
                return;
            }
            case 2: {
                // The ambient sound test's timer row: picks the time of day sent to the device,
                // starting from the countdown shown.
                AmbientSoundTestActivity activity = (AmbientSoundTestActivity) this.b;
                int minutes = activity.remainingSeconds / 60;
                new TimePickerDialog(activity, new AmbientTimeSetListener(activity), minutes / 60 % 24, minutes % 60,
                        true).show();
                return;
            }
            case 3:
                ((MatterCertTestActivity) this.b).finish();
                return;
            case 9:
                ((MatterManagementActivity) this.b).finish();
                return;
            case 12:
                ((KnobScreenSettingsActivity) this.b).finish();
                return;
            case 15: {
                // Health Connect guide: checks availability and permissions off the main thread,
                // then asks for what is missing (HealthConnectPermissionRunnable step 1).
                HealthConnectPermissionGuideFragment fragment = (HealthConnectPermissionGuideFragment) this.b;
                AppExecutors.executor.execute(
                        new HealthConnectPermissionRunnable(fragment, fragment.requireContext().getApplicationContext(), 1));
                return;
            }
            case 16: {
                // Notification guide: asks for the notification permission where the system has
                // one (Android 13 on), then moves on to the next guide.
                NotificationPermissionGuideFragment fragment = (NotificationPermissionGuideFragment) this.b;
                if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(fragment.requireContext(),
                        Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    fragment.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                } else {
                    fragment.showNextGuide();
                }
                return;
            }
            case 18: {
                // Placement guide step 1 -> the placement video, with the guide's code.
                BasePlacementFragment fragment = (BasePlacementFragment) this.b;
                Fragment next = new PlacementVideoFragment();
                Bundle bundle = new Bundle(1);
                bundle.putLong("code", fragment.getCode());
                next.setArguments(bundle);
                fragment.showStep(next, true);
                return;
            }
            case 19: {
                // Placement guide step 2 -> step 3, with the guide's code.
                BasePlacementFragment fragment = (BasePlacementFragment) this.b;
                Fragment next = new PlacementGuide3Fragment();
                Bundle bundle = new Bundle(1);
                bundle.putLong("code", fragment.getCode());
                next.setArguments(bundle);
                fragment.showStep(next, true);
                return;
            }
            default:
                return;
        }
    }
}
