/*
 * Ties a key class and a value class to a Decoder2, which is stored as factory; all three fields
 * are final.
 */
package app.bindings;

import app.options.Decoder2;

public final class DualClassBinding {

    public final Class keyType;
    public final Class valueType;
    public final Decoder2 factory;

    public DualClassBinding(Class keyType, Class valueType, Decoder2 creator) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.factory = creator;
    }
}
