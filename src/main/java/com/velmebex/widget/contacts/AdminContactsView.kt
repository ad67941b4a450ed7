/*
 * A contact row that inflates a layout, binds its child views, reads two optional icon attributes,
 * and then shows name, number, address and code text. The row can highlight a search key in red,
 * matching it without regard to case. Construction calls init, which uses the open getLayoutId and
 * updateIcons, so subclasses can swap the layout and look up extra views inside this constructor.
 * Every layout used must contain the six ids looked up in init, and the name view's parent must be
 * a RelativeLayout.
 */
package com.velmebex.widget.contacts

import android.content.Context
import android.content.res.TypedArray
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.velmebex.express.R

open class AdminContactsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null):LinearLayout(context, attrs) {

    private lateinit var mContactTypeIcon: ImageView
    lateinit var mContactName: TextView
    lateinit var mContactNum: TextView
    lateinit var mContactAddress: TextView
    private lateinit var mContactAddressCode: TextView
    lateinit var mContactRight: ImageView
    /**
     * Sentinel for an icon attribute that was not set; getResourceId returns it when the attribute
     * is absent.
     */
    private val unsetValue = -1
    @DrawableRes
    private var typeIconId: Int? = unsetValue
    @DrawableRes
    private var rightIconId: Int? = unsetValue

    init {
        init(context, attrs)
    }

    open fun getLayoutId() = R.layout.admin_contacts_view_layout

    /**
     * Both typed-array reads happen before recycle in the finally block, and updateIcons runs last
     * because it needs the views found above and the ids just read.
     */
    fun init(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        mContactTypeIcon = findViewById<ImageView>(R.id.contactsTypeIcon)!!
        mContactName = findViewById<TextView>(R.id.contactsName)!!
        mContactNum = findViewById<TextView>(R.id.contactsNum)!!
        mContactAddress = findViewById<TextView>(R.id.contactsAddress)!!
        mContactAddressCode = findViewById<TextView>(R.id.contactsAddressCode)!!
        mContactRight = findViewById<ImageView>(R.id.contactsRight)!!

        var ta: TypedArray? = null
        try {
            ta = context.obtainStyledAttributes(attrs, R.styleable.AdminContactsView)
            typeIconId = ta?.getResourceId(R.styleable.AdminContactsView_admin_contacts_type_icon, unsetValue)
            rightIconId = ta?.getResourceId(R.styleable.AdminContactsView_admin_contacts_right_icon, unsetValue)
        } finally {
            ta?.recycle()
        }

        updateIcons()
    }

    open fun updateIcons() {
        if (typeIconId != unsetValue) {
            mContactTypeIcon.visibility = View.VISIBLE
            mContactTypeIcon.setImageResource(typeIconId!!)
        } else {
            // With no type icon the name loses its left margin, and the cast requires the name's
            // parent to be a RelativeLayout.
            mContactTypeIcon.visibility = View.GONE
            (mContactName.layoutParams as RelativeLayout.LayoutParams).leftMargin = 0
        }
        if (rightIconId != unsetValue) {
            mContactRight.visibility = View.VISIBLE
            mContactRight.setImageResource(rightIconId!!)
        } else mContactRight.visibility = View.GONE
    }

    /**
     * Example: name Ann, num 555 and highlight an give Ann 555 rewritten as <font
     * color='red'>an</font>n 555, since the match ignores case but the inserted text keeps the
     * key's own casing.
     */
    fun setContactInfo(name: String?, num: String?, address: String?, addressCode: String? = "", highlightText: String? = ""){
        mContactName.text =
                if (highlightText.isNullOrEmpty()) "$name $num"
                else  Html.fromHtml("$name $num".replace(highlightText,"<font color='red'>$highlightText</font>", ignoreCase = true))
        // The name row hides only on an empty or null name, even when a number is present.
        mContactName.visibility = if (TextUtils.isEmpty(name)) View.GONE else View.VISIBLE

        // Html.fromHtml collapses raw newlines, so they become <br> on the highlighted path, after
        // the highlight so the key never matches inside the tag; the plain path keeps them as "\n".
        mContactAddress.text =
            if (highlightText.isNullOrEmpty()) address ?: ""
            else  Html.fromHtml(address?.replace(highlightText,"<font color='red'>$highlightText</font>", ignoreCase = true)?.replace("\n","<br>"))
        mContactAddress.visibility = if (TextUtils.isEmpty(address)) View.GONE else View.VISIBLE

        // A null code is shown as empty text and, like an empty one, hides the view.
        mContactAddressCode.text = addressCode?: ""
        mContactAddressCode.visibility = if (addressCode.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
