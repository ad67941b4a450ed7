/*
 * A contact row using the delete-button layout; after the base icon setup it also looks up the
 * delete button and a type-weight text view, both exposed as public fields.
 */
package com.velmebex.widget.contacts

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.velmebex.express.R

class WithDeleteContactsView(
    context: Context,
    attrs: AttributeSet?
):AdminContactsView(context, attrs) {
    lateinit var mContactDelete: ImageView
    lateinit var mTypeWeightView: TextView

    override fun updateIcons() {
        super.updateIcons()
        mContactDelete = findViewById(R.id.btnDelete)
        mTypeWeightView = findViewById(R.id.typeWeightView)
    }

    override fun getLayoutId(): Int = R.layout.with_delete_contact
}
