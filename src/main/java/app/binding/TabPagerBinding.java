/*
 * Holds a TabLayout, a ViewPager and a TitleBar in final public fields set once by the
 * constructor, so callers reach the tabs, pages and title bar directly.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.velmebex.widget.titlebar.TitleBar;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding {
  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  public final TitleBar titleBar;

  public TabPagerBinding(ConstraintLayout rootView, TabLayout tabLayout,
      ViewPager viewPager, TitleBar titleBar) {
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.titleBar = titleBar;
  }
}
