/*
 * Groups a TextView, the GradientDrawable used as its background and the awakening reason whose
 * styling applies, so the three travel together as one immutable value.
 */
package app.awakening;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

public final class EpisodeStyle {
    public final GradientDrawable background;
    public final AwakeningReason episodeType;
    public final TextView textView;

    public EpisodeStyle(TextView textView, GradientDrawable background, AwakeningReason episodeType) {
        this.textView = textView;
        this.background = background;
        this.episodeType = episodeType;
    }
}
