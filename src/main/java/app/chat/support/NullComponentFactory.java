package app.chat.support;

import com.bumptech.glide.h_2;
import com.segment.analytics.kotlin.core.c_2;

import app.markup.ModelFactory;

/** Factory that always produces nothing. */
public final class NullComponentFactory implements ModelFactory {
    @Override
    public final Object create(final c_2 analytics, final h_2 registry) {
        // Ignores both arguments and returns null on every call.
        return null;
    }
}
