package com.velmebex.creditpay.authentication

import analytics.logContentSelect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bindingutil.BindingUtils
import com.velmebex.express.R
import com.velmebex.core.fragment.BaseFragment
import com.velmebex.utils.clickWithTrigger
class CreditFinishFragment : BaseFragment() {
    lateinit var binding: org.bouncycastle.jcajce.util.a_2

    /**
     * Checks the three required views in layout order. missingId always names the first one not
     * found, so the thrown message points at that view.
     */
    override fun getLayoutView(): View {
        val root = layoutInflater.inflate(R.layout.fragment_credit_finish_layout, null, false)
        var missingId = R.id.credit_limit
        val creditLimit = BindingUtils.findChildViewById<TextView>(R.id.credit_limit, root)
        if (creditLimit != null) {
            missingId = R.id.data_finish
            val dataFinish = BindingUtils.findChildViewById<TextView>(R.id.data_finish, root)
            if (dataFinish != null) {
                missingId = R.id.return_home
                val btnReturnHome = BindingUtils.findChildViewById<TextView>(R.id.return_home, root)
                if (btnReturnHome != null) {
                    // Only the root and the return button go into the binding; the other two views
                    // are looked up just to confirm they exist.
                    binding = org.bouncycastle.jcajce.util.a_2(root as ConstraintLayout, btnReturnHome)
                    return root
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        logContentSelect("money_view", "flm_submission")
        // Taps within 600 ms of the previous one are dropped, so finish() is not triggered
        // repeatedly.
        (binding.b as TextView).clickWithTrigger(600L) {
            _mActivity.finish()
        }
    }

}
