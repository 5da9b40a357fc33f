package app.history;

/**
 * The row-click listener of the chat history list; the adapter reaches the history screen through
 * the ChatHistoryHolder that implements it.
 */
public interface ChatHistoryHost {
}
