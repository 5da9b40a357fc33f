/*
 * Decides whether a line continues a commonmark block quote and where the quote's content begins.
 * The parser owns one BlockQuote node, which getBlock returns. tryContinue checks for a '>' marker
 * at the line's next non-space index, then tells the parser the column at which the quote's
 * content starts.
 */
package markdown;

import org.commonmark.node.Block;
import org.commonmark.node.BlockQuote;
import org.commonmark.parser.block.AbstractBlockParser;
import org.commonmark.parser.block.BlockContinue;
import org.commonmark.parser.block.ParserState;

public final class BlockQuoteStartParser extends AbstractBlockParser {
    public final BlockQuote state = new BlockQuote();

    @Override
    public final Block getBlock() {
        return this.state;
    }

    /**
     * The indent must be under 4, since four or more spaces would make the line indented code. An
     * index at or past the line's end gives false instead of throwing.
     */
    public static boolean isBlockQuoteStart(ParserState chart, int i) {
        CharSequence charSequence = chart.getLine();
        return chart.getIndent() < 4 && i < charSequence.length() && charSequence.charAt(i) == '>';
    }

    @Override
    public final BlockContinue tryContinue(ParserState chart) {
        int i = chart.getNextNonSpaceIndex();
        if (!isBlockQuoteStart(chart, i)) {
            // A null result means the quote does not continue onto this line.
            return null;
        }
        // i2 is the marker's column. With column 0 and indent 2, '>' sits at column 2, so content
        // starts at 3, or at 4 when a space or tab follows.
        int i2 = chart.getColumn() + chart.getIndent();
        int i3 = i2 + 1;
        CharSequence charSequence = chart.getLine();
        int i4 = i + 1;
        // A tab or space after '>' belongs to the marker as well
        if (i4 < charSequence.length()) {
            char charAt = charSequence.charAt(i4);
            if (charAt == '\t' || charAt == ' ') {
                i3 = i2 + 2;
            }
        }
        return BlockContinue.atColumn(i3);
    }
}
