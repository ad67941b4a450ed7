/*
 * Deferred UI step for BaseFillFragment, picked by kind. Kinds 0 and 1 move the cursor to the end
 * of numberEdit or the clear-input field, and any other kind hides both info lines.
 */
package com.velmebex.enterpriseuser.fill

import android.view.View
import com.velmebex.widget.input.ClearImageEditText

class FillFragmentRunnable(private val fragment: BaseFillFragment, private val kind: Int) : Runnable {

    override fun run() {
        // 移动到文本框最后
        when (kind) {
            0 -> {
                // Null text falls back to position 0 instead of throwing.
                fragment.binding.numberEdit.setSelection(fragment.binding.numberEdit.text?.length ?: 0)
            }

            1 -> {
                val clearEditText = fragment.binding.clearInputLayout.clearEditText as ClearImageEditText?
                if (clearEditText != null) {
                    clearEditText.setSelection(
                            (fragment.binding.clearInputLayout.clearEditText as ClearImageEditText).text?.length ?: 0
                    )
                }
            }

            else -> {
                fragment.binding.infoView.mTvInfoOne.visibility = View.GONE
                fragment.binding.infoView.mTvInfoTwo.visibility = View.GONE
            }
        }

    }
}
