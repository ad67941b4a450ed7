/*
 * Supplies fragments to a ViewPager2 in one of two modes set by the constructor, and every method
 * switches on mode. In mode 0 both fragments are built once into fragmentList, and each
 * createFragment call records the fragment's hashCode in the storage set, so containsItem returns
 * true only for ids that have already been created. In mode 1 all four methods read storage as the
 * fragment list. getItemId and containsItem must agree on what an id is: here it is the fragment's
 * hashCode widened to long.
 */
package com.velmebex.express.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.velmebex.express.ui.MaterialRecordEmptyFragment;
import com.velmebex.express.ui.MaterialRecordHomeFragment;
import com.velmebex.express.ui.MaterialRecordListFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import com.velmebex.core.fragment.BaseFragment;

/**
 * Mode 0 serves a fixed pair of fragments whose ids are their hashCode values. Mode 1 treats
 * storage as a List<Fragment> whose ids are also their hashCode values, so after a recreation the
 * pager drops the fragments it restored and places the kept ones.
 */
public final class MainTabFragmentStateAdapter extends FragmentStateAdapter {
    /**
     * Fixed at construction: 0 from the MaterialRecordHomeFragment constructor and 1 from the
     * plain Fragment one; any value other than 0 takes the default branches.
     */
    public final int mode;
    /**
     * In mode 0 this is a HashSet<Long> of created ids and in mode 1 a List<Fragment>; its type
     * follows from mode alone, so each branch casts it.
     */
    public Object storage;
    /**
     * Read only in mode 0, where it holds the fragment pair indexed by pager position.
     */
    public Object fragmentList;

    public MainTabFragmentStateAdapter(Fragment fragment) {
        super(fragment);
        this.mode = 1;
    }

    @Override
    public boolean containsItem(long itemId) {
        switch (mode) {
            case 0: {
                HashSet<Long> hashSet = (HashSet<Long>) this.storage;
                return hashSet.contains(itemId);
            }
            default:
                // Linear scan over the list; the int hashCode is widened for the comparison, so
                // hashCode 42 matches itemId 42L.
                for (Fragment fragment : (List<Fragment>) storage) if (fragment.hashCode() == itemId) return true;
                return false;
        }
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (mode) {
            case 0:
                HashSet<Long> hashSet = (HashSet<Long>) this.storage;
                ArrayList arrayList = (ArrayList) this.fragmentList;
                // The id is recorded before the fragment is returned, so a later containsItem for
                // this position returns true; every call for a position returns the same stored
                // instance, not a new one.
                hashSet.add(Long.valueOf(((BaseFragment) arrayList.get(position)).hashCode()));
                return (Fragment) arrayList.get(position);
            default:
                List<Fragment> fragments = (List<Fragment>) storage;
                return fragments.get(position);
        }
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                ArrayList arrayList = (ArrayList) this.fragmentList;
                return arrayList.size();
            default:
                List<Fragment> fragments = (List<Fragment>) storage;
                return fragments.size();
        }
    }

    @Override
    public long getItemId(int position) {
        switch (mode) {
            case 0:
                ArrayList arrayList = (ArrayList) this.fragmentList;
                return ((BaseFragment) arrayList.get(position)).hashCode();
            default:
                return ((List<Fragment>) storage).get(position).hashCode();
        }
    }

    /**
     * Chosen at compile time when the host is a MaterialRecordHomeFragment; it puts the list
     * fragment at position 0 and the empty fragment at position 1, so getItemCount returns 2.
     */
    public MainTabFragmentStateAdapter(MaterialRecordHomeFragment fragment) {
        super(fragment);
        this.mode = 0;
        this.storage = new HashSet<Long>();
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(new MaterialRecordListFragment());
        arrayList.add(new MaterialRecordEmptyFragment());
        this.fragmentList = arrayList;
    }
}
