/*
 * A contact row for the operation layout. After the base icon setup it looks up the edit and
 * delete actions, the two default-address check boxes, and the choose, operate and line views.
 */
package com.velmebex.widget.contacts

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.velmebex.express.R

/**
 * Built without attributes, so both icon ids stay unset: the type and right icons are hidden and
 * the name's left margin is zeroed.
 */
class WithOperationContactsView(context: Context):AdminContactsView(context) {
    lateinit var mContactEdit: TextView
    lateinit var mContactDelete: TextView
    lateinit var mDefaultReceiverAddress: CheckBox
    lateinit var mDefaultDeliverAddress: CheckBox
    lateinit var mChooseView:View
    lateinit var mOperateView:View
    lateinit var mLine1: View

    override fun updateIcons() {
        super.updateIcons()
        mContactEdit = findViewById(R.id.editAddress)
        mContactDelete = findViewById(R.id.deleteAddress)
        mDefaultReceiverAddress = findViewById(R.id.defaultReceiverAddress)
        mDefaultDeliverAddress = findViewById(R.id.defaultDeliverAddress)
        mChooseView = findViewById(R.id.llChoose)
        mOperateView = findViewById(R.id.llOperate)
        mLine1 =findViewById(R.id.line)
    }

    override fun getLayoutId(): Int = R.layout.with_operation_contacts_view_layout

}
