package bindings

import android.widget.LinearLayout
import android.widget.TextView
import com.velmebex.widget.titlebar.TitleBar

/** The views of fragment_about that AboutFragment looks up and keeps. */
class AboutBinding(val root: LinearLayout, val flashVersion: TextView, val titleBar: TitleBar)
