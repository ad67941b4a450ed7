/*
 * A contact row whose name line and background depend on a sender flag read from XML attributes.
 * The constructor inflates the layout, reads an optional right icon and the flag, and picks the
 * name area's background from the flag. bindContact then fills the name and address text, using
 * the same flag to choose the label.
 */
package com.velmebex.widget.contacts

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.velmebex.express.R

class NewContactsView(context: Context, attrs: AttributeSet?):LinearLayout(context, attrs) {

    private val mContactName: TextView
    private val mContactAddress: TextView
    lateinit var mContactRight: ImageView
    private val mContactsNamePhone: View

    @DrawableRes
    private var rightIconId: Int? = -1
    private var isSender = false

    init {
        LayoutInflater.from(context).inflate(R.layout.new_contacts_view, this, true)
        mContactName = findViewById<TextView>(R.id.contactsName)!!
        mContactAddress = findViewById<TextView>(R.id.contactsAddress)!!
        mContactRight = findViewById<ImageView>(R.id.contactsRight)!!
        mContactsNamePhone = findViewById<View>(R.id.contactsNamePhone)!!

        val ta = context.obtainStyledAttributes(attrs, R.styleable.NewContactsView)
        ta?.apply {
            try {
                rightIconId = getResourceId(R.styleable.NewContactsView_new_contacts_right_icon, -1)
                isSender  = getBoolean(R.styleable.NewContactsView_new_contacts_is_sender,false)
            } finally {
                recycle()
            }

            // Without a right icon attribute, the icon's visibility is left as the layout declares
            // it.
            if (rightIconId != -1) {
                mContactRight.visibility = View.VISIBLE
                mContactRight.setImageResource(rightIconId!!)
            }
            mContactsNamePhone.setBackgroundResource(if(isSender) R.drawable.sender else R.drawable.shoujian)
        }
    }

    fun bindContact(name: String, number: String = "", address: String = "", postCode: String? = "") {
        var name = name
        // Only a non-empty number adds the localized sender or receiver label; otherwise the bare
        // name is shown.
        if (number.isNotEmpty()) {
            name =
                "${context.getString(if(isSender) R.string.sender else R.string.receiver)} $name  $number"
        }
        mContactName.text = name
        // Example: address Main St with code 100 gives Main St, a space, a newline and 100.
        // Without a code the text still ends in a space, and the view hides on an empty address
        // even when a code exists.
        mContactAddress.text = "$address ${if (!postCode.isNullOrEmpty()) "\n$postCode" else ""}"
        mContactAddress.visibility = if (TextUtils.isEmpty(address)) View.GONE else View.VISIBLE
    }
}
