/*
 * A contact row with a colored tag, a name, an address, a region and an optional right icon. The
 * constructor inflates the layout, sets the tag from the two open methods so subclasses change
 * only those, then reads whether to show the right icon. Callers fill the text with bindContact
 * and wire clicks with setOnClickListeners.
 */
package com.velmebex.widget.contacts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.velmebex.express.R

open class UniversalSendContactsView(
    context: Context,
    attrs: AttributeSet?
) :
    LinearLayout(context, attrs) {

    lateinit var mContactTag: TextView
    lateinit var mContactName: TextView
    lateinit var mContactAddress: TextView
    lateinit var mContactsRegion: TextView
    lateinit var mContactRight: AppCompatImageView
    lateinit var otherView: View

    /**
     * Both methods are called from the constructor, so overrides must return constants and not
     * depend on subclass state.
     */
    open fun getBackgroundRes() = R.drawable.circle_0190fd_bg
    open fun getTagTextRes() = R.string.send

    companion object {
        const val defaultFlag = 0
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_universal_contacts_layout, this, true)
        mContactTag = findViewById<TextView>(R.id.send_tag)!!
        mContactName = findViewById<TextView>(R.id.contact_name)!!
        mContactAddress = findViewById<TextView>(R.id.contact_address)!!
        mContactsRegion = findViewById<TextView>(R.id.contact_region)!!
        mContactRight = findViewById<AppCompatImageView>(R.id.contact_right)!!
        otherView = findViewById<View>(R.id.otherView)!!

        mContactTag.setText(getTagTextRes())
        mContactTag.setBackgroundResource(getBackgroundRes())


        val ta = context.obtainStyledAttributes(attrs, R.styleable.UniversalSendContactsView)
        ta?.apply {
            try {
                // The right icon shows unless the attribute is set to false.
                getBoolean(R.styleable.UniversalSendContactsView_universal_contacts_show_right, true)
                    .let { isShow ->
                        mContactRight.visibility = if (isShow) View.VISIBLE else View.GONE
                    }
            } finally {
                recycle()
            }
        }
    }


    fun bindContact(name: String, number: String, address: String?, postCode: String?) {
        // Name and number are joined by a tab only when the number is non-empty: Ann and 555 give
        // Ann, a tab and 555, while an empty number gives just Ann.
        val nameContent = "$name\t$number".let {
            if (number.isNotEmpty()) {
                it
            } else {
                name
            }
        }
        mContactName.text = nameContent
        mContactAddress.text = address
        mContactsRegion.text = postCode.toString()
    }

    fun setOnClickListeners(callback: () -> Unit, onOtherClicked: (() -> Unit)?) {
        mContactRight.setOnClickListener { callback() }
        // With a null onOtherClicked the listener is still set, so taps on otherView are handled
        // and do nothing.
        otherView.setOnClickListener { onOtherClicked?.invoke() }
    }
}
