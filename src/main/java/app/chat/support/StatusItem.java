/*
 * Immutable value holding a label, an integer code and a selected flag; the constructor takes the
 * label before the code.
 */
package app.chat.support;

public final class StatusItem {
    public final int code;
    public final String label;
    public final boolean selected;

    public StatusItem(final String label, final int code, final boolean selected) {
        this.code = code;
        this.label = label;
        this.selected = selected;
    }
}
