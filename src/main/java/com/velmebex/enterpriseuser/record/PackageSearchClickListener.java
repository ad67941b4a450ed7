/*
 * Forwards clicks on the package search screen to PackageSearchFragment: caseId 0 calls the back
 * handler and every other value calls the cancel handler, each given the fragment and the clicked
 * view.
 */
package com.velmebex.enterpriseuser.record;

import android.view.View;

public final class PackageSearchClickListener implements View.OnClickListener {

    // Selects which fragment handler this listener forwards to.
    public final int caseId;
    /**
     * The fragment whose static handlers receive each click.
     */
    public final PackageSearchFragment fragment;

    public PackageSearchClickListener(PackageSearchFragment packageSearchFragment, int i) {
        this.caseId = i;
        this.fragment = packageSearchFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                PackageSearchFragment.onBackClick(this.fragment, view);
                return;
            default:
                PackageSearchFragment.onCancelClick(this.fragment, view);
                return;
        }
    }
}
