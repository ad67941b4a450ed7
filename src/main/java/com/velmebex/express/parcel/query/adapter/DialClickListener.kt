/*
 * Handles two kinds of clicks, picked by constructor: the ObjectRef form passes its ref to
 * ParcelLoginHintBuilder.dismissDialog, and the Pair form opens the phone dialer with "tel:" plus
 * the pair's second element. The dialer starts from the application context, which Android allows
 * only with FLAG_ACTIVITY_NEW_TASK set.
 */
package com.velmebex.express.parcel.query.adapter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.velmebex.core.app.ExpressApplication
import java.io.Serializable
import kotlin.jvm.internal.Ref

class DialClickListener private constructor(
    private val type: Int,
    private val source: Serializable,
) : View.OnClickListener {
    constructor(adapter: CRouteAdapter, pair: Pair<*, *>) : this(1, pair)

    constructor(source: Ref.ObjectRef<*>) : this(0, source)

    override fun onClick(view: View?) {
        when (type) {
            0 -> ParcelLoginHintBuilder.dismissDialog(source as Ref.ObjectRef<*>, view)
            else -> {
                val pair = source as Pair<*, *>
                val second = pair.second as String?
                try {
                    ExpressApplication.instance!!.apply {
                        startActivity(
                            Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:$second"),
                            ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                        )
                    }
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
    }
}
