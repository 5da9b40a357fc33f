/*
 * Immutable pairing of a class with the FileEncoder bound to it, both set once in the constructor.
 */
package app.bindings;

import app.options.FileEncoder;

public final class ModuleBinding {
    public final Class type;
    public final FileEncoder binding;

    public ModuleBinding(Class moduleType, FileEncoder moduleBinding) {
        this.type = moduleType;
        this.binding = moduleBinding;
    }
}
