/*
 * Handles freight select and error callbacks for a BatchDetailFragment. onSelect opens
 * AddInsuranceFragment inside UserShellActivity, passing the amount and, when given, the insurance
 * type as a bundle. onError writes the amount, type and article description into the fragment's
 * batch data. It then refreshes the insurance layout and visibility. Both methods cast target, so
 * it must be a BatchDetailFragment.
 */
package com.velmebex.express.order.batch

import androidx.fragment.app.Fragment
import com.velmebex.common.CommonHelper
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.freight.FreightErrorCallback
import com.velmebex.express.freight.FreightSelectCallback
import com.velmebex.express.order.AddInsuranceFragment
import navigation.ActivityNavigator
import com.velmebex.core.fragment.BaseFragment
class BatchDetailCallbacks(
    val target: BaseFragment
) : FreightSelectCallback,
    FreightErrorCallback {

    override fun onSelect(amount: String, insuranceType: Int?) {
        val fragment: Fragment = target as BatchDetailFragment
        val bundle = CommonHelper.createBundle("amount", amount).apply {
            // kaType is put only for a non-null type, so the opened fragment finds no such key
            // rather than a default.
            if (insuranceType != null) putInt("kaType", insuranceType)
        }
        ActivityNavigator.startActivity(
            fragment.requireActivity(),
            UserShellActivity::class.java,
            Pair("fragment_class_name", AddInsuranceFragment::class.java.canonicalName),
            Pair("params", bundle)
        )
    }

    override fun onError(amount: Int?, insuranceType: Int?, articleDesc: String?) {
        val frag = target as BatchDetailFragment
        // For example, a null type gives insured true and insure_declare_value 0, and 0 gives
        // insured false. If batchCompData or any link in the chain is null, none of these writes
        // happen, but the layout and visibility below are still refreshed.
        frag.batchCompData?.batchData?.data?.insured = insuranceType == null || insuranceType != 0
        frag.batchCompData?.batchData?.data?.insure_declare_value = insuranceType ?: 0
        frag.batchCompData?.batchData?.data?.insure_amount = amount
        frag.batchCompData?.batchData?.data?.other_article_desc = articleDesc
        frag.binding.insuranceLayout.updateInsurance(amount, insuranceType, articleDesc)
        frag.updateVisibility()
    }
}
