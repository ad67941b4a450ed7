/*
 * Shows a popup banner pager whose pages come from the "popup_banner" config value, parsed as a
 * JSON array of BannerItem, plus a local image. getLayoutView inflates the layout and sets
 * binding, which onViewPrepared then relies on. onViewPrepared fills the pager, schedules
 * autoScrollTask and sets the banner click and close handlers. An empty config value, or closing,
 * ends the hosting activity; closing also opens the guide screen unless the "high_guide"
 * preference is set.
 */
package com.velmebex.common.advertisement

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.velmebex.express.databinding.FragmentAdvertisementBinding
import com.velmebex.common.adapter.BannerPagerAdapter
import com.velmebex.common.banner.data.BannerItem
import com.velmebex.core.app.ExpressApplication
import com.velmebex.enterpriseuser.guide.GuideActivity
import com.velmebex.enterpriseuser.guide.GuideFragment
import com.velmebex.express.R
import com.velmebex.express.scheme.api.SchemeService
import com.velmebex.express.utils.SchemeFromUtil
import com.google.gson.Gson
import config.ConfigManager
import dagger.hilt.android.AndroidEntryPoint
import navigation.ActivityNavigator
import app.imaging.ViewFinder

@AndroidEntryPoint
class AdvertisementFragment : AdvertisementBaseFragment() {

    /**
     * Set only in getLayoutView; being lateinit, reading it before then throws.
     */
    lateinit var binding: FragmentAdvertisementBinding
    @JvmField
    var schemeService: SchemeService? = null
    /**
     * Runnable first posted to the pager by onViewPrepared, 8000 ms after setup.
     */
    val autoScrollTask = AdvertisementAutoScroll(this)

    override fun getLayoutView(): View {
            val view: View = layoutInflater.inflate(R.layout.fragment_advertisement, null, false)
            // Both views are looked up by id before binding, so a layout lacking either fails here
            // with a message naming the missing id.
            val closeAlert = ViewFinder.findChildViewById(R.id.closeAlert, view) as ImageView?
            val viewPager = ViewFinder.findChildViewById(R.id.viewPager, view) as ViewPager?
            if (closeAlert != null && viewPager != null) {
                val fragmentAdvertisementBinding = FragmentAdvertisementBinding.bind(view)
                binding = (fragmentAdvertisementBinding)
                return view
            }
            // If closeAlert is found but viewPager is not, the message names viewPager; if both
            // are missing, it names closeAlert.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(if (closeAlert == null) R.id.closeAlert else R.id.viewPager))
        }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        val bannerPagerAdapter = BannerPagerAdapter(_mActivity, true, resources.getDimension(R.dimen.view_margin_padding_15))
        // The local image is registered regardless of the config value.
        bannerPagerAdapter.addResources(R.drawable.free)
        (binding.viewPager as ViewPager).adapter = bannerPagerAdapter
        val popupBanner = ConfigManager.get("popup_banner")
        if (!TextUtils.isEmpty(popupBanner)) {
            val bannerItems = mutableListOf<BannerItem>()
            // Invalid JSON makes Gson throw here, and a literal JSON null yields null, which
            // forEach then dereferences.
            val banner = Gson().fromJson(popupBanner, Array<BannerItem>::class.java)
            banner.forEach {
                bannerItems.add(it)
            }
            ((binding.viewPager as ViewPager).adapter as? BannerPagerAdapter)?.run {
                // An empty JSON array leaves the adapter unchanged and requests no redraw.
                if (bannerItems.isNotEmpty()) {
                    this.bannerItems.addAll(bannerItems)
                    this.notifyDataSetChanged()
                }
            }
        } else {
            // With no banner config the activity is finished, but the rest of this method still
            // runs.
            _mActivity.finish()
        }
        (binding.viewPager as ViewPager).postDelayed(autoScrollTask, 8000L)
        bannerPagerAdapter.onItemClickListener = (OnViewPreparedListener(this))
        (binding.closeAlert as ImageView).setOnClickListener {
            navigateToGuide()
        }
    }

    fun navigateToGuide() {
        // The activity is finished first; if needed, the guide is then started from it while it is
        // finishing.
        _mActivity.finish()
        // The guide opens only while the "high_guide" flag is false or absent;
        // ExpressApplication.instance must be set, or !! throws.
        if (!SchemeFromUtil(ExpressApplication.instance!!).schemePreferences.getBoolean("high_guide", false)) {
            // GuideActivity receives the fragment to host through the "fragment_class_name" extra.
            val pairs = arrayOf<Pair<String, Any?>>(Pair("fragment_class_name", GuideFragment::class.java.canonicalName))
            ActivityNavigator.startActivity(requireActivity(), GuideActivity::class.java, *pairs)
        }
    }
}
