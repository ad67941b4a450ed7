/*
 * Handles radio-group selection changes for two parcel screens, passing the group and checked id
 * to KAParcelHomeFragment when caseId is 0 and to MyParcelFragment for any other caseId.
 */
package com.velmebex.enterpriseuser.record;

import android.widget.RadioGroup;

import com.velmebex.core.fragment.BaseFragment;

public final class ParcelCheckedListener implements RadioGroup.OnCheckedChangeListener {

    // Selects which fragment handler this listener forwards to.
    public final int caseId;
    /**
     * Typed as BaseFragment so one class serves both screens; each branch casts it, so a
     * mismatched fragment throws ClassCastException on the first change.
     */
    public final BaseFragment fragment;

    public ParcelCheckedListener(BaseFragment baseFragment, int i) {
        this.caseId = i;
        this.fragment = baseFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (this.caseId) {
            case 0:
                KAParcelHomeFragment.handleCheckedChanged((KAParcelHomeFragment) this.fragment, radioGroup, checkedId);
                return;
            default:
                MyParcelFragment.onTabCheckedChanged((MyParcelFragment) this.fragment, radioGroup, checkedId);
                return;
        }
    }
}
