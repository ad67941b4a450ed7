/*
 * Reacts when the COD amount field of a batch order row loses focus, but only while the top
 * fragment is visible. If the user's profile does not have COD switched on and a non-zero amount
 * is present, it opens a web page for starting COD and stops there. Otherwise it checks the page's
 * declare_insure promotion strategies, and an alert built by BatchInsureCallback is shown when the
 * amount reaches their threshold.
 */
package com.velmebex.express.order.adapter

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import com.velmebex.common.adapter.BaseViewHolder2
import com.velmebex.express.utils.getActivity
import com.velmebex.express.utils.getSupportActivity
import com.velmebex.express.web.FlashWebActivity
import com.velmebex.widget.input.ClearImageEditText
import org.jetbrains.anko.alert
import navigation.ActivityNavigator
import androidx.emoji2.font.TextJoiner
import app.util4.AppUrlHelper

class CodFocusListener(
    val context: Context,
    val page: BatchOrderPage,
    val codEditText: ClearImageEditText,
    val resources: Resources,
    val adapter: BaseViewHolder2
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        //true 获取焦点,false 失去焦点
        if (!hasFocus) {
            val fm = getSupportActivity(context)?.topFragment
            // Nothing happens when there is no top fragment or it is not visible, for example when
            // focus is lost because the user left the page.
            if (fm?.isSupportVisible() == true) {
                val data = page.userCache.commonUser()

                /**
                 * cod代收
                 */
                if (data != null) {
                    val enabled = data.profile?.cod_enabled != null
                    // Together these mean cod_enabled == true; a null or false flag falls into the
                    // branch below.
                    val notDisabled = data.profile?.cod_enabled != false
                    // COD not switched on: a non-zero amount opens the COD activation page
                    if (!(enabled && notDisabled)) {
                        if (!TextUtils.isEmpty(codEditText.text?.trim())) {
                            val amount = codEditText.text.toString().toDoubleOrNull()
                            // Hundredths, truncated: 0.005 yields 0 and no redirect, while
                            // non-numeric text is treated as 0.
                            val i = (100 * (amount ?: 0.0)).toInt()
                            if (i != 0) {
                                val params = arrayOf(
                                    "web_param_url" to TextJoiner.join(
                                        AppUrlHelper.getHostUrl("user_ui", false),
                                        "start-cod"
                                    ),
                                    "web_param_titleText" to ""
                                )
                                val activity = getActivity(context)
                                // The result returns to this activity's onActivityResult with
                                // request code 80; nothing starts if no activity is found for the
                                // context.
                                activity?.startActivityForResult(
                                    ActivityNavigator.createIntent(
                                        activity,
                                        FlashWebActivity::class.java,
                                        params
                                    ),
                                    80
                                )
                                // Returning here skips the insurance prompt for this focus loss.
                                return
                            }
                        }
                    }
                }



                /***
                 * 保险
                 */

                var strategy_list = page.servicePromotion?.strategy_list?.filter {
                    it.strategy_name == "declare_insure"
                }
                // The prompt is considered only if at least one declare_insure strategy is
                // enabled.
                if (strategy_list?.any { it.strategy_enabled }==true) {
                    // Threshold is the first factor of the first declare_insure strategy with a
                    // non-empty factor_list, whether that strategy is enabled or not; it is 500
                    // when none has factors.
                    val factor = strategy_list?.filter {
                        !it.factor_list.isNullOrEmpty()
                    }?.firstOrNull()?.factor_list?.firstOrNull()?.factor
                        ?: 500f
                    val amountText = codEditText.text.toString().ifEmpty { null }
                    // Empty text becomes 0 and non-numeric text becomes null, which shows no
                    // prompt; with factor 500, "600" prompts and "499.9" does not.
                    val amount = (amountText ?: "0").toDoubleOrNull()
                    // declared amount reaches the insurance threshold: show the insurance prompt
                    if (amount != null && amount >= factor) {
                        val callback = BatchInsureCallback(strategy_list, resources, adapter)

                        context.alert(
                            callback
                        ).show()
                    }
                }
            }

        }

    }
}
