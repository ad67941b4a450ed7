/*
 * Bottom sheet of extra order actions that reports the choice through callback as an action code
 * plus the order: 4 for the reminder, 1 for a time or parcel change. The revision-time button is
 * always hidden, and the parcel-info button shows only when showUpdateParcelMsg is true. The time
 * and parcel actions close the sheet first and may ask for confirmation through a MessageDialog,
 * which is built on the stored activity context. Constructing the dialog shows it.
 */
package com.velmebex.express.operation

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.velmebex.core.app.ExpressApplication
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.express.R
import com.velmebex.express.UserCacheEntryPoint
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.utils.clickWithTrigger
import me.yokeyword.fragmentation.SupportActivity

class MoreOperationDialog(
    activity: SupportActivity?,
    private val orderListData: OrderListData,
    showUpdateParcelMsg: Boolean,
    private val callback: Function2<Int, OrderListData, Unit>
) : Dialog(activity!!, R.style.bootom_dialog) {

    /**
     * Read through a Hilt entry point on the application at construction, so
     * ExpressApplication.instance must already be set or this throws.
     */
    private val userCacheService: UserCacheService? =
        dagger.hilt.android.EntryPointAccessors.fromApplication(ExpressApplication.instance!!, UserCacheEntryPoint::class.java).userCacheService()
    private val context: Context

    val operationType: Int? = 1

    private val cancelButton: View?
    private val reminderButton: View?
    private val revisionTimeButton: View?
    private val updateParcelMsgButton: View?

    init {
        // activity is non-null here because the superclass call already asserted it.
        context = activity!!
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_more_operation, null)
        cancelButton = view.findViewById(R.id.bt_dmo_cancel)
        reminderButton = view.findViewById(R.id._reminder)
        updateParcelMsgButton = view.findViewById(R.id._update_parcel_msg)
        revisionTimeButton = view.findViewById(R.id._revision_time)
        revisionTimeButton?.visibility = View.GONE
        updateParcelMsgButton?.run { visibility = if (showUpdateParcelMsg) View.VISIBLE else View.GONE }

        //取消
        cancelButton?.clickWithTrigger(600L) {
            dismiss()
        }
        // 催单
        reminderButton?.clickWithTrigger(600L) {
            callback.invoke(4, orderListData)
            dismiss()
        }
        // 改约时间
        revisionTimeButton?.clickWithTrigger(600L) {
            dismiss()
            val time = System.currentTimeMillis()
            // Confirmation is asked only when more time has passed since last_update_time than
            // expiry_time, which defaults to 86400000 ms. A null last_update_time counts as 0, so
            // the elapsed time is the whole current epoch time and, with the default expiry, the
            // prompt appears. Otherwise code 1 goes straight to callback.
            if (time - (orderListData.last_update_time ?: 0L) > (orderListData.expiry_time ?: 86400000L)) {
                MessageDialog(context).showMessage(
                    message = context.getString(R.string.change_notExpired_package),
                    titleContent = context.getString(R.string.text_notice),
                    leftContent = context.getString(R.string.cancel),
                    rightContent = context.getString(R.string.text_OK),
                    leftClick = {
                        //暂不处理
                    },
                    rightClick = {callback.invoke(1, orderListData)}
                )
            } else {
                callback.invoke(1, orderListData)
            }
        }

        // 修改包裹信息
        updateParcelMsgButton?.clickWithTrigger(600L) {
            // This sheet closes before the confirmation opens. Code 1 (the callers' update) is sent only on OK, and
            // cancel sends nothing.
            dismiss()
            MessageDialog(context).showMessage(
                message = context.getString(R.string.change_package_title),
                titleContent = context.getString(R.string.text_notice),
                leftContent = context.getString(R.string.cancel),
                rightContent = context.getString(R.string.text_OK),
                leftClick = {
                    //暂不处理
                },
                rightClick = { callback.invoke(1, orderListData) }
            )
        }

        show()
        setContentView(view)
    }

    override fun show() {
        // Window attributes are set before super.show(). Gravity is bottom, width -1 (match
        // parent) and height -2 (wrap content), with a transparent background and no decor
        // padding, so the sheet spans the screen edge to edge.
        val attributes = window?.attributes
        attributes?.gravity = Gravity.BOTTOM
        attributes?.width = -1
        attributes?.height = -2
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setAttributes(attributes)
        super.show()
    }
}
