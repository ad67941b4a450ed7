/*
 * The same base contact row with its own tag background and text; the base constructor reads both
 * overrides.
 */
package com.velmebex.widget.contacts

import android.content.Context
import android.util.AttributeSet
import com.velmebex.express.R

class UniversalReceiveContactsView(
    context: Context,
    attrs: AttributeSet?
) : UniversalSendContactsView(context, attrs) {

    override fun getBackgroundRes() = R.drawable.circle_fe7200_bg

    override fun getTagTextRes() = R.string.receive
}
