/*
 * Immutable pair of an integer code and a string label, both set once in the constructor.
 */
package app.chat.support;

public final class CodeLabel {
    public final int code;

    public final String label;

    public CodeLabel(final int code, final String label) {
        this.code = code;
        this.label = label;
    }
}
