package app.listeners;

import androidx.recyclerview.widget.k0_2;

public final class RecyclerAdapterObserver extends k0_2 {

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
