/*
 * Shows a progress dialog built from the dialog_loading layout, with its width taken from the
 * loading dimension and its height wrapping its content.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import com.velmebex.express.R

class LoadingDialog(context: Context) : Dialog(context, R.style.hint_dialog){
    private val view: View = View.inflate(context, R.layout.dialog_loading, null)
    init {
        // If the dialog has no window, the attributes are null and the safe calls skip the sizing.
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.width = context.resources.getDimension(R.dimen.loading).toInt()
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
        setContentView(view)
    }
}
