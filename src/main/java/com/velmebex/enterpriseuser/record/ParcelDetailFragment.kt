package com.velmebex.enterpriseuser.record

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.ParcelDetailBinding
import app.binding.RetrofitBuilder
import app.net.util.NetClientUtils
import app.util4.AppUrlHelper
import com.velmebex.common.CommonHelper
import com.velmebex.common.inquire.InquireApi
import com.velmebex.core.net.extensions.awaitFlashResponse
import retrofit2.converter.gson.GsonConverterFactory
import app.component.formatDateDayMonthYear
import appholder.NativeLoader
import com.google.android.material.tabs.TabLayoutMediator
import com.velmebex.common.HiltInjectedFragment
import com.velmebex.enterpriseuser.record.adapter.ParcelPagerAdapter
import com.velmebex.express.R
import com.velmebex.express.main.api.ViewVisibilitySwitch
import dagger.hilt.android.AndroidEntryPoint

/**
 * The KA user's parcel detail: the route page and the parcel info page of one tracking number,
 * with back and share in the title. The tracking number comes from "parcelData" (an
 * OrderListData) or, when opened from a push link, from "onlyPno".
 */
@AndroidEntryPoint
class ParcelDetailFragment : HiltInjectedFragment() {

    lateinit var visibilitySwitch: ViewVisibilitySwitch

    lateinit var binding: ParcelDetailBinding

    var pagerAdapter: ParcelPagerAdapter? = null

    /** Filled once the info page has loaded the parcel; share sends nothing before that. */
    var shareContent = ""

    var isReceiveParcel = false

    override fun inject() {
        (generatedComponent() as ParcelDetailFragment_GeneratedInjector).injectParcelDetailFragment(this)
    }

    override fun getLayoutView(): View {
        binding = ParcelDetailBinding.inflate(layoutInflater)
        return binding.rootView
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        val parcelData = arguments?.getSerializable("parcelData") as? OrderListData
        val pno = parcelData?.pno
            ?: arguments?.getString("onlyPno") ?: return
        isReceiveParcel = arguments?.getBoolean("isReceiveParcel", false) ?: false
        // The head shows what the list gave (a push link gives the number alone), as the C user's detail does; the
        // info page's callback refreshes the status.
        binding.pnoText.text = getString(R.string.parcelNo) + " " + pno
        parcelData?.let {
            binding.srcCity.text = it.src_province_name
            binding.dstCity.text = it.dst_province_name
            binding.parcelDstName.text = if (isReceiveParcel) it.src_name else it.dst_name
            binding.statusText.text = it.state_text
        }

        binding.titleBar.back.setOnClickListener(ParcelDetailClickListener(this, 0))
        binding.toShare.setOnClickListener(ParcelDetailClickListener(this, 1))

        pagerAdapter = ParcelPagerAdapter(_mActivity, this, pno, isReceiveParcel) { parcel ->
            binding.statusText.text = parcel.state_text
            shareContent = NativeLoader.buildShareText(
                formatDateDayMonthYear(parcel.created_at), pno, parcel.dst_name, parcel.dst_phone
            )
        }
        binding.parcelPager.adapter = pagerAdapter
        // Page 0 is the route, page 1 the parcel info, as ParcelPagerAdapter builds them.
        TabLayoutMediator(binding.tabParcel, binding.parcelPager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.routeMessage else R.string.parcelOrderInfo)
        }.attach()
        // The route page shows the routes that the parcel query answers for this tracking number; it is asked once that
        // page is shown (resumed by ViewPager2), as updateViews drops routes for a page not yet visible.
        pagerAdapter!!.fragmentList[0].lifecycleScope.launchWhenResumed {
            CommonHelper.createApi(
                RetrofitBuilder(5).apply { client = NetClientUtils.getHttpClient(); addConverterFactory(GsonConverterFactory.create()) },
                AppUrlHelper.getHostUrl("pub", true) ?: AppUrlHelper.getCommonHostUrl(), InquireApi::class.java
            ).queryParcel(pno, false, true).awaitFlashResponse()?.takeIf { it.code == 1 }?.data?.let {
                pagerAdapter?.updateViews(it.parcel_routes, it.sign_info)
            }
        }
    }

    companion object {

        /**
         * Pops back to the previous fragment, or closes the host activity when this is the first.
         */
        @JvmStatic
        fun handleBackClick(fragment: ParcelDetailFragment, view: View) {
            if (fragment.preFragment != null) {
                fragment.pop()
            } else {
                fragment._mActivity.finish()
            }
        }

        @JvmStatic
        fun handleShareClick(fragment: ParcelDetailFragment, view: View) {
            if (fragment.shareContent.isEmpty()) return
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, fragment.shareContent)
            }
            fragment.startActivity(Intent.createChooser(intent, null))
        }
    }
}
