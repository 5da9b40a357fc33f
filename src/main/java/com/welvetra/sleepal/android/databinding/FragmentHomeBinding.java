/*
 * Holds typed references to fifteen views over ViewDataBinding: an ImageView, a header layout, two
 * RCLinearLayout cards, a RecyclerView, a PullRefreshView, eight text views and a ViewPager2. A
 * subclass supplies them in constructor order, and the root view goes to the parent with null and
 * 0 as its other arguments.
 */
package com.welvetra.sleepal.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.gcssloop.widget.RCLinearLayout;
import com.welvetra.recall.android.view.pullrefresh.PullRefreshView;
import com.welvetra.view.CustomTextView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final RCLinearLayout bottomCard;
    public final CustomTextView dateText;
    public final CustomTextView detailText;
    public final CustomTextView durationText;
    public final CustomTextView footerText;
    public final LinearLayout headerLayout;
    public final CustomTextView hintText;
    public final RecyclerView listView;
    public final RCLinearLayout topCard;
    public final CustomTextView titleText;
    public final ViewPager2 pager;
    public final PullRefreshView refreshView;
    public final CustomTextView scoreText;
    public final CustomTextView statusText;

    /**
     * FragmentHomeBindingImpl fills these parameters by position, for example slot 8 as topCard
     * and slot 6 as bottomCard. The eight text parameters share a type, so swapping two of them
     * compiles but binds the wrong views.
     */
    public FragmentHomeBinding(View view, ImageView avatarImage, LinearLayout headerLayout, RCLinearLayout topCard, RCLinearLayout bottomCard, RecyclerView listView, PullRefreshView refreshView, CustomTextView titleText, CustomTextView dateText, CustomTextView scoreText, CustomTextView durationText, CustomTextView hintText, CustomTextView statusText, CustomTextView detailText, CustomTextView footerText, ViewPager2 pager) {
        super(null, view, 0);
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.listView = listView;
        this.refreshView = refreshView;
        this.titleText = titleText;
        this.dateText = dateText;
        this.scoreText = scoreText;
        this.durationText = durationText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.pager = pager;
    }
}
