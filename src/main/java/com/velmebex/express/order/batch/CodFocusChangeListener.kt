/*
 * When the COD field loses focus, checks the user's profile and the amount typed. A user whose COD
 * is not enabled and who enters a non-zero amount is sent to a web page for COD setup. The page
 * opens for a result.
 */
package com.velmebex.express.order.batch

import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.velmebex.express.user.api.common.Profile
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.web.FlashWebActivity
import app.util4.AppUrlHelper
import navigation.ActivityNavigator
import androidx.emoji2.font.TextJoiner

class CodFocusChangeListener(
    private val detailFragment: BatchDetailFragment,
    private val userData: UserData
): View.OnFocusChangeListener {
  override fun onFocusChange(view: View, hasFocus: Boolean) {
    // Only a focus loss counts, and only while resumed equals 1.
    if (hasFocus || detailFragment.resumed != 1) return
    val profile: Profile? = userData.profile
    // A null profile or an unset flag skips this check and goes straight to the amount test.
    if (profile?.cod_enabled != null) {
      val profile1: Profile? = userData.profile
      // Only a profile without COD enabled goes on to the COD activation page
      if (profile1 == null || profile1.cod_enabled != false) return
    }
    val text: Editable? = detailFragment.binding.cod.text
    // Empty or whitespace-only text stops here.
    if (!TextUtils.isEmpty(if (text != null) text.trim() else null)) {
      val codText: Editable? = detailFragment.binding.cod.text
      // The amount is compared in hundredths. For example, 0.004 gives 0 and opens nothing, while
      // 0.01 gives 1 and opens the page. Text that does not parse counts as 0.
      if (((codText.toString().toDoubleOrNull() ?: 0.0) * 100).toInt() != 0) {
        val p: Array<Pair<String, Any>> = arrayOf(Pair("web_param_url", TextJoiner.join(AppUrlHelper.getHostUrl("user_ui", false), "start-cod")), Pair("web_param_titleText", ""))
        // The result comes back to the detail fragment under request code 90.
        detailFragment.startActivityForResult(ActivityNavigator.createIntent(detailFragment.requireActivity(), FlashWebActivity::class.java, *p), 90)
      }
    }
  }
}
