/*
 * Handles clicks for two uses on the inquiry screen, and the public constructor used picks which
 * one. Built from a Ref.ObjectRef, it passes the click to InquireDialogActions to dismiss the
 * dialog and submit the inquiry. Built from a Pair, it opens the dialer with the pair's second
 * element as the number.
 */
package com.velmebex.express.parcel.query.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import kotlin.jvm.internal.Ref

class DialClickListener : View.OnClickListener {
    constructor(data: Ref.ObjectRef<*>, fragment: BaseInquireRouteFragment) : this(KIND_DISMISS, fragment, data)
    constructor(
        fragment: BaseInquireRouteFragment,
        data: Pair<*, *>
    ) : this(KIND_DIAL, fragment, data)

    private val kind: Int
    private val fragment: BaseInquireRouteFragment
    private val data: Any

    private constructor(kind: Int, fragment: BaseInquireRouteFragment, data: Any) {
        this.kind = kind
        this.fragment = fragment
        this.data = data
    }

    override fun onClick(v: View?) {
        // The literal 0 equals KIND_DISMISS, and every other kind is treated as a dial request.
        if (kind == 0) {
            InquireDialogActions.dismissDialogAndSubmitInquiry(data as Ref.ObjectRef<*>, fragment, v)
            return
        }
        // This cast throws ClassCastException if the pair's second element is not a String.
        val phone = (data as Pair<*, *>).second as String
        try {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            return
        }
    }

    private companion object {
        const val KIND_DISMISS = 0
        const val KIND_DIAL = 1
    }
}
