/*
 * Page-change callback for a ViewPager2 whose page-selected override has an empty body, so
 * selecting a page runs no code here.
 */
package com.velmebex.express.ui;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerPageListener extends ViewPager2.OnPageChangeCallback {
    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
    }
}
