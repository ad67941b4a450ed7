/*
 * Shows the fragment_contraban layout and does no further view setup once the view is prepared.
 */
package com.velmebex.common

import android.os.Bundle
import android.view.View
import com.velmebex.core.fragment.ExpressFragment
import com.velmebex.express.R

class ContrabandFragment : ExpressFragment() {
    override fun getLayoutRes(): Int {
        return R.layout.fragment_contraban
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {

    }

}
