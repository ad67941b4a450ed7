/*
 * Picks the splash image for the device's screen shape, stores its URL through SchemeFromUtil and
 * loads it with Glide into the home fragment's screen image view.
 */
package com.velmebex.common

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.velmebex.common.coupon.OpenScreenPage
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.utils.SchemeFromUtil
import java.math.BigDecimal
import java.math.RoundingMode

internal class OpenScreenImageCallback(private val homeFragment: HomeFragment) : Function3<Int, String?, OpenScreenPage, Unit> {
	override fun invoke(code: Int, message: String?, data: OpenScreenPage) {
		val context: Context = ExpressApplication.instance!!
		val windowManager = context.getSystemService("window") as WindowManager
		val metrics = DisplayMetrics()
		windowManager.getDefaultDisplay().getMetrics(metrics)
		val widthPixels = metrics.widthPixels
		val heightPixels = metrics.heightPixels.toLong()
		// Height over width is cut to two decimals, so a 1080x1920 display gives 1.77 and a
		// 1080x2340 display gives 2.16.
		val ratioText = BigDecimal(heightPixels).divide(BigDecimal(widthPixels.toLong()), 2, RoundingMode.DOWN).toString()
		val ratio = ratioText.toDouble()
		// Height/width ratios from 1.5 up to 2.0 use the middle image, all others the max image
		val screenSize = if (1.5 <= ratio && 2.0 > ratio) "1242_2208" else "1125_2436"
		// A ratio of 1.77 selects middleImageUrl and 2.16 selects maxImageUrl; the same chosen URL
		// is both saved and loaded.
		val imageUrl = if (screenSize == "1242_2208") data.middleImageUrl else data.maxImageUrl
		val application: ExpressApplication = ExpressApplication.instance!!
		SchemeFromUtil(application).saveOpenScreenPageUrl(imageUrl)
		Glide.with(homeFragment).load(imageUrl).into(homeFragment.binding.screenHome)
	}
}
