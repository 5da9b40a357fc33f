/*
 * Records a delimiter run: its Text node, its length, whether it can open, and links back to an
 * earlier DelimiterNode and onward to a Delimiter. Every instance starts active and not a dummy.
 */
package markdown;

import org.commonmark.node.Text;

public final class DelimiterNode {
    public final Text node;
    public final int length;
    public final boolean canOpen;
    public final DelimiterNode previous;
    public final Delimiter next;
    public boolean active;
    public boolean dummy;

    public DelimiterNode(Text w2, int i, DelimiterNode delimiterNode, Delimiter delimiter, boolean z) {
        this.active = true;
        this.dummy = false;
        this.node = w2;
        this.length = i;
        this.canOpen = z;
        this.previous = delimiterNode;
        this.next = delimiter;
    }
}
