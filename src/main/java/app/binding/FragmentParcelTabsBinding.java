/*
 * Holds the views of the fragment_parcel_tabs layout: inflate builds the root, looks up the tab
 * strip, the pager and one text view by id, and passes all four to the constructor, which stores
 * them as given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velmebex.express.R;

@SuppressWarnings("unused")
public final class FragmentParcelTabsBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final TextView textView;

    /**
     * None of the views is checked.
     */
    public FragmentParcelTabsBinding(ConstraintLayout layout, TabLayout tabLayout, ViewPager viewPager, TextView textView) {
        this.root = layout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.textView = textView;
    }

    /**
     * Inflates fragment_parcel_tabs: the search line (textView), the tab strip and the pager.
     */
    @NonNull
    public static FragmentParcelTabsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and the caller adds it itself; the cast
        // requires the layout's root element to be a ConstraintLayout.
        ConstraintLayout layout = (ConstraintLayout) inflater.inflate(R.layout.fragment_parcel_tabs, null, false);
        // The textView field is found by the id summaryText.
        return new FragmentParcelTabsBinding(layout, layout.findViewById(R.id.tabLayout), layout.findViewById(R.id.viewPager),
                layout.findViewById(R.id.summaryText));
    }
}
