/*
 * Collects one request's streamed reply: the delta sequence numbers seen so far and the text
 * appended so far.
 */
package ai.chat;

import java.util.HashSet;

public final class DeltaBuffer {
    public final HashSet deltaSequences = new HashSet();
    public final StringBuilder deltaText = new StringBuilder();

    public DeltaBuffer() {
    }
}
