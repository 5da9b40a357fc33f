package markdown;

public final class BlockStartState {
    public final s7.a_2[] parsers;
    /**
     * These stay -1 until a line position has been computed.
     */
    public int nextNonSpace = -1;
    public int nextNonSpaceColumn = -1;
    public boolean indented = false;

    public BlockStartState(s7.a_2... parserArr) {
        this.parsers = parserArr;
    }
}
