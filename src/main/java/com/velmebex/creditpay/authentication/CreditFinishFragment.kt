/*
 * Inflates a layout through view binding, logs a content-select event once the view is ready, and
 * closes the hosting activity when the return-home button is tapped.
 */
package com.velmebex.creditpay.authentication

import app.util3.AppUtils.logContentSelect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velmebex.express.modules.databinding.FragmentCreditFinishLayoutBinding
import com.velmebex.express.R
import com.velmebex.core.fragment.BaseFragment
import com.velmebex.utils.clickWithTrigger
class CreditFinishFragment : BaseFragment() {
    /**
     * This is assigned in getLayoutView, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCreditFinishLayoutBinding

    override fun getLayoutView(): View {
        val root = layoutInflater.inflate(R.layout.fragment_credit_finish_layout, null, false)
        // bind looks up every view of the layout and fails if one is missing.
        binding = FragmentCreditFinishLayoutBinding.bind(root)
        return binding.root
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        logContentSelect("money_view", "flm_submission")
        binding.returnHome.clickWithTrigger(600L) {
            // This finishes the whole activity rather than popping only this fragment.
            _mActivity.finish()
        }
    }

}
