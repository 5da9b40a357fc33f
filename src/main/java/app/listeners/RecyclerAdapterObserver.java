package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Observes a RecyclerView adapter's notifications for whole-data changes and for ranged changes,
 * inserts, moves and removals. Each of the five overridden callbacks ends by throwing a
 * NullPointerException through throw null.
 */
public final class RecyclerAdapterObserver extends RecyclerView.AdapterDataObserver {

    @Override
    public final void onChanged() {
        throw null;
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        throw null;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        throw null;
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        throw null;
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        throw null;
    }
}
