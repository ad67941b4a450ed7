/*
 * Builds and shows the speed-service tip dialog. For type id 11 or 0, the message comes from the
 * first "speed" strategy's factor entry matching that id. It falls back to a string resource when
 * any link in the chain is missing. The buttons depend on the id and the fruitList flag.
 */
package com.velmebex.enterpriseuser.fill

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder

internal class SpeedDialogBuilderAction(
    private val fragment: BaseFillFragment
) : Function1<AlertBuilder<DialogInterface>, Unit> {
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        with(alert) {
            title = fragment.getString(R.string.tips)
            // For type 11 without fruitList, the first content_list message is used. With
            // fruitList, the default_promotion_content message is used instead.
            fragment.mTypeData?.takeIf { it.id == 11L }?.let {
                message =
                    if (!fragment.fruitList)
                        fragment.mServicePromotionData?.let {
                            it.strategy_list?.filter {
                                it.strategy_name == "speed"
                            }?.firstOrNull()?.factor_list?.filter {
                                it.factor == 11f
                            }?.firstOrNull()?.content_list?.firstOrNull()?.message
                        } ?: fragment.getString(R.string.suggest_upgrade_speed_service)
                    else fragment.mServicePromotionData?.strategy_list?.filter {
                        it.strategy_name == "speed"
                    }?.firstOrNull()?.factor_list?.filter {
                        it.factor == 11f
                    }?.firstOrNull()?.default_promotion_content?.message
                        ?: fragment.getString(R.string.suggest_upgrade_speed_service)
            }
            // Any other type id sets no message, so the dialog shows only its title.
            fragment.mTypeData?.takeIf { it.id == 0L }?.let {
                message =
                    fragment.mServicePromotionData?.let {
                        it.strategy_list?.filter {
                            it.strategy_name == "speed"
                        }?.firstOrNull()?.factor_list?.filter {
                            it.factor == 0f
                        }?.firstOrNull()?.content_list?.firstOrNull()?.message
                    } ?: fragment.getString(R.string.suggest_upgrade_speed_service)
            }
            // The label is "upgrade" without fruitList and "confirm" with it. Either way, the
            // listener checks the speed option.
            positiveButton(
                fragment.getString(
                    if (!fragment.fruitList)
                        R.string.upgrade_speed else R.string.confirm
                ),
                SpeedDialogConfirmListener(fragment)
            )
            // Only offer "later" when the speed service is optional for this type
            if (fragment.mTypeData?.id == 0L || fragment.mTypeData?.id == 11L && !fragment.fruitList)
                // Because && binds before ||, this branch covers type 0 whatever fruitList is, and
                // type 11 only without fruitList.
                negativeButton(
                    fragment.getString(R.string.later),
                    SpeedDialogLaterListener(fragment)
                )
            else if (fragment.mTypeData?.id == 11L && fragment.fruitList) {
                // For type 11 with fruitList, the user cannot decline. No later button is added,
                // and the checkbox is checked and disabled before the dialog appears.
                fragment.binding.vFragmentFillSpeed.setCheck(true)
                fragment.binding.vFragmentFillSpeed.mCheckBox.isEnabled = false
            }
            show()
        }
    }
}
