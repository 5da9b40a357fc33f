/*
 * Handles the two buttons of the log-authorization sheet: index 0 reports consent to include logs,
 * any other index reports refusal, and both close the sheet.
 */
package app.feedback;

import android.view.View;

import com.smarthome.feedback.FeedbackAuthorizeLogSheet;

public final class AuthorizeLogSheetClickListener implements View.OnClickListener {
    public final int index;
    public final FeedbackAuthorizeLogSheet sheet;
    public AuthorizeLogSheetClickListener(FeedbackAuthorizeLogSheet sheet, int index) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        switch(index) {
            case 0: {
                FeedbackAuthorizeLogSheet sheet = this.sheet;
                // The listener is optional; the sheet is dismissed even when none is set.
                if (sheet.listener != null) {
                    sheet.listener.submit(true);
                }
                sheet.dismiss();
            } break;
            // Every index other than 0, negatives included, takes the decline path.
            default: {
                FeedbackAuthorizeLogSheet sheet = this.sheet;
                if (sheet.listener != null) {
                    sheet.listener.submit(false);
                }
                sheet.dismiss();
            } break;
        }
    }
}
