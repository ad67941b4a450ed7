/*
 * Holds the inquiry screen's views as lateinit properties, each of which must be assigned before
 * use. Reading one that has not been assigned throws UninitializedPropertyAccessException.
 */
package layouts

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.titlebar.TitleBar

/** The views of fragment_inquire that BaseInquireRouteFragment looks up and keeps. */
class InquireFragmentBinding {
    lateinit var root: ConstraintLayout
    lateinit var historyView: RecyclerView
    lateinit var inputPno: ClearImageEditText
    lateinit var inputViewsBg: View
    lateinit var parcelListRecyclerView: RecyclerView
    lateinit var searchDivider: View
    /**
     * This is a ConstraintLayout Group, so setting its visibility shows or hides all the views it
     * references together.
     */
    lateinit var searchView: Group
    lateinit var titleBar: TitleBar
    lateinit var toInquire: ImageView
}
