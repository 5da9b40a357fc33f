/*
 * Caches the remove button and thumbnail views of one feedback image cell so binding need not look
 * them up again.
 */
package app.feedback;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final ImageView thumbnail;
    public ImageViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.feedback_image_remove);
        thumbnail = itemView.findViewById(R.id.feedback_image_thumbnail);
    }
}
