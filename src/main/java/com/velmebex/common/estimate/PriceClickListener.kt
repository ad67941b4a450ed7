/*
 * One click listener whose fixed index picks its behavior. Indexes 0 and 1 launch coroutine
 * actions on the fragment's lifecycle scope. Index 2 validates the sender and receiver addresses,
 * the weight and the optional dimensions read from the fragment's binding. When validation passes,
 * it shows the fragment's loading dialog and launches CheckedToPriceAction with the weight scaled
 * by 1000. Any other index calls StandardPriceFragment.handleBack. The listener reads the
 * fragment's address and limit fields, and it may overwrite the fragment's size limits while
 * validating.
 */
package com.velmebex.common.estimate

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.velmebex.express.R

import app.component.formatThousandthsInt
import org.jetbrains.anko.support.v4.toast

class PriceClickListener(val fragment: StandardPriceFragment, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The index is set at construction, so an instance runs the same branch on every click.
        when (index) {
            0 -> fragment.lifecycleScope.launchWhenCreated(InitListenerFirst(fragment))
            1 -> fragment.lifecycleScope.launchWhenCreated(InitListenerSecond(fragment))
            2 -> {
                // This runs before any check, so the keyboard is dismissed even when validation
                // fails and only a toast follows.
                fragment.hideSoftInput()
                fragment.binding.inputWeight.clearFocus()
                when {
                    // The sender is checked before the receiver, so at most one address hint
                    // appears per click.
                    fragment.senderAddress == null -> {
                        fragment.toast(R.string.hintChooseSenderAddress)
                    }
                    fragment.receiverAddress == null -> {
                        fragment.toast(R.string.hintChooseReceiverAddress)
                    }
                    else -> {
                        if (fragment.binding.inputWeight.getText().toString().trim().isEmpty() || (fragment.binding.inputWeight.getText().toString() == ".")) {
                            val weight = if (fragment.maxWeight == 0) 100000 else 50000

                            fragment.toast(fragment.resources.getString(R.string.hintInputWeight) + weight.formatThousandthsInt() + ")")

                        } else {
                            val dWeight = fragment.binding.inputWeight.getText().toString().toDouble()
                            // The input is scaled by 1000 and rounded. For example, 2.5 becomes
                            // 2500, and 0.0004 becomes 0, which then fails the range check.
                            val iWeight = Math.round(dWeight * 1000)
                            val kaUser = fragment.userCacheService.kaUser()
                            val commonUser = fragment.userCacheService.commonUser()
                            // The ka user's max_length is looked up first, then the common user's.
                            // The fragment's size limits are overwritten below only when both are
                            // missing or not positive; otherwise the fragment keeps the limits it
                            // already has.
                            var maxLength = kaUser?.profile?.max_length ?: 0
                            if (maxLength <= 0) {
                                maxLength =  commonUser?.profile?.max_length ?: 0
                                // No size limits from the user profile: fall back to defaults by weight
                                if (maxLength <= 0) {
                                    // This compares the scaled weight. For example, 5.001 becomes
                                    // 5001 and allows 190 cm per side with a 400 cm sum. Exactly 5
                                    // becomes 5000 and gets 150 cm per side with a 280 cm sum.
                                    if (iWeight > 5000) {
                                        fragment.maxLength = 190
                                        fragment.maxWidth = 190
                                        fragment.maxHeight = 190
                                        fragment.maxSumOfLwh = 400
                                    } else {
                                        fragment.maxLength = 150
                                        fragment.maxWidth = 150
                                        fragment.maxHeight = 150
                                        fragment.maxSumOfLwh = 280
                                    }
                                }
                            }

                            // The range is inclusive on the scaled value. With maxWeight 30000, an
                            // input of 30 (30000) passes and 30.001 (30001) fails. Zero and
                            // negative values always fail.
                            if (iWeight in 1..fragment.maxWeight) {
                                val length: CharSequence? = fragment.binding.lengthInput.text
                                val width: CharSequence? = fragment.binding.widthInput.text
                                val height: CharSequence? = fragment.binding.heightInput.text
                                // flag1 means all three dimensions are filled and flag2 means all
                                // three are empty. Any mix goes to the else branch below.
                                val flag1 = !length.isNullOrEmpty() && !width.isNullOrEmpty() && !height.isNullOrEmpty()
                                val flag2 = length.isNullOrEmpty() && width.isNullOrEmpty() && height.isNullOrEmpty()
                                // Dimensions are optional, but must be given all together
                                if (flag1 || flag2) {
                                    if (flag1) {
                                        // The checks run in order; the first failure toasts and
                                        // returns, so at most one dimension message appears per
                                        // click. Non-numeric text makes toIntOrNull return null,
                                        // which is replaced by Int.MAX_VALUE and then fails the
                                        // limit check. This is why all three parse as Int by the
                                        // time the sum check runs. For example, 100 + 100 + 90 =
                                        // 290 exceeds a 280 limit.
                                        when {
                                            length.toString().toIntOrNull() == 0 -> {
                                                fragment.toast(R.string.lengthCannot0)
                                                return
                                            }
                                            (length.toString().toIntOrNull() ?: Int.MAX_VALUE) > fragment.maxLength -> {
                                                fragment.toast(fragment.getString(R.string.lengthOutLimit) + "[" + fragment.maxLength + "cm]!")
                                                return
                                            }
                                            width.toString().toIntOrNull() == 0 -> {
                                                fragment.toast(R.string.widthCannot0)
                                                return
                                            }
                                            (width.toString().toIntOrNull() ?: Int.MAX_VALUE) > fragment.maxWidth -> {
                                                fragment.toast(fragment.resources.getString(R.string.widthOutLimit) + "[" + fragment.maxWidth + "cm]!")
                                                return
                                            }
                                            height.toString().toIntOrNull() == 0 -> {
                                                fragment.toast(R.string.heightCannot0)
                                                return
                                            }
                                            (height.toString().toIntOrNull() ?: Int.MAX_VALUE) > fragment.maxHeight -> {
                                                fragment.toast(fragment.getString(R.string.heightOutLimit) + "[" + fragment.maxHeight + "cm]!")
                                                return
                                            }
                                            (length.toString().toInt() + width.toString().toInt() + height.toString().toInt()) > fragment.maxSumOfLwh -> {
                                                fragment.toast(fragment.getString(R.string.hintTotalSizeOutLimit) + "[" + fragment.maxSumOfLwh + "cm]!")
                                                return
                                            }
                                        }
                                    }
                                } else {
                                    // Each missing field gets its own toast, so two or three hints
                                    // may appear before the return.
                                    if (length.isNullOrEmpty()) {
                                        fragment.toast(R.string.hint_length_null)
                                    }
                                    if (width.isNullOrEmpty()) {
                                        fragment.toast(R.string.hint_width_null)
                                    }
                                    if (height.isNullOrEmpty()) {
                                        fragment.toast(R.string.hint_height_null)
                                    }
                                    return
                                }
                                // This is reached only when the dimensions are all empty or all
                                // pass. The dialog is shown before CheckedToPriceAction is
                                // launched with the scaled weight.
                                fragment._mLoadingDialog.show()
                                fragment.hideSoftInput()
                                fragment.lifecycleScope.launchWhenCreated(CheckedToPriceAction(fragment, iWeight))
                            } else {
                                // The out-of-range hint shows the current maxWeight with thousands
                                // separators.
                                fragment.toast(fragment.resources.getString(R.string.hintInputWeight) + fragment.maxWeight.formatThousandthsInt() + ")")
                            }
                        }
                    }
                }
            }
            else -> {
                StandardPriceFragment.handleBack(fragment)
            }
        }
    }
}
