/*
 * One entry in a linked list of delimiter runs. It holds the run's Text node and character,
 * whether the run can open or close, and counts that start at 1. The constructor links previous
 * only, and next stays null.
 */
package markdown;

import org.commonmark.node.Text;

public final class Delimiter {
    public final Text node;
    public final char character;
    public final boolean canOpen;
    public final boolean canClose;
    public Delimiter previous;
    public Delimiter next;
    public int originalCount = 1;
    public int count = 1;

    public Delimiter(Text w2, char c, boolean z, boolean z2, Delimiter delimiter) {
        this.node = w2;
        this.character = c;
        this.canOpen = z;
        this.canClose = z2;
        this.previous = delimiter;
    }
}
