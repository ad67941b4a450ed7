/*
 * Handles radio-group changes for a text operation panel in one of two modes set at construction.
 * Mode 0 switches which of the view's base and align panels is shown. Any other mode maps the
 * checked alignment button to a Gravity value and passes it to the view's listener.
 */
package print.textbox.listeners

import android.view.Gravity
import android.view.View
import android.widget.RadioGroup
import com.velmebex.express.R
import com.velmebex.express.printer.ui.textbox.TextOperationView

class TextOperationCheckListener : RadioGroup.OnCheckedChangeListener {
    val type: Int
    val view: TextOperationView

    constructor(textOperationView: TextOperationView, alignType: Int) {
        type = alignType
        this.view = textOperationView
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when(type){
            0->{
                // Only the two panel button ids are handled; any other checked id leaves both
                // panels as they are.
                if (checkedId == R.id._rb_text_base){
                    view.baseView.visibility = View.VISIBLE
                    view.alignView.visibility = View.GONE
                }else if (checkedId == R.id._rb_text_align){
                    view.alignView.visibility = View.VISIBLE
                    view.baseView.visibility = View.GONE
                }
            }else->{
                when(checkedId){
                    // Left and right use the absolute Gravity constants, so they do not flip in
                    // right-to-left layouts. Ids outside the three buttons are ignored.
                    R.id._rb_align_left ->{
                        view.listener.setTextGravity(Gravity.LEFT)
                    }
                    R.id._rb_align_center ->{
                        view.listener.setTextGravity(Gravity.CENTER_HORIZONTAL)
                    }
                    R.id._rb_align_right ->{
                        view.listener.setTextGravity(Gravity.RIGHT)
                    }
                }
            }
        }
    }
}
