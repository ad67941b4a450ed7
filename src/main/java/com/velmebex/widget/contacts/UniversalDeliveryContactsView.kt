/*
 * A contact row variant that keeps the base layout and behaviour, changing only the tag's
 * background drawable and text.
 */
package com.velmebex.widget.contacts

import android.content.Context
import android.util.AttributeSet
import com.velmebex.express.R

class UniversalDeliveryContactsView(
    context: Context,
    attrs: AttributeSet?
) : UniversalSendContactsView(context, attrs) {

    override fun getBackgroundRes() = R.drawable.circle_1afa29_bg

    override fun getTagTextRes() = R.string.solicit
}
