package com.velmebex.express.main.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.velmebex.express.modules.databinding.FragmentRadarTabBinding
import com.velmebex.express.R
import com.velmebex.express.core.WebViewAvailability
import com.velmebex.express.web.WebViewFragment
import androidx.viewbinding.ViewBindings
import com.velmebex.core.fragment.BaseFragment
class RadarTabFragment : BaseFragment() {

    var url: String? = null

    /** The tab's title, which the page shows in its title bar. */
    var tabTitle: String? = null

    private var binding: FragmentRadarTabBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_radar_tab, container, false)
        // Binds the layout by hand and fails fast when a required view is missing
        var missingId = R.id.radarUnavailableTip
        val tip = ViewBindings.findChildViewById<TextView>(view, R.id.radarUnavailableTip) as TextView?
        if (tip != null) {
            missingId = R.id.radarWebContainer
            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.radarWebContainer) as FrameLayout? != null) {
                // The root must be a FrameLayout; any other root type throws ClassCastException
                // here.
                val root = view as FrameLayout
                binding = FragmentRadarTabBinding(root, tip)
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
        // just hide the tip.
        if (findChildFragment(WebViewFragment::class.java) == null) {
            if (!WebViewAvailability.isAvailable()) {
                b.radarUnavailableTip.visibility = View.VISIBLE
                return
            }
            // WebViewFragment reads no arguments: the radar page's URL, back button and title are set on it.
            val setup: (WebViewFragment) -> Unit = RadarTabFragmentLoadWebIfAvailableLambda(this)
            val fragment = WebViewFragment()
            setup(fragment)
            loadRootFragment(R.id.radarWebContainer, fragment)
        }
        b.radarUnavailableTip.visibility = View.GONE
    }

    override fun onTabDoubleClick() {
        findChildFragment(WebViewFragment::class.java)?.onTabDoubleClick()
    }
}
