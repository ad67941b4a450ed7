/*
 * Builds the custom view of the identity-verification prompt on the home screen. It inflates
 * tips_layout against the fragment's host activity and sets the confirm and hint texts from the
 * common user's approve_state. The confirm button dismisses the dialog held in the shared
 * reference, then opens UserShellActivity to host IdCardFragment.
 */
package com.velmebex.common

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.identity.certification.ApproveState
import com.velmebex.identity.certification.IdCardFragment
import kotlin.jvm.internal.Ref
import navigation.ActivityNavigator
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

/**
 * 首页在“待上传”、“认证拒绝”状态下提示实名认证的对话框（视图）
 *
 * @param fragment  首页
 * @param dialog 接收dialog对象
 */
class HomeCheckIdentificationDialog constructor(
    private val fragment: HomeFragment,
    private val dialog: Ref.ObjectRef<DialogInterface?>
) : (AlertBuilder<DialogInterface>) -> Unit {

    @SuppressLint("InflateParams")
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        val inflater = LayoutInflater.from(fragment.hostActivity)
        (alert as AndroidAlertBuilder).customView = inflater.inflate(R.layout.tips_layout, null).apply {
            // 仅读取开关，结果未使用
            fragment.visibilitySwitch
            val kv = fragment.userCacheService
            // approve_state is compared with ApproveState ordinals, so the enum's declaration
            // order must match the stored values.
            val approveState: Int? = kv.commonUser()?.profile?.approve_state
            val toBeUpload = ApproveState.TO_BE_UPLOAD.ordinal

            // Both states set the same texts; a null or any other state keeps whatever tips_layout
            // defines.
            if (approveState != null && approveState == toBeUpload) {
                findViewById<TextView>(R.id.tvConfirm).text = fragment.getString(R.string.confirm_text)
                findViewById<TextView>(R.id.tvHint).text = fragment.getString(R.string.open_cod_need_identify)
            } else {
                val reject = ApproveState.REJECT.ordinal
                if (approveState != null && approveState == reject) {
                    findViewById<TextView>(R.id.tvConfirm).text = fragment.getString(R.string.confirm_text)
                    findViewById<TextView>(R.id.tvHint).text = fragment.getString(R.string.open_cod_need_identify)
                }
            }
            findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
                // Dismissal is skipped if the reference is still null, but navigation happens
                // either way.
                dialog.element?.dismiss()
                val activity = fragment.hostActivity
                val params = Bundle()
                params.putBoolean("show_right_text_skip", false)
                params.putInt("show_input", 1)
                // UserShellActivity receives the fragment to host by its canonical class name,
                // with its arguments in the "params" Bundle.
                ActivityNavigator.startActivity(
                    activity,
                    UserShellActivity::class.java,
                    arrayOf<Pair<String, Any?>>(
                        "fragment_class_name" to IdCardFragment::class.java.canonicalName,
                        "params" to params
                    )
                )
            }
        }
    }

}
