/*
 * Forwards a click to one of three onCloseClick handlers, passing the shared ObjectRef and the
 * clicked view. Id 0 and id 1 select the first two handlers, and any other id selects the third.
 */
package com.velmebex.common

import android.view.View
import kotlin.jvm.internal.Ref

class ObjectRefClickListener(private val init: Ref.ObjectRef<*>, private val id: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                `HomeFragment$onViewPrepared$14$1`.onCloseClick(init, view)
            }
            1 -> {
                `HomeFragment$onViewPrepared$15$1`.onCloseClick(init, view)
            }
            else -> {
                `HomeFragment$onViewPrepared$16$1`.onCloseClick(init, view)
            }
        }
    }
}
