package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("unused")
public final class TabPagerBinding2 {

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final TextView textView;

    /**
     * The ConstraintLayout argument is dropped. Only the tab strip, the pager and the text view
     * are kept, and none of them is checked.
     */
    public TabPagerBinding2(ConstraintLayout layout, TabLayout tabLayout, ViewPager viewPager, TextView textView) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.textView = textView;
    }
}
