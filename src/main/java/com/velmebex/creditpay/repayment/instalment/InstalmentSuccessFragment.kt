/*
 * Shows the instalment success screen. It reads the bill's detailId and billType from the fragment
 * arguments and wires two buttons: each logs a select event and closes the host activity, and one
 * first opens CreditPayShellActivity hosting InstalmentDetailFragment with the same detailId and
 * billType.
 */
package com.velmebex.creditpay.repayment.instalment

import android.os.Bundle
import android.view.View
import com.velmebex.creditpay.CreditPayShellActivity
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.express.modules.databinding.FragmentInstalmentSuccessLayoutBinding
import navigation.ActivityNavigator
import com.velmebex.utils.clickWithTrigger
import app.util3.AppUtils

@AndroidEntryPoint
class InstalmentSuccessFragment : Hilt_InstalmentSuccessFragment(){

    private lateinit var binding: FragmentInstalmentSuccessLayoutBinding
    private var detailId: String?= null
    private var billType: Int = 0

    /**
     * initListener reads binding, so this inflation has to run before onViewPrepared, or the
     * lateinit access throws.
     */
    override fun getLayoutView(): View? {
        val inflate = FragmentInstalmentSuccessLayoutBinding.inflate(layoutInflater, null, false)
        binding = inflate
        return inflate.root
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        AppUtils.logContentSelect("money_view", "flm_installSuccess")
        arguments?.apply {
            // A missing detailId stays null, and a missing billType reads as 0 from getInt.
            detailId = getString("detailId", null)
            billType = getInt("billType")
        }
        initListener()
    }

    private fun initListener(){
        binding.jumpBill.clickWithTrigger(600){
            AppUtils.logContentSelect("money_click", "flm_installSuccess_detail")
            _mActivity.finish()
        }

        binding.seeInstallmentDetails.clickWithTrigger(600){
            AppUtils.logContentSelect("money_click", "flm_installSuccess_myBill")
            // The shell activity receives the fragment to host by class name, and that fragment's
            // arguments in "params".
            ActivityNavigator.startActivity(requireActivity(), CreditPayShellActivity::class.java,
                arrayOf(
                    Pair("fragment_class_name", InstalmentDetailFragment::class.java.canonicalName),
                    Pair("params", Bundle().apply {
                        putString("detailId", detailId)
                        putInt("billType", billType)
                    })
                ))
            // Finishing after the start removes this screen, so pressing back on the detail screen
            // does not return here.
            _mActivity.finish()
        }
    }
}
