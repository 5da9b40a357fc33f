package app.chat.support;

import android.graphics.Typeface;

import com.bumptech.glide.h_2;

import app.markup.ConfigModule;
import app.markup.blocks.StyledBlock;
import app.markup.style.StyleBuilder;

/** Registers a null factory for styled blocks and sets text sizes and typeface. */
public final class TypographyConfigModule extends ConfigModule {
    @Override
    public final void registerFactories(final h_2 registry) {
        // StyledBlock is mapped to a factory that always returns null.
        registry.b(StyledBlock.class, new NullComponentFactory());
    }

    @Override
    public final void configureStyle(final StyleBuilder builder) {
        // Six equal multipliers of about 9/7 scale every level alike, so a size of 14 becomes 18.
        builder.sizeMultipliers = new float[]{1.2857143f, 1.2857143f, 1.2857143f, 1.2857143f, 1.2857143f, 1.2857143f};
        builder.typeface = Typeface.create("sans-serif-medium", Typeface.BOLD);
        builder.spacing = 0;
    }
}
