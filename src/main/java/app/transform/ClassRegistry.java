/*
 * Holds an ordered list of class bindings and answers two lookups under the instance lock. One
 * finds the first factory whose bound type accepts a class; the other finds the distinct target
 * types that a class converts to within a requested supertype.
 */
package app.transform;

import app.bindings.NamedBinding;

import app.options.EncoderProvider;

import java.util.ArrayList;

public final class ClassRegistry {
    public final ArrayList entries;

    /**
     * Every kind, including unlisted values, produces the same empty list.
     */
    public ClassRegistry(final int kind) {
        switch (kind) {
            case 1:
                this.entries = new ArrayList();
                return;
            case 2:
                this.entries = new ArrayList();
                return;
            case 3:
                this.entries = new ArrayList();
                return;
            default:
                this.entries = new ArrayList();
                return;
        }
    }

    /**
     * Scans in insertion order and returns the first match, or null when nothing matches or the
     * list is empty.
     */
    public synchronized EncoderProvider findFactory(Class dataClass) {
        int count = entries.size();
        for (int i = 0; i < count; i++) {
            NamedBinding entry = (NamedBinding) entries.get(i);
            if (entry.type.isAssignableFrom(dataClass))
                return entry.provider;
        }
        return null;
    }

    /**
     * Example: for Integer with types Number, only Number is returned and the list is not scanned;
     * otherwise each matching toClass appears once.
     */
    public synchronized ArrayList findTypes(Class dataClass, Class types) {
        ArrayList result = new ArrayList();

        if (types.isAssignableFrom(dataClass)) {
            result.add(types);
            return result;
        }

        // Reads entries as ConversionEntry while findFactory reads them as NamedBinding, so each
        // list must hold the type its lookup expects.
        for (ConversionEntry binding : (ArrayList<ConversionEntry>) entries) {
            if (binding.fromClass.isAssignableFrom(dataClass) && types
                    .isAssignableFrom(binding.toClass) && !result.contains(binding.toClass)) {
                result.add(binding.toClass);
            }
        }

        return result;
    }
}
