package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Receives ViewPager2 page-selection and scroll-state callbacks; both overrides end by throwing a
 * NullPointerException through throw null.
 */
public final class ViewPagerPageListener extends ViewPager2.OnPageChangeCallback {

    @Override
    public final void onPageSelected(int position) {
        throw null;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        throw null;
    }
}
