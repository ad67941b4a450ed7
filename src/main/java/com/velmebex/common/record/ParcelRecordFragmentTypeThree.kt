/*
 * A Hilt-injected parcel list page that reports page type 3 to HiltMyParcelListFragment.
 */
package com.velmebex.common.record

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ParcelRecordFragmentTypeThree : HiltMyParcelListFragment(){
    override fun pageType() = 3
}
