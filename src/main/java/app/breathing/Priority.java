/*
 * Declares three priority levels, HIGH, NORMAL and LOW, with ordinals 0 to 2.
 */
package app.breathing;

public enum Priority {
    HIGH,
    NORMAL,
    LOW;
}
