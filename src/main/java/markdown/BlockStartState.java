/*
 * Carries the parsers that start at a line, that line's next non-space index and column (both -1
 * until set), and whether it is indented.
 */
package markdown;

import org.commonmark.parser.block.AbstractBlockParser;

public final class BlockStartState {
    public final AbstractBlockParser[] parsers;
    public int nextNonSpace = -1;
    public int nextNonSpaceColumn = -1;
    public boolean indented = false;

    public BlockStartState(AbstractBlockParser... parserArr) {
        this.parsers = parserArr;
    }
}
