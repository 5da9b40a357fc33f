package app.listeners;

import androidx.viewpager2.widget.j_2;

public final class ViewPagerPageListener extends j_2 {

    @Override
    public final void onPageSelected(int position) {
        throw null;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        throw null;
    }
}
