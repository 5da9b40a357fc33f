package app.common;

/**
 * Two loosely typed slots that travel together; kind tells what they hold. Kind 12: first is the
 * Context images are read with, second the list of image sources waiting to be compressed.
 */
public final class TaggedHolder {
    public final int kind;
    public Object first;
    public Object second;

    public TaggedHolder(int kind) {
        this.kind = kind;
    }
}
