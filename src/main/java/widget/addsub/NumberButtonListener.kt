package widget.addsub

import android.view.View

/**
 * Told of each change NumberAddSubView's buttons make, with the value after the change.
 */
interface NumberButtonListener {
    fun onButtonAddClick(view: View, value: Int)

    fun onButtonSubClick(view: View, value: Int)
}
