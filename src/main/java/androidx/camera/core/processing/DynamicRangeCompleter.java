/*
 * Adapts CallbackToFutureAdapter.Resolver so that a surface processor's future work can be started
 * with a stored dynamic range and map. The kind field routes attachCompleter: kind 0 goes to
 * DefaultSurfaceProcessor, and every other kind goes to DualSurfaceProcessor. Each call receives
 * the same owner, dynamic range and map that were captured at construction.
 */
package androidx.camera.core.processing;

import android.view.ViewGroup;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.smarthome.detail.awakening.AwakeningInsightActivity;
import com.smarthome.net.bean.AwakeningReasonResponse;

import listener.EpisodeListener;

import java.util.Map;

public final class DynamicRangeCompleter implements CallbackToFutureAdapter.Resolver, EpisodeListener {
    public final Object dynamicRange;
    public final int kind;
    public final Object map;
    public final Object owner;

    /**
     * Ignores its int argument and always sets kind to 3. It stores the activity, episode and
     * container in owner, dynamicRange and map, so those fields hold these objects rather than
     * processor data.
     */
    public DynamicRangeCompleter(AwakeningInsightActivity activity, AwakeningReasonResponse.AwakeningEpisode episode, ViewGroup container, int i) {
        this.kind = 3;
        this.owner = activity;
        this.dynamicRange = episode;
        this.map = container;
    }

    /**
     * Stores the three objects unchanged. For attachCompleter to work, owner must be the matching
     * processor, dynamicRange a DynamicRange and map a Map.
     */
    public DynamicRangeCompleter(Object obj, int i, Object obj2, Object obj3) {
        this.kind = i;
        this.owner = obj;
        this.dynamicRange = obj2;
        this.map = obj3;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Whatever the chosen processor method returns is the value that CallbackToFutureAdapter
        // keeps as the future's debug tag.
        switch (this.kind) {
            case 0:
                return DefaultSurfaceProcessor.i((DefaultSurfaceProcessor) this.owner, (DynamicRange) this.dynamicRange, (Map) this.map, completer);
            default:
                return DualSurfaceProcessor.i((DualSurfaceProcessor) this.owner, (DynamicRange) this.dynamicRange, (Map) this.map, completer);
        }
    }
}
