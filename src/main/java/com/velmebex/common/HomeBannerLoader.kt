/*
 * Loads the home-screen banners as a suspending extension on HomeFragment. Guests get the public
 * banner endpoint and logged-in users get the user banner endpoint, both on the same gateway host
 * with Gson conversion. On a response with code 1, it stamps the load time, installs the click
 * handler and replaces the centre carousel items. It then drops any popup banners the current
 * account has dismissed before. The remaining popups are shown through showPopupBanner.
 */
package com.velmebex.common

import banner.api.BannerApi
import app.net.util.NetClientUtils
import com.velmebex.common.adapter.BannerPagerAdapter
import com.velmebex.common.banner.data.BannerItem
import com.velmebex.common.banner.data.BannerResData
import com.velmebex.core.net.ResponseData
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.tencent.mmkv.MMKV
import app.binding.RetrofitBuilder
import app.util4.AppUrlHelper
import retrofit2.converter.gson.GsonConverterFactory

suspend fun HomeFragment.loadHomeBanners() {
    val resp: ResponseData<BannerResData>?
    if (!userCacheService.hasLoginUser()) {
        // Prefers the "getway" host URL and falls back to the common host when that lookup returns
        // null.
        resp = RetrofitBuilder(5).apply {
            client = NetClientUtils.getHttpClient()
            addConverterFactory(GsonConverterFactory.create())
        }
            .createService(AppUrlHelper.getHostUrl("getway", true)
                ?: AppUrlHelper.getCommonHostUrl(),
                BannerApi::class.java)
            .fetchPublicBanners()
            .awaitFlashResponse()
    } else {
        resp = RetrofitBuilder(5).apply {
            client = NetClientUtils.getHttpClient()
            addConverterFactory(GsonConverterFactory.create())
        }
            .createService(AppUrlHelper.getHostUrl("getway", true)
                ?: AppUrlHelper.getCommonHostUrl(),
                BannerApi::class.java)
            .fetchBanners()
            .awaitFlashResponse()
    }
    // bannersLoaded is reset before the response is inspected, whatever the outcome.
    bannersLoaded = false
    // Only code 1 is handled; a null response or any other code leaves the adapter and popups
    // untouched.
    when (resp?.code) {
        1 -> {
            val bannerResData = resp?.data
            bannerResData?.run {
                PermissionConstants.lastTimestamp = System.currentTimeMillis()
                (binding.viewPager.adapter as BannerPagerAdapter).let { adapter ->
                    adapter.onItemClickListener = BannerItemClickHandler(this@loadHomeBanners)
                    center_banner?.run {
                        // An empty or null centre list keeps the banners already shown.
                        if (isNotEmpty()) {
                            // Center banners replace the existing items on each successful load.
                            adapter.bannerItems.clear()
                            adapter.bannerItems.addAll(this)
                            adapter.notifyDataSetChanged()
                        }
                    }
                    // The account id comes from the common user's profile, else from kaUser()'s
                    // profile; if both are null, the MMKV key becomes the string "null".
                    var accountId: Any?
                    val bannersDismissed: MutableSet<String> = mutableSetOf()
                    if (userCacheService.hasLoginUser()) {
                        accountId = userCacheService.commonUser()?.profile?.id
                        if (accountId == null) {
                            accountId = userCacheService.kaUser()?.profile?.id
                        }
                        MMKV.defaultMMKV().getStringSet(accountId.toString(), emptySet())?.let {
                            if (it.isNotEmpty()) {
                                bannersDismissed.addAll(it)
                            }
                        }
                    }
                    // 不显示用户已选择不再弹出的banner（按图片地址的hashCode记录）
                    val newSet = bannersDismissed
                    // Filtering runs only when both the dismissed set and the popup list are
                    // non-empty.
                    if (bannersDismissed.isNotEmpty() && popup_banner?.isNotEmpty() == true) {
                        val newBanners = arrayListOf<BannerItem>()
                        newBanners.addAll(popup_banner!!)
                        popup_banner?.forEach { bannerItem ->
                            val hashCode = bannerItem.img_url?.hashCode() ?: 0
                            // Entries are matched by the decimal string of img_url.hashCode(). A
                            // null URL hashes as 0, so a stored "0" removes every popup without a
                            // URL.
                            if (newSet.contains(hashCode.toString())) {
                                // remove drops one equal element per match; because the loop walks
                                // the original list, duplicate entries are each removed.
                                newBanners.remove(bannerItem)
                            }
                        }
                        popup_banner = newBanners
                    }
                }
                // return@run leaves only the run block, so nothing is shown when no popup remains.
                if (popup_banner.isNullOrEmpty()) {
                    return@run
                }
                showPopupBanner(popup_banner!!)
            }
        }
    }
}
