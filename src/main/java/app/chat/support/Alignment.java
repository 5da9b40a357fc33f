package app.chat.support;

/**
 * Declaration order fixes each ordinal: LEFT 0, RIGHT 1, CENTER 2.
 */
public enum Alignment {
    LEFT, RIGHT, CENTER;

    private Alignment() {
    }
}
