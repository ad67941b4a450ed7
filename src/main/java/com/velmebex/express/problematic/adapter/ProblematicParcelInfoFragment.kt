/*
 * Fills the inherited parcel info screen: getLayoutView inflates fragment_info and stores its
 * binding in the inherited binding field, then onViewPrepared passes parcelInfo to setInitData.
 */
package com.velmebex.express.problematic.adapter

import android.os.Bundle
import android.view.View
import com.velmebex.express.databinding.FragmentInfoBinding as ParcelDetailBinding
import com.velmebex.enterpriseuser.record.ParcelInfoFragment
import com.velmebex.express.R
import com.velmebex.express.record.data.ParcelInfoData

class ProblematicParcelInfoFragment : ParcelInfoFragment({}) {
    // Must be set before the view is prepared; when it is null, setInitData is skipped and the
    // screen stays unfilled.
    var parcelInfo: ParcelInfoData? = null

    override fun getLayoutView(): View =
        ParcelDetailBinding.bind(layoutInflater.inflate(R.layout.fragment_info, null, false)).also {
            binding = it
        }.root

    override fun onViewPrepared(root: View?, savedInstanceState: Bundle?) {
        parcelInfo?.let {
            setInitData(it)
        }
    }

}
