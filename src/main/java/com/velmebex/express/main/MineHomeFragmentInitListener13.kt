/*
 * Click handler that forwards a tap on a ConstraintLayout to the fragment's openFlashFamily,
 * ignoring the view.
 */
package com.velmebex.express.main

import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.Lambda

internal class MineHomeFragmentInitListener13(private val fragment: MineHomeFragment) :
    Lambda<Unit>(1),
    Function1<ConstraintLayout, Unit> {
    override fun invoke(v: ConstraintLayout) {
        fragment.openFlashFamily()
    }
}
