/*
 * Single-button dialog with a title and a description, built from its own layout. Like the other
 * app dialogs, it closes on an outside touch and catches exceptions from show.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welvetra.recall.android.base.R;

public final class SimpleDialog extends Dialog {
    public final TextView describeView;
    public final TextView positiveButton;
    public final TextView titleView;

    public SimpleDialog(Context context) {
        super(context, R.style.AppDialog);
        setContentView(R.layout.app_dialog5);
        setCanceledOnTouchOutside(true);
        this.titleView = (TextView) findViewById(R.id.title);
        this.describeView = (TextView) findViewById(R.id.describe);
        this.positiveButton = (TextView) findViewById(R.id.positive_button);
    }

    @Override
    public final void setTitle(int i) {
        this.titleView.setText(i);
    }

    @Override
    public final void show() {
        // Exceptions from super.show are printed and swallowed, so the caller cannot tell that the
        // dialog did not appear.
        try {
            super.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    public void setPositiveButtonOnClickListener(View.OnClickListener onClickListener) {
        this.positiveButton.setOnClickListener(onClickListener);
    }
}
