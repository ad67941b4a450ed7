/*
 * Copies the receiver fields into placeOrder and stops with a toast if the receiver address item
 * or any receiver field is empty. It then opens UserShellActivity hosting a weight-entry screen
 * chosen from the order's product flags. The current type, weight, dimensions, transport and
 * insurance flags travel in a Bundle, and the activity is started for a result with 20003.
 */
package com.velmebex.express.placeorder

import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatEditText
import navigation.ActivityNavigator
import com.velmebex.common.ParcelSizeFragment
import com.velmebex.common.TypeAndWeightFragment
import com.velmebex.common.WeightCheckedTypeAndWeightFragment
import com.velmebex.common.WeightFragment
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.widget.tabview.UserTabView
import org.jetbrains.anko.support.v4.toast

class NavigateToTypeAndWeightListener(private val fragment: BasePlaceOrderFragment) : (UserTabView) -> Unit {
    override operator fun invoke(it: UserTabView) {
        // These values are saved before validation, so even an aborted attempt keeps what the user
        // typed in placeOrder.
        fragment.placeOrder.name = (fragment.binding.receiverName as AppCompatEditText).text.toString()
        fragment.placeOrder.phone = (fragment.binding.receiverMobile as AppCompatEditText).text.toString()
        fragment.placeOrder.detail_address =
            (fragment.binding.receiverAddress as AppCompatEditText).text.toString()

        // Validation
        if (fragment.placeOrder.mReceiverAddressTableItem == null ||
            TextUtils.isEmpty((fragment.binding.receiverName as AppCompatEditText).text.toString()) ||
            TextUtils.isEmpty((fragment.binding.receiverMobile as AppCompatEditText).text.toString()) ||
            TextUtils.isEmpty((fragment.binding.receiverAddress as AppCompatEditText).text.toString())
        ) {
            // Only the toast is shown on failure; no navigation happens.
            fragment.toast(
                R.string.please_fill_receive_msg
            )
            return
        }

        // The checks run in order: bulkyEnterEnabled wins over fruit_product_enable, which wins
        // over plant_product_enable. For example, bulky and fruit both true gives
        // WeightCheckedTypeAndWeightFragment, and no flag set gives TypeAndWeightFragment.
        val fragmentClass = when {
            fragment.placeOrder.bulkyEnterEnabled -> WeightCheckedTypeAndWeightFragment::class.java
            fragment.placeOrder.fruit_product_enable -> ParcelSizeFragment::class.java
            fragment.placeOrder.plant_product_enable -> WeightFragment::class.java
            else -> TypeAndWeightFragment::class.java
        }

        val params = Bundle()
        params.putBoolean(
            "fruit_material_enable",
            fragment.materialCategory?.fruit_material_enable ?: false
        )
        // Packs the order's current type, weight, type index, dimensions and other-article
        // description, so the opened screen receives the existing choices.
        params.putSerializable(
            "type_weight_data",
            TypeAndWeightFragment.TypeWeightData(
                fragment.placeOrder.mTypeData,
                fragment.placeOrder.mWeightValue,
                fragment.placeOrder.mTypeIndex,
                fragment.placeOrder.mLength,
                fragment.placeOrder.mWidth,
                fragment.placeOrder.mHeight,
                fragment.placeOrder.otherArticleDesc
            )
        )
        params.putBoolean("airTransport", fragment.placeOrder.airTransport)
        // Without a material category, both restrict_insured and fruit_material_enable default to
        // false.
        val restrictInsured = fragment.materialCategory?.restrict_insured ?: false
        params.putBoolean("restrict_insured", restrictInsured)
        params.putBoolean("insured_flag", fragment.placeOrder.insured)
        // plant_config is added only when it exists and plant_enabled is true; otherwise the key
        // is absent from the bundle.
        if (fragment.materialCategory?.plant_config != null &&
            fragment.materialCategory?.plant_config?.plant_enabled == true
        ) {
            params.putSerializable("plant_config", fragment.materialCategory?.plant_config)
        }
        // The target fragment is passed as its canonical class name, and the bundle is nested
        // under the params extra.
        val navigate = ActivityNavigator.createIntent(
            fragment.requireActivity(),
            UserShellActivity::class.java,
            arrayOf<Pair<String, Any?>>(
                "fragment_class_name" to fragmentClass.canonicalName,
                "params" to params
            )
        )
        fragment.startActivityForResult(navigate, 20003)
    }
}
