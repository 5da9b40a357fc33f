/*
 * Wraps a single string in an object whose reference cannot be reassigned.
 */
package app.compat;

public final class Identifier {
    public final String value;

    public Identifier(String value) {
        this.value = value;
    }
}
