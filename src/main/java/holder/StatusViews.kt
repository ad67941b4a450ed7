package holder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * One credit status panel of the credit pay home: its root and the two views it fills (the
 * amount or status image, and the action or status text).
 */
class StatusViews(val root: ConstraintLayout, val first: View, val second: View)
