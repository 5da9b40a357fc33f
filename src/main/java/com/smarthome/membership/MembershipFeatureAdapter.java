/*
 * RecyclerView adapter for a fixed list of membership features, each an icon and a title string
 * resource. The constructor fills the list, and nothing else in this class changes it, so it holds
 * eight items. onCreateViewHolder inflates one row layout, and onBindViewHolder copies an item's
 * two resources into its MembershipViewHolder.
 */
package com.smarthome.membership;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvetra.recall.android.R;

import membership.FeatureItem;
import app.membership.MembershipViewHolder;

import java.util.ArrayList;

public class MembershipFeatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows appear in the order the constructor adds them.
     */
    public final ArrayList<FeatureItem> features = new ArrayList<>();

    public MembershipFeatureAdapter() {
        features.add(new FeatureItem(R.drawable.slg_bianminnutong, R.string.membership_feature_navigation));
        features.add(new FeatureItem(R.drawable.slg_tongyongrenzhi, R.string.membership_feature_universal));
        features.add(new FeatureItem(R.drawable.slg_tupiansendu, R.string.membership_feature_scene));
        features.add(new FeatureItem(R.drawable.slg_tupiansheratu, R.string.membership_feature_camera));
        features.add(new FeatureItem(R.drawable.slg_xiangyingsuduhuiying, R.string.membership_feature_speed));
        features.add(new FeatureItem(R.drawable.slg_yucedaosuankui, R.string.membership_feature_predictive));
        features.add(new FeatureItem(R.drawable.slg_zhineng, R.string.membership_feature_intelligence));
        features.add(new FeatureItem(R.drawable.slg_zhinengshebeiguanli, R.string.membership_feature_device));
    }

    @Override
    public final int getItemCount() {
        return features.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a MembershipViewHolder for every
        // viewType.
        MembershipViewHolder vh = (MembershipViewHolder) holder;
        FeatureItem feature = features.get(position);
        vh.iconView.setImageResource(feature.iconRes);
        vh.titleView.setText(feature.textRes);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The parent supplies the layout params. attachToRoot is false because the RecyclerView
        // adds the row itself.
        View view = inflater.inflate(R.layout.membership_feature_item, parent, false);
        return new MembershipViewHolder(view);
    }
}
