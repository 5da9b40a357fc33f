/*
 * Rolling chart series that keeps only the latest 64 values.
 */
package fensafen.flow;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

public final class HeartRateSeries {
    public final ArrayList<Entry> entries = new ArrayList<>();
    public float xIndex = 0;

    public final void addValue(float bpm) {
        this.entries.add(new Entry(this.xIndex++, bpm));
        // On the 65th value the oldest entry is dropped, x is renumbered 0..63 and xIndex becomes
        // 64. The next value then lands at x=64 and the window repeats.
        if (this.entries.size() > 64) {
            this.entries.remove(0);
            for (int i = 0; i < this.entries.size(); i++) {
                Entry entry = this.entries.get(i);
                this.entries.set(i, new Entry((float) i, entry.getY()));
            }
            this.xIndex = this.entries.size();
        }
    }
}
