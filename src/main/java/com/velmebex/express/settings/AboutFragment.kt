/*
 * Shows the about screen. getLayoutView inflates the layout and builds an AboutBinding from its
 * version text and title bar. onViewPrepared then wires the back button to DispatchClickListener
 * with action 1, which pops the fragment, and fills in the version text. onViewPrepared reads the
 * lateinit binding, so it must run after getLayoutView.
 */
package com.velmebex.express.settings

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.velmebex.common.CommonHelper
import com.velmebex.express.R
import com.velmebex.widget.titlebar.TitleBar
import app.imaging.AppContextHolder
import app.imaging.ViewFinder
import bindings.AboutBinding
import com.velmebex.core.fragment.BaseFragment
class AboutFragment : BaseFragment() {

    lateinit var binding : AboutBinding
    override fun getLayoutView(): View? {
        val c = layoutInflater.inflate(R.layout.fragment_about, null, false)
        // Both child views are required, and flashVersion is checked first. A missing one throws
        // NullPointerException naming its resource.
        val v = ViewFinder.findChildViewById(R.id.flashVersion, c) as TextView?
        if (v != null) {
            val v1 = ViewFinder.findChildViewById(R.id.titleBar, c) as TitleBar?
            if (v1 != null) {
                val cl = c as LinearLayout
                binding = AboutBinding(cl, v, v1)
                return cl
            } else {
                throw NullPointerException("Missing required view with ID: ".plus(c.getResources().getResourceName(R.id.titleBar)))
            }
        } else {
            throw NullPointerException("Missing required view with ID: ".plus(c.getResources().getResourceName(R.id.flashVersion)))
        }
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        val binding = binding
        (binding.titleBar as TitleBar).back.setOnClickListener(DispatchClickListener(this, 1))
        // The version name is the single format argument for the flash_version string.
        val args = arrayOf<Any?>(AppContextHolder.getVersionName())
        CommonHelper.setFormattedText(args, 1, resources.getString(R.string.flash_version), binding.flashVersion as TextView)
    }
}
