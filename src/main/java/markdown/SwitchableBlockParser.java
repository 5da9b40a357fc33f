/*
 * Acts as one of two block parsers, chosen by kind. Kind 1 wraps a ThematicBreak, and any other
 * kind wraps a Document. Kind 0 acts as the root: it is a container, accepts any child block, and
 * continues on every line at the current index without consuming input. Kind 1 takes the
 * superclass defaults for containment and never continues, so it ends after the line that started
 * it.
 */
package markdown;

import org.commonmark.node.Block;
import org.commonmark.node.Document;
import org.commonmark.node.ThematicBreak;
import org.commonmark.parser.block.AbstractBlockParser;
import org.commonmark.parser.block.BlockContinue;
import org.commonmark.parser.block.ParserState;

public final class SwitchableBlockParser extends AbstractBlockParser {
    public final int kind;
    public final Block parser;

    // Kind 1 holds a thematic break, any other kind the document
    public SwitchableBlockParser(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.parser = new ThematicBreak();
                return;
            default:
                this.parser = new Document();
                return;
        }
    }

    @Override
    public void addLine(CharSequence charSequence) {
        // Only kind 1 passes lines on to consume. The document kind drops them, because its
        // content is held by child blocks.
        if (this.kind != 1) {
            return;
        }
        consume(charSequence);
    }

    private final void consume(CharSequence charSequence) {
    }

    @Override
    public final Block getBlock() {
        switch (this.kind) {
            case 0:
                return (Document) this.parser;
            default:
                return (ThematicBreak) this.parser;
        }
    }

    @Override
    public boolean isContainer() {
        // Kind 0 must report itself as a container so that child blocks can be opened beneath the
        // document.
        switch (this.kind) {
            case 0:
                return true;
            default:
                return super.isContainer();
        }
    }

    @Override
    public final BlockContinue tryContinue(ParserState chart) {
        switch (this.kind) {
            case 0:
                // Continuing at the current index consumes nothing, so the rest of the line is
                // left for the child block parsers.
                return BlockContinue.atIndex(chart.getIndex());
            default:
                return null;
        }
    }

    @Override
    public boolean canContain(Block block) {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return super.canContain(block);
        }
    }
}
