/*
 * Routes a click by action code. Code 0 dismisses the dialog held in a Ref.ObjectRef owner; any
 * other code pops the owner, which must be an AboutFragment.
 */
package com.velmebex.express.settings

import android.content.DialogInterface
import android.view.View
import kotlin.jvm.internal.Ref

class DispatchClickListener(val owner: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> ((owner as Ref.ObjectRef<*>).element as? DialogInterface)?.dismiss()
            else -> (owner as AboutFragment).pop()
        }
    }
}
