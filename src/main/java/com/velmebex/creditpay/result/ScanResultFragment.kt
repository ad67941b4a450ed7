/*
 * Shows a scan outcome from a result code and message passed as arguments. The code picks the
 * status image and whether the repayment button shows; that button opens the credit pay home and
 * finishes the activity, while back only finishes it.
 */
package com.velmebex.creditpay.result

import android.os.Bundle
import android.view.View
import com.velmebex.express.FcpEntryPoints
import com.velmebex.express.modules.databinding.FragmentFcpScanResultLayoutBinding
import com.velmebex.utils.clickWithTrigger
import dagger.hilt.android.EntryPointAccessors
import com.velmebex.express.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScanResultFragment: ResultFragmentBase() {

    private lateinit var binding: FragmentFcpScanResultLayoutBinding
    /**
     * Stays 0 when arguments or the code key are missing, which falls to the else image.
     */
    private var resultCode = 0
    private var message = ""
    override fun getLayoutView(): View {
        binding = FragmentFcpScanResultLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        arguments?.run {
            resultCode = getInt("code")
            // A missing message becomes an empty string, so the status text is cleared.
            message = getString("message") ?: ""
        }
        binding.scanStatusTxt.text = message
        // drawable resource id of the status image for the result code
        val resId = when (resultCode) {
            // These three codes share one image and are the only ones that show the repayment
            // button below, so both lists must change together; 820001, for example, gets its own
            // image and hides the button.
            800303, 820008, 820009 -> 2131231280
            820001 -> 2131231276
            820006 -> 2131231279
            820011 -> 2131231278
            else -> 2131231277
        }
        binding.scanStatus.setImageResource(resId)
        when (resultCode) {
            800303, 820008, 820009 ->  {
                binding.goRepayment.visibility = View.VISIBLE
                binding.goRepayment.text = resources.getString(R.string.fcp_go_repayment)
            }
            else -> binding.goRepayment.visibility = View.GONE
        }

        // Opens the credit pay home before finishing the host activity.
        binding.goRepayment.clickWithTrigger(600L) {
            EntryPointAccessors.fromApplication(requireContext(), FcpEntryPoints::class.java)
                .fcpForeignApi().start(requireActivity())
            _mActivity.finish()
        }
        binding.scanBack.clickWithTrigger(600L) {
            _mActivity.finish()
        }
    }

}
