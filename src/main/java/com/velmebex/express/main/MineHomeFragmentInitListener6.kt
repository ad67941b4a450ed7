/*
 * Click handler that logs the COD collection calendar event and opens a web page that joins the
 * user_ui host URL with cod_calender, titled with the codCalender string.
 */
package com.velmebex.express.main

import android.widget.TextView
import com.velmebex.common.HomeLogReporter
import com.velmebex.express.R
import com.velmebex.express.utils.openWebPage
import app.util4.AppUrlHelper
import kotlin.jvm.internal.Lambda
import androidx.emoji2.font.TextJoiner

internal class MineHomeFragmentInitListener6(private val fragment: MineHomeFragment) :
    Lambda<Unit>(1),
    Function1<TextView, Unit> {
    override fun invoke(v: TextView) {
        // This report happens even when the page is not opened because the fragment is detached.
        HomeLogReporter.reportWithAccount("A05002_COD_Collection_Calendar", null, null)
        // If the fragment has no activity, no URL is built and no page opens.
        fragment.activity?.let { context ->
            val url = TextJoiner.join(
                AppUrlHelper.getHostUrl("user_ui", false),
                "cod_calender"
            )
            // The URL and title go to openWebPage as key and value pairs named web_param_url and
            // web_param_titleText.
            context.openWebPage(
                "web_param_url" to url,
                "web_param_titleText" to fragment.getString(R.string.codCalender)
            )
        }
    }
}
