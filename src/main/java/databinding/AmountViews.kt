package databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A credit status panel of the credit pay home that shows amounts: its root and three texts.
 */
class AmountViews(val root: ConstraintLayout, val first: TextView, val second: TextView, val third: TextView)
