/*
 * Dialog callback that ignores its Int argument and, when the fragment's activity is a
 * BaseMainActivity, performs a click on its home tab button.
 */
package com.velmebex.express.main

import com.velmebex.express.main.ui.BaseMainActivity
import com.velmebex.widget.button.TabButton
import kotlin.jvm.internal.Lambda

internal class MineHomeFragmentInitListener16_2(private val fragment: MineHomeFragment) :
    Lambda<Unit>(1),
    Function1<Int, Unit> {
    override fun invoke(type: Int) {
        (fragment.activity as? BaseMainActivity)?.let {
            (it.binding.tabBoot.homeTabButton as TabButton).performClick()
        }
    }
}
