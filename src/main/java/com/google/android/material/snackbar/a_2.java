package com.google.android.material.snackbar;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.chat.support.ChatConversationViewHolder;

import com.smarthome.feedback.FeedbackPickTypeActivity;

import feedbacktype.FeedbackIssueType;

/**
 * Lambda-replacement for click listeners that carry an owner and one extra value; kind selects
 * what a click does.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public a_2(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                // A day cell of the home week strip: the day goes to the row's day click listener.
                com.smarthome.home.report.DayAdapter adapter = (com.smarthome.home.report.DayAdapter) owner;
                if (adapter.onDayClickListener != null) {
                    adapter.onDayClickListener.onDayClick((app.breathing.DayReport) extra);
                }
                return;
            }
            case 4: {
                // Details button of the home breathing-disorder card: the card's report goes to the
                // breathing score screen, which shows placeholders when there is none.
                Context context = (Context) extra;
                elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report report =
                        ((com.smarthome.home.viewholder.SleepBreathingDisorderViewHolder) owner).report;
                android.content.Intent intent = new android.content.Intent(context,
                        com.smarthome.detail.respiratory.RespiratoryScoreDetailActivity.class);
                if (report != null) {
                    intent.putExtra("extra_report", report.toByteArray());
                }
                context.startActivity(intent);
                return;
            }
            case 5: {
                // A mode row of the Matter management screen: its card sheet offers the mode's two
                // states, and a choice is written to the device (MatterCardClickListener).
                com.smarthome.matter.MatterCardBottomSheetDialog sheet = new com.smarthome.matter.MatterCardBottomSheetDialog();
                sheet.cardInfo = (app.matter.ModeType) extra;
                sheet.showDialog(((com.smarthome.matter.MatterManagementActivity) owner).getSupportFragmentManager());
                return;
            }
            case 7: {
                // Copy button of an assistant reply: the text as it was at bind time goes to the
                // clipboard.
                Context context = ((ChatConversationViewHolder) owner).context;
                ClipboardManager clipboard =
                        (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("ai_reply", (String) extra));
                return;
            }
            case 8:
                // Discard of the alarm screen's confirm dialog: the dialog closes and the screen
                // leaves without saving.
                ((app.ui.ConfirmDialog) extra).dismiss();
                ((com.smarthome.alarm.CreateAlarmActivity) owner).finish();
                return;
            case 9:
                // The same for the light-sleep alarm screen.
                ((app.ui.ConfirmDialog) extra).dismiss();
                ((com.smarthome.alarm.CreateLightSleepAlarmActivity) owner).finish();
                return;
            case 11: {
                // A reason chip of the awakening reason editor: the reason is picked or unpicked and
                // its chip restyled.
                com.smarthome.detail.awakening.EditAwakeningReasonDialog dialog =
                        (com.smarthome.detail.awakening.EditAwakeningReasonDialog) owner;
                app.awakening.AwakeningReason reason = (app.awakening.AwakeningReason) extra;
                boolean selected = !dialog.selectedCodes.remove(reason.code);
                if (selected) {
                    dialog.selectedCodes.add(reason.code);
                }
                app.awakening.EpisodeStyle style = dialog.chipViews.get(reason.code);
                if (style != null) {
                    com.smarthome.detail.awakening.EditAwakeningReasonDialog.styleChip(style.textView,
                            style.background, reason, selected);
                }
                return;
            }
            case 10: {
                // An option of the device Bluetooth's auto-off popup: the popup closes and the
                // option's minutes (durationMinutes at the option's place) go to the device as
                // property 9.11; once the device takes them the row shows the option.
                com.smarthome.bluetooth.BluetoothSettingsActivity activity = (com.smarthome.bluetooth.BluetoothSettingsActivity) owner;
                ((android.widget.PopupWindow) extra).dismiss();
                int index = 0;
                while (com.smarthome.bluetooth.BluetoothSettingsActivity.durationOptionIds[index] != view.getId()) {
                    index++;
                }
                int chosen = index;
                java.util.ArrayList<com.smarthome.spec.bean.SetPropertiesRequest.Param> params = new java.util.ArrayList<>();
                params.add(new com.smarthome.spec.bean.SetPropertiesRequest.Int32Param(com.bumptech.glide.e.d, 9, 11,
                        com.smarthome.bluetooth.BluetoothSettingsActivity.durationMinutes[chosen]));
                app.callbacks.ActionSender.setProperties(params, new app.dispatch2.TaskDispatcher(activity, () -> {
                    activity.selectedIndex = chosen;
                    activity.timeText.setText(activity.getDurationLabel(chosen));
                }, 8));
                return;
            }
            case 14:
                ((FeedbackPickTypeActivity) owner).selectType((FeedbackIssueType) extra);
                return;
            default:
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }
}
