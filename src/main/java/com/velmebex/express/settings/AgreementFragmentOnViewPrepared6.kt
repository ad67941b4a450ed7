package com.velmebex.express.settings

import android.view.View
import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.openWebUrl

/**
 * The on-time delivery (OPD) insurance row of AgreementFragment: opens its agreement page, as the
 * other rows open theirs; nothing opens once the host activity is gone.
 */
class AgreementFragmentOnViewPrepared6(private val fragment: AgreementFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        AgreementFragment.getHostActivity(fragment)?.openWebUrl(BaseURL.optInsureUrl())
    }
}
