package app.chat.support;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.core.MarkwonTheme;

import org.commonmark.node.ThematicBreak;

/** Registers a null factory for styled blocks and sets text sizes and typeface. */
public final class TypographyConfigModule extends AbstractMarkwonPlugin {
    @Override
    public final void configureSpansFactory(@NonNull final MarkwonSpansFactory.Builder registry) {
        // ThematicBreak is mapped to a factory that always returns null.
        registry.setFactory(ThematicBreak.class, new NullComponentFactory());
    }

    @Override
    public final void configureTheme(@NonNull final MarkwonTheme.Builder builder) {
        // Six equal multipliers of about 9/7 scale every level alike, so a size of 14 becomes 18.
        builder.headingTextSizeMultipliers(new float[]{1.2857143f, 1.2857143f, 1.2857143f, 1.2857143f, 1.2857143f, 1.2857143f});
        builder.headingTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));
        builder.headingBreakHeight(0);
    }
}
