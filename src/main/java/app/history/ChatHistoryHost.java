package app.history;

import android.view.View;

/**
 * The row listener of the chat history list; the adapter reaches the history screen through the
 * ChatHistoryHolder that implements it.
 */
public interface ChatHistoryHost {
    /** The delete button of the row at this position. */
    void onDeleteClick(View view, int position);
}
