/*
 * Opens the dialog for editing the reasons of one awakening episode when its row is tapped. Each
 * listener is built for one episode, its FlowLayout and its position. On click it creates a new
 * EditAwakeningReasonDialog and seeds its selected set from the episode's current reasons. It then
 * attaches an h_2 presenter built from the same four values and shows the dialog.
 */
package app.awakening;

import android.view.View;

import androidx.camera.core.processing.h_2;

import com.smarthome.detail.awakening.AwakeningInsightActivity;
import com.smarthome.detail.awakening.EditAwakeningReasonDialog;
import com.smarthome.net.bean.AwakeningReasonResponse;
import com.smarthome.view.FlowLayout;

import java.util.ArrayList;
import java.util.HashSet;

public final class EpisodeReasonClickListener implements View.OnClickListener {
    public final AwakeningInsightActivity activity;
    public final AwakeningReasonResponse.AwakeningEpisode episode;
    public final FlowLayout flowLayout;
    public final int position;

    public EpisodeReasonClickListener(AwakeningInsightActivity activity, AwakeningReasonResponse.AwakeningEpisode episode, FlowLayout flowLayout, int position) {
        this.activity = activity;
        this.episode = episode;
        this.flowLayout = flowLayout;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AwakeningInsightActivity awakeningInsightActivity = this.activity;
        EditAwakeningReasonDialog editAwakeningReasonDialog = new EditAwakeningReasonDialog();
        // The fragment manager must be set before showDialog, which receives this same instance.
        editAwakeningReasonDialog.fragmentManager = awakeningInsightActivity.getSupportFragmentManager();
        AwakeningReasonResponse.AwakeningEpisode awakeningEpisode = this.episode;
        // The copy, or an empty list when the episode has no reasons, keeps a null field from
        // reaching addAll.
        ArrayList arrayList = awakeningEpisode.awakeningReasons != null ? new ArrayList(awakeningEpisode.awakeningReasons) : new ArrayList();
        HashSet hashSet = editAwakeningReasonDialog.selectedCodes;
        // Clearing first leaves only this episode's reasons selected; the HashSet also drops
        // duplicate codes.
        hashSet.clear();
        hashSet.addAll(arrayList);
        editAwakeningReasonDialog.presenter = new h_2(awakeningInsightActivity, awakeningEpisode, this.flowLayout, this.position);
        editAwakeningReasonDialog.showDialog(editAwakeningReasonDialog.fragmentManager);
    }
}
