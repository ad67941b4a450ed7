/*
 * Asks for confirmation before wiping the board: confirm calls fragment.clearBoard() and then
 * dismisses, while cancel only dismisses and leaves the board as it was.
 */
package com.velmebex.express.printer.ui.board

import androidx.appcompat.widget.AppCompatImageView
import com.velmebex.express.R
import org.jetbrains.anko.alert
import org.jetbrains.anko.AndroidAlertBuilder

class PrintBoardFragmentInitListeners6(private val fragment: PrintBoardFragment) : (AppCompatImageView) -> Unit {
    override fun invoke(it: AppCompatImageView) {
        fragment.requireActivity().alert {
            val title = fragment.getString(R.string.are_u_sure_clear_all)
            // The builder is cast so its message can be set to the confirmation text.
            val builder = this as AndroidAlertBuilder
            builder.message = title
            builder.positiveButton(R.string.confirm) { dialog ->
                fragment.clearBoard()
                dialog.dismiss()
            }
            builder.negativeButton(R.string.cancel) { dialog ->
                dialog.dismiss()
            }
        }.show()
    }

}
