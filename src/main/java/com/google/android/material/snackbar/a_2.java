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
            case 7: {
                // Copy button of an assistant reply: the text as it was at bind time goes to the
                // clipboard.
                Context context = ((ChatConversationViewHolder) owner).context;
                ClipboardManager clipboard =
                        (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("ai_reply", (String) extra));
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
