/*
 * Immutable pairing of a class with its EncoderProvider, both fixed at construction.
 */
package app.bindings;

import app.options.EncoderProvider;

public final class NamedBinding {
    public final Class type;
    public final EncoderProvider provider;

    public NamedBinding(Class type, EncoderProvider provider) {
        this.type = type;
        this.provider = provider;
    }
}
