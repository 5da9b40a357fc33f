/*
 * Dialog with a title, a description and two buttons, built from its own layout. Callers fill
 * describeView and attach button listeners. Like the other app dialogs, it closes on an outside
 * touch and swallows exceptions from show.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welvetra.recall.android.base.R;

public final class DescribeDialog extends Dialog {
    /**
     * Keeps the constructor's context for callers that need it after construction.
     */
    public final Context context;
    public final TextView describeView;
    public final TextView negativeButton;
    public final TextView positiveButton;
    public final TextView titleView;

    public DescribeDialog(Context context) {
        super(context, R.style.AppDialog);
        this.context = context;
        setContentView(R.layout.app_dialog3);
        setCanceledOnTouchOutside(true);
        this.titleView = (TextView) findViewById(R.id.title);
        this.describeView = (TextView) findViewById(R.id.describe);
        this.negativeButton = (TextView) findViewById(R.id.negative_button);
        this.positiveButton = (TextView) findViewById(R.id.positive_button);
    }

    @Override
    public final void setTitle(int i) {
        this.titleView.setText(i);
    }

    @Override
    public final void show() {
        // A failing show is printed and swallowed, so the caller cannot tell that the dialog did
        // not appear.
        try {
            super.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    public void setNegativeButtonOnClickListener(View.OnClickListener onClickListener) {
        this.negativeButton.setOnClickListener(onClickListener);
    }

    public void setPositiveButtonOnClickListener(View.OnClickListener onClickListener) {
        this.positiveButton.setOnClickListener(onClickListener);
    }
}
