package app.widget.tag

import android.view.View
import com.velmebex.widget.flowlayout.FlowLayout

/**
 * A tap on a tag of a TagFlowLayout.
 */
fun interface OnTagClickListener {
    fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean
}
