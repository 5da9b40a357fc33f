/*
 * Clickable text span inside the privacy dialog. A click opens its url in WebViewActivity with its
 * title, started from the dialog's context, and the span is drawn in the fixed color #238CFF
 * without an underline.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.welvetra.recall.android.web.WebViewActivity;

public final class TermsLinkSpan extends ClickableSpan {
    public final PrivacyDialog owner;
    public final String title;
    public final String url;

    public TermsLinkSpan(PrivacyDialog privacyDialog, String str, String str2) {
        super();
        this.owner = privacyDialog;
        this.title = str;
        this.url = str2;
    }

    @Override
    public final void onClick(View view) {
        // PrivacyDialog is used as a Dialog here, so the activity is started from the dialog's own
        // context.
        Dialog dialog = this.owner;
        Intent intent = new Intent(dialog.getContext(), WebViewActivity.class);
        intent.putExtra("title", this.title);
        intent.putExtra("url", this.url);
        dialog.getContext().startActivity(intent);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // super is not called, so the default link color and underline are replaced rather than
        // layered on.
        textPaint.setColor(Color.parseColor("#238CFF"));
        textPaint.setUnderlineText(false);
    }
}
