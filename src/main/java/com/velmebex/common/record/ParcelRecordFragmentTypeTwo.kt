/*
 * A Hilt-injected parcel list page that reports page type 2 to HiltParcelListFragment.
 */
package com.velmebex.common.record

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ParcelRecordFragmentTypeTwo : HiltParcelListFragment(){
    override fun pageType() = 2
}
