/*
 * Holds the NoScrollViewPager of a pager screen. The constructor also takes the ConstraintLayout
 * root but stores only the pager.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.widget.viewpager.NoScrollViewPager;

public final class PagerBinding {
    @NonNull
    public final NoScrollViewPager containers;

    public PagerBinding(@NonNull ConstraintLayout rootView, @NonNull NoScrollViewPager containers) {
        this.containers = containers;
    }
}
