/*
 * Keeps a shared collection of style codes in step with a checkable button. Checking the button
 * adds the code chosen by the position given at construction, unchecking removes it, and the
 * owner's listener then receives the whole pendingChanges collection through setTextStyle.
 * Positions 0, 1 and 2 pick 17, 18 and 19, and any other position picks 20.
 */
package print.textbox.listeners

import android.widget.CompoundButton
import com.velmebex.express.printer.ui.textbox.TextOperationView

class TextOpCheckedListener(textOperationView: TextOperationView, position: Int) : CompoundButton.OnCheckedChangeListener {
    val owner = textOperationView
    val mode = position
    override fun onCheckedChanged(cb: CompoundButton?, checked: Boolean) {
        when (mode) {
            0 -> {
                val style = 17
                with(owner) {
                    if (checked) pendingChanges.add(style) else pendingChanges.remove(style)
                    // The full collection is passed each time, so setTextStyle sees every code
                    // currently added by all listeners that share this owner.
                    listener.setTextStyle(pendingChanges)
                }
            }
            1 -> {
                val style = 18
                with(owner) {
                    if (checked) pendingChanges.add(style) else pendingChanges.remove(style)
                    listener.setTextStyle(pendingChanges)
                }
            }
            2 -> {
                val style = 19
                with(owner) {
                    if (checked) pendingChanges.add(style) else pendingChanges.remove(style)
                    listener.setTextStyle(pendingChanges)
                }
            }
            else -> {
                val style = 20
                with(owner) {
                    if (checked) pendingChanges.add(style) else pendingChanges.remove(style)
                    listener.setTextStyle(pendingChanges)
                }
            }
        }
    }
}
