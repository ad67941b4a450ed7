package com.velmebex.widget.contacts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.velmebex.express.R
class ContactsView : AdminContactsView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int = R.layout.contacts_view_layout

    lateinit var rightLine: View

    /**
     * Runs after super.updateIcons; a view with id rightLine must exist by then, or the non-null
     * assignment fails.
     */
    override fun updateIcons() {
        super.updateIcons()
        rightLine = findViewById(R.id.rightLine)
    }
}
