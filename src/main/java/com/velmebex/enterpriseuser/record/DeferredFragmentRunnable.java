/*
 * Runs a deferred fragment action. caseId picks one of three: a search on
 * ReceivePackageSearchFragment through one of its two entry points, or a reload of the first page
 * of RecordListFragment.
 */
package com.velmebex.enterpriseuser.record;

import com.velmebex.core.fragment.BaseFragment;

public final class DeferredFragmentRunnable implements Runnable {

    // Selects which fragment action this runnable performs.
    public final int caseId;
    /**
     * Held as BaseFragment and cast per case, so it must be the type the chosen case expects;
     * otherwise run throws ClassCastException.
     */
    public final BaseFragment fragment;

    public DeferredFragmentRunnable(BaseFragment baseFragment, int i) {
        this.caseId = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                ReceivePackageSearchFragment$initObserve$5$1.searchFromInput((ReceivePackageSearchFragment) this.fragment);
                return;
            case 1:
                ReceivePackageSearchFragment.searchFromInput((ReceivePackageSearchFragment) this.fragment);
                return;
            default:
                RecordListFragment.reloadFirstPage((RecordListFragment) this.fragment);
                return;
        }
    }
}
