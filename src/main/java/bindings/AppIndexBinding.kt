package bindings

import android.widget.ImageView
import android.widget.TextView

/** The views of app_index_layout that AppIndexFragment looks up and keeps. */
class AppIndexBinding {
    lateinit var chineseLanguage: TextView
    lateinit var engLanguage: TextView
    lateinit var indexLogo: ImageView
    lateinit var laLanguage: TextView
    lateinit var loginBtn: TextView
    lateinit var registerBtn: TextView
    lateinit var skipView: TextView
    lateinit var thaiLanguage: TextView
}
