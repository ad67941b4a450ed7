/*
 * On click, shows an alert on the activity the application reports as current, and stores the
 * shown dialog in a Ref holder that the alert builder was given before the dialog existed.
 */
package com.velmebex.express.record

import android.view.View
import com.velmebex.core.app.ExpressApplication
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.alert

class CurrentActivityClickListener : View.OnClickListener {

    override fun onClick(view: View) {
        val ref = Ref.ObjectRef<Any?>()

        // The !! throws if the application instance is unset; a null current activity just leaves
        // ref null and shows nothing.
        val activity = ExpressApplication.instance!!.currentActivity
        ref.element = if (activity != null) {
            activity.alert(`CRecordListFragment$onViewPrepared$1$1`(ref)).show()
        } else {
            null
        }
    }
}
