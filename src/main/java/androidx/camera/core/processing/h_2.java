package androidx.camera.core.processing;

import com.smarthome.detail.awakening.AwakeningInsightActivity;
import com.smarthome.net.bean.AwakeningReasonResponse;
import com.smarthome.view.FlowLayout;

/**
 * The reason editor's presenter for one awakening episode: the screen, the episode, the flow layout that
 * shows its reason chips and the episode's position in the list.
 */
public final class h_2 {
    public final AwakeningInsightActivity activity;
    public final AwakeningReasonResponse.AwakeningEpisode episode;
    public final FlowLayout flowLayout;
    public final int position;

    public h_2(AwakeningInsightActivity activity, AwakeningReasonResponse.AwakeningEpisode episode, FlowLayout flowLayout,
            int position) {
        this.activity = activity;
        this.episode = episode;
        this.flowLayout = flowLayout;
        this.position = position;
    }
}
