/*
 * Update prompt dialog whose title, buttons and item list are public views and data that callers
 * assign after construction. The setters assume those views are already set. Its item list is what
 * ItemAdapter shows.
 */
package app.update;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class UpdateDialog extends Dialog
{
    public TextView titleView;
    public ArrayList items;
    public TextView negativeButton;
    public TextView positiveButton;
    public UpdateInfo info;

    public void setNegativeButtonOnClickListener(final View.OnClickListener onClickListener)
    {
        this.negativeButton.setOnClickListener(onClickListener);
    }

    public void setPositiveButtonOnClickListener(final View.OnClickListener onClickListener)
    {
        this.positiveButton.setOnClickListener(onClickListener);
    }

    @Override
    public final void setTitle(final int text)
    {
        // Sets the custom title view from a string resource instead of the window title.
        this.titleView.setText(text);
    }

    @Override
    public final void show()
    {
        // Any exception from Dialog.show is printed rather than propagated, so callers never see a
        // show failure.
        try
        {
            super.show();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public UpdateDialog(final Context context, final int n)
    {
        super(context, n);
    }
}
