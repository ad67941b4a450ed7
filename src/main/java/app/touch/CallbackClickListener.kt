/*
 * Adapts a no-argument callback into a click listener: each click invokes the callback once, after
 * reading a member of a class chosen by index, whose value is discarded.
 */
package app.touch

import android.view.View
import function.NoArgCallback
import com.velmebex.widget.contacts.UniversalSendContactsView
import com.velmebex.widget.copytext.CopyTextView
import com.velmebex.widget.services.ServicesTabLayout

// Runs the callback on click; index selects the view class that is touched first
class CallbackClickListener(val callback: NoArgCallback, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                UniversalSendContactsView.defaultFlag
                callback.invoke()
            }
            1 -> {
                CopyTextView.NO_VALUE
                callback.invoke()
            }
            // Index 2 and any other value, negatives included, take the same path, so only 0 and 1
            // behave differently.
            2 -> {
                ServicesTabLayout.DEFAULT_STYLE
                callback.invoke()
            }
            else -> {
                ServicesTabLayout.DEFAULT_STYLE
                callback.invoke()
            }
        }
    }
}
