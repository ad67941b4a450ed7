package com.velmebex.express.parcel.query.adapter

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.velmebex.express.R
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AlertBuilder

/**
 * The login hint shown when a logged-out user opens a parcel's sign images: "go to login" restarts
 * the task at the login screen, cancel closes the hint. dialog holds the hint once it is shown.
 */
class ParcelLoginHintBuilder(
    private val adapter: ParcelListAdapter,
    private val dialog: Ref.ObjectRef<Any?>,
) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<DialogInterface>) {
        val context = adapter.context
        val tv = LayoutInflater.from(context).inflate(R.layout.hint_onebtn, null)
        tv.findViewById<TextView>(R.id.tvHint).text = context.getString(R.string.unLoginHint)
        tv.findViewById<TextView>(R.id.tvCancel).text = context.getString(R.string.cancel)
        tv.findViewById<TextView>(R.id.tvConfirm).text = context.getString(R.string.gotoLogin)
        tv.findViewById<TextView>(R.id.tvCancel).setOnClickListener(DialClickListener(dialog))
        tv.findViewById<TextView>(R.id.tvConfirm).setOnClickListener(AdapterClickListener(1, tv, dialog))
        builder.customView = tv
    }

    companion object {
        /** "Go to login": the login screen becomes the root of a new task, then the hint closes. */
        fun handleLoginResult(hintView: View, dialog: Ref.ObjectRef<*>, clicked: View?) {
            val restartIntent = Intent.makeRestartActivityTask(
                ComponentName(hintView.context, "com.beldalio.express.launcher.index.LoginActivity")
            )
            restartIntent.putExtra("fragment_class_name", "com.beldalio.express.launcher.index.AppIndexFragment")
            hintView.context.startActivity(restartIntent)
            dismissDialog(dialog, clicked)
        }

        fun dismissDialog(dialog: Ref.ObjectRef<*>, clicked: View?) {
            (dialog.element as? DialogInterface)?.dismiss()
        }
    }
}
