/*
 * Shows the outcome of a scan-based credit payment. It reads a result code and message from the
 * fragment arguments, shows the message, and picks a failure icon by code. For a few codes it also
 * shows a button that opens the bill screen inside CreditPayShellActivity. The back control closes
 * the host activity.
 */
package com.velmebex.creditpay.result

import android.os.Bundle
import android.view.View
import com.velmebex.creditpay.CreditPayShellActivity
import com.velmebex.creditpay.bill.CreditPayBillFragment
import com.velmebex.utils.clickWithTrigger
import com.velmebex.express.modules.databinding.FragmentFcpScanResultLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.internals.AnkoInternals
import com.velmebex.express.R

@AndroidEntryPoint
class FcpScanResultFragment : Hilt_FcpScanResultFragment() {
    companion object {
        /**
         * The caller must store the code as an Int and the message as a String under these keys.
         */
        const val RESULT_CODE_KEY = "code"
        const val RESULT_MESSAGE_KEY = "message"
    }

    private lateinit var binding: FragmentFcpScanResultLayoutBinding

    var resultCode = 0
    var resultmessage:String = ""

    /**
     * Binding is assigned only here, so this must run before onViewPrepared, which reads binding.
     */
    override fun getLayoutView(): View? {
        binding = FragmentFcpScanResultLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        // With no arguments, the code stays 0 and the message stays empty, so the screen shows the
        // else icon and no repay button.
        arguments?.let {
            resultCode = it.getInt(RESULT_CODE_KEY)
            resultmessage = it.getString(RESULT_MESSAGE_KEY)?:""
        }
        binding.scanStatusTxt.text = resultmessage

        var img = when (resultCode) {
            820001 -> R.drawable.icon_scan_fail_820001
            820006 -> R.drawable.icon_scan_fail_820006
            // 820005 deliberately shares icon_scan_fail_other with the else branch.
            820005 -> R.drawable.icon_scan_fail_other
            820011 -> R.drawable.icon_scan_fail_820011

            800303, 820008, 820009 -> R.drawable.icon_scan_fail_repay

            else -> R.drawable.icon_scan_fail_other
        }
        binding.scanStatus.setImageResource(img)
        // These three codes must stay in step with the icon branch above: they get
        // icon_scan_fail_repay and are the only codes that show the repayment button.
        when (resultCode) {
            800303, 820008, 820009 -> {
                binding.goRepayment.visibility = View.VISIBLE
                binding.goRepayment.text = resources.getString(R.string.fcp_go_repayment)
            }

            else -> {
                binding.goRepayment.visibility = View.GONE
            }
        }
        binding.goRepayment.clickWithTrigger {
            // The host activity receives the bill fragment's canonical name under the
            // "fragment_class_name" extra.
            AnkoInternals.internalStartActivity(
                requireActivity(),
                CreditPayShellActivity::class.java,
                arrayOf("fragment_class_name" to CreditPayBillFragment::class.java.canonicalName)
            )
        }
        binding.scanBack.clickWithTrigger {
            // Skips finish() if the activity is already finishing, for example after a repeated
            // tap.
            if (_mActivity.isFinishing) return@clickWithTrigger
            _mActivity.finish()
        }
    }

}
