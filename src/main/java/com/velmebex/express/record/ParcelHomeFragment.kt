/*
 * Injectable parcel home screen whose send and receive tabs get this module's CMySendFragment and
 * CMyReceiverFragment, new instances per call.
 */
package com.velmebex.express.record

import com.velmebex.core.fragment.ExpressFragment
import com.velmebex.enterpriseuser.record.KAParcelHomeFragment
import javax.inject.Inject

class ParcelHomeFragment @Inject constructor() : KAParcelHomeFragment() {
    override fun getSendFragment(): ExpressFragment {
        return CMySendFragment()
    }

    override fun getReceiverFragment(): ExpressFragment {
        return CMyReceiverFragment()
    }
}
