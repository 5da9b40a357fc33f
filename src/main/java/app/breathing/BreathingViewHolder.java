/*
 * RecyclerView view holder that only hands its view to the superclass; the constructor leaves the
 * ring and text fields null.
 */
package app.breathing;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smarthome.view.DoubleRingView;

public final class BreathingViewHolder extends RecyclerView.ViewHolder {
    public DoubleRingView ringView;
    public TextView textView;

    public BreathingViewHolder(View view) {
        super(view);
    }
}
