/*
 * Acts on a list of prompts for the courier call screen by type. One type may ask the user to
 * confirm before stores are queried, and two other types show the islandsTips banner with a
 * message.
 */
package com.velmebex.common.call

import android.view.View
import com.velmebex.express.deliver.Prompt
import org.jetbrains.anko.alert

internal class PromptHandler (private val fragment: CallCourierFragment) : Function3<Int, String, List<Prompt>, Unit> {
    override fun invoke(_code: Int, _name: String, _result: List<Prompt>) {
        val confirmPrompts = _result.filter { it.type == "APP_FAST_CALL_COURIER_02" }

        // Only when the fragment's islandsFlag matches the confirm type; with no confirm prompt,
        // stores are queried at once, and only if an address is already set.
        if (fragment.islandsFlag == "APP_FAST_CALL_COURIER_02") {
            if (confirmPrompts.isNotEmpty()) {
                // The first confirm prompt's message becomes the alert text; the store query waits
                // for the confirm button.
                fragment.requireActivity().alert(confirmPrompts[0].message, null, ConfirmOrderAlert(fragment))
                    .show()
            } else {
                fragment.mAddressTableItem?.let { fragment.queryStoreList(it) }
            }
        }
        // Only the first match of each tip type is used; no match leaves the banner's visibility
        // as it was.
        _result
            .filter { it.type == "APP_FAST_CALL_COURIER_01" }
            .takeIf { it.isNotEmpty() }
            ?.let {
                fragment.binding.islandsTips.visibility = View.VISIBLE
                fragment.addIslandsData(it[0].message)
            }

        _result
            .filter { it.type == "APP_FRUIT_FAST_CALL_COURIER_Y" }
            .takeIf { it.isNotEmpty() }
            ?.let {
                fragment.binding.islandsTips.visibility = View.VISIBLE
                fragment.binding.islandsTips.text = it[0].message
            }
    }
}
