package com.velmebex.express.main.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.u_2
import com.velmebex.express.R
import com.velmebex.express.core.WebViewAvailability
import com.velmebex.express.web.WebViewFragment
import helper.ViewBindingHelper
import com.velmebex.core.fragment.BaseFragment
class RadarTabFragment : BaseFragment() {

    var url: String? = null

    private var binding: u_2? = null

    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_radar_tab, container, false)
        // Binds the layout by hand and fails fast when a required view is missing
        var missingId = R.id.radarUnavailableTip
        val tip = ViewBindingHelper.findChildViewById(R.id.radarUnavailableTip, view) as TextView?
        if (tip != null) {
            missingId = R.id.radarWebContainer
            if (ViewBindingHelper.findChildViewById(R.id.radarWebContainer, view) as FrameLayout? != null) {
                // The root must be a FrameLayout; any other root type throws ClassCastException
                // here.
                val root = view as FrameLayout
                binding = u_2(root, tip)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so a later onSupportVisible returns early instead of touching views that are
        // gone.
        binding = null
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        val b = binding ?: return
        // The WebViewFragment is created only once; later visits skip the availability check and
        // just hide b.b.
        if (findChildFragment(WebViewFragment::class.java) == null) {
            if (!WebViewAvailability.isAvailable()) {
                b.b.visibility = View.VISIBLE
                return
            }
            val setup: (WebViewFragment) -> Unit = { fragment ->
                fragment.arguments = Bundle().apply {
                    // url is copied into the arguments at creation, so changing url afterwards
                    // does not reach an already loaded fragment.
                    putString("url", url)
                }
            }
            val fragment = WebViewFragment()
            setup(fragment)
            loadRootFragment(R.id.radarWebContainer, fragment)
        }
        b.b.visibility = View.GONE
    }

    override fun onTabDoubleClick() {
        findChildFragment(WebViewFragment::class.java)?.onTabDoubleClick()
    }
}
