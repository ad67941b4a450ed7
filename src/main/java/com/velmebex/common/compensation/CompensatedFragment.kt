/*
 * Shows a parcel list that reports page type 2 to the parent's loadDataFromNet and binds rows
 * through CompensatedAdapter. Its tap callbacks act as in CompensatingFragment: apply opens the
 * payment web page, the tip opens an alert and the detail button pushes a detail screen, while
 * loading and refresh all come from the parent.
 */
package com.velmebex.common.compensation

import android.text.TextUtils
import com.velmebex.core.fragment.ExpressFragment
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.express.R
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.alert

@AndroidEntryPoint
class CompensatedFragment : CompensatingFragment() {

    override fun pageType(): Int {
        return 2
    }

    /**
     * The parent's onViewPrepared calls this before the superclass setup runs, so this adapter
     * replaces the parent's CompensationAdapter from the start.
     */
    override fun setAdapter() {
        mParcelListAdapter = CompensatedAdapter().apply {
            setApplyClick(object : CompensationAdapter.ApplyCallBack {
                override fun applyClick(claimId: String?, pno: String?, item: OrderListData) {
                    // The adapter passes the row's recent_pno here. If either value is null or
                    // empty, the tap does nothing.
                    if (!TextUtils.isEmpty(claimId) && !TextUtils.isEmpty(pno)) {
                        applyto(claimId!!, pno!!, item)
                    }
                }

                override fun payOffTip(storeClaim: String) {
                    requireActivity().alert {
                        message = storeClaim
                        positiveButton(getString(R.string.confirm)) {}
                    }.show()
                }

                override fun viewDetail(clainId: String) {
                    val detailFragment = CompensationDetailFragment()
                    // This needs the parent fragment to be an ExpressFragment, because the cast
                    // throws for any other parent.
                    detailFragment.mClaimId = clainId
                    (parentFragment as ExpressFragment).start(detailFragment)
                }

            })
        }
    }
}
