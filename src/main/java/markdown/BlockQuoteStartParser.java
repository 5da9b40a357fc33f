package markdown;

public final class BlockQuoteStartParser extends s7.a_2 {
    public final q7.b_2 state = new q7.b_2();

    @Override
    public final q7.a_2 e() {
        return this.state;
    }

    public static boolean isBlockQuoteStart(ChartOverlay chart, int i) {
        CharSequence charSequence = chart.line;
        // Four or more columns of indent cannot start a quote, and i must lie inside the line.
        return chart.indent < 4 && i < charSequence.length() && charSequence.charAt(i) == '>';
    }

    @Override
    public final BlockStart h(ChartOverlay chart) {
        int i = chart.nextNonSpace;
        if (!isBlockQuoteStart(chart, i)) {
            return null;
        }
        // This is the column just past '>'. For example, column 0 and indent 2 give 3, or 4 when a
        // space follows.
        int i2 = chart.column + chart.indent;
        int i3 = i2 + 1;
        CharSequence charSequence = chart.line;
        int i4 = i + 1;
        // A tab or space after '>' belongs to the marker as well
        if (i4 < charSequence.length()) {
            char charAt = charSequence.charAt(i4);
            if (charAt == '\t' || charAt == ' ') {
                i3 = i2 + 2;
            }
        }
        return new BlockStart(-1, i3, false);
    }
}
