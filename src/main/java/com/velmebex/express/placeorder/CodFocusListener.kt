/*
 * Handles focus changes on the COD input for two fragment types. A fragmentType of 0 casts the
 * fragment to CReceiverAlterFillFragment, and any other value casts it to CReceiverFillFragment,
 * so a mismatched pair fails at the cast. Gaining focus posts a CursorToEndRunnable of the same
 * type. Losing focus checks whether COD is switched off for the common user. If an amount was
 * entered, it clears the field and opens the "start-cod" web page for a result.
 */
package com.velmebex.express.placeorder

import android.text.TextUtils
import android.view.View
import com.velmebex.common.CommonHelper
import com.velmebex.express.web.FlashWebActivity
import navigation.ActivityNavigator
import app.util4.AppUrlHelper
import androidx.emoji2.font.TextJoiner

class CodFocusListener(val fragment: BasePlaceOrderFragment, val fragmentType: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (fragmentType) {
            0 -> {
                with(fragment as CReceiverAlterFillFragment) {
                    if (hasFocus) {
                        // Posting runs the cursor move on a later pass of the message loop, after
                        // this focus change has finished.
                        binding.codInput.post(CursorToEndRunnable(this,0))
                    } else if (mLifecycleState != 2) {
                        val codStr = CommonHelper.getTrimmedText(binding.codInput)
                        val user = userCacheService.commonUser()
                        // This is true only when a common user with a profile has cod_enabled
                        // explicitly false. A missing user or profile leaves the input untouched,
                        // and the KA user is not consulted.
                        val   isDisable = user?.profile?.cod_enabled == false
                        // This branch requires the parsed cents to be greater than 0. The other
                        // branch uses != 0L, so a negative amount triggers the redirect only for
                        // CReceiverFillFragment.
                        if (isDisable &&
                            !TextUtils.isEmpty(codStr) && PlaceOrderUtils.isParsableDouble(codStr) && PlaceOrderUtils.parseCentsClamped(codStr) > 0L) {
                            binding.codInput.setText("")
                            visibilitySwitch
                            val url = TextJoiner.join(AppUrlHelper.getHostUrl("user_ui", false), "start-cod")
                            // Request code 20005 routes the web page's result back to this
                            // fragment's onActivityResult. The title is passed empty.
                            startActivityForResult(
                                ActivityNavigator.createIntent(
                                    requireActivity(),
                                    FlashWebActivity::class.java,
                                    "web_param_url" to url,
                                    "web_param_titleText" to "",
                                ),
                                20005,
                            )
                        }
                    }
                }
            }
            else -> {
                with(fragment as CReceiverFillFragment) {
                    if (hasFocus) {
                        binding.codInput.post(CursorToEndRunnable(this,1))
                    } else if (mLifecycleState != 2) {
                        val codStr = CommonHelper.getTrimmedText(binding.codInput)
                        val user = userCacheService.commonUser()
                        val   isDisable = user?.profile?.cod_enabled == false
                        if (isDisable &&
                            !TextUtils.isEmpty(codStr) && PlaceOrderUtils.isParsableDouble(codStr) && PlaceOrderUtils.parseCentsClamped(codStr) != 0L) {
                            binding.codInput.setText("")
                            visibilitySwitch
                            val url = TextJoiner.join(AppUrlHelper.getHostUrl("user_ui", false), "start-cod")
                            startActivityForResult(
                                ActivityNavigator.createIntent(
                                    requireActivity(),
                                    FlashWebActivity::class.java,
                                    "web_param_url" to url,
                                    "web_param_titleText" to "",
                                ),
                                20005,
                            )
                        }
                    }
                }
            }
        }
    }
}
