/*
 * A RecyclerView holder for a ringtone row. Its image, text and root view fields stay null until
 * assigned, because the constructor sets none of them.
 */
package ringtone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RingtoneViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView textView;
    public View rootView;

    public RingtoneViewHolder(View view) {
        super(view);
    }
}
