/*
 * Shows a bottom-anchored dialog with a wheel of strings copied from the given list, and reports
 * the chosen index to a SelectListener when the user confirms. Construction inflates the layout,
 * wires both buttons and the wheel adapter, sets the window to full width at the bottom, and shows
 * the dialog at once. The caller only has to construct it. The wheel's selection listener keeps
 * selectIndex current, and confirm passes that index on.
 */
package com.velmebex.common.invoice

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.velmebex.creditpay.utils.clickWithTrigger
import com.velmebex.express.R
import com.velmebex.express.databinding.DialogSelectItemLayoutStrBinding
import com.velmebex.widget.wheelview.WheelAdapter
import com.velmebex.widget.wheelview.WheelView

/**
 * mActivity is force-unwrapped when passed to Dialog, so a null activity throws during
 * construction.
 */
class MainSelectItemDialog @SuppressLint("InflateParams") constructor(
        private var imData: ArrayList<String>,
        private var mActivity: Activity?,
        private var listener: SelectListener,
        style: Int = R.style.bootom_dialog
) : Dialog(mActivity!!, style) {

    interface SelectListener {
        fun select(index: Int)
    }

    private val binding = DialogSelectItemLayoutStrBinding.inflate(layoutInflater)

    private var dsCancel: TextView? = binding.dsCancel  //取消
    private var dsConfirm: TextView? = binding.dsConfirm  //确定
    private var dsWheelItem: WheelView? = binding.dsWheelItem  //条目数据

    /**
     * Starts at 0, so confirming without scrolling reports the first item.
     */
    private var selectIndex = 0 //当前选中的index
    private val mData: ArrayList<String> = ArrayList()

    init {
        mData.clear()
        mData.addAll(imData)
        initListeners()
        setContentView(binding.root)
        val lp = window?.attributes
        lp?.gravity = Gravity.BOTTOM
        window?.decorView?.setPadding(0, 0, 0, 0)
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp?.windowAnimations = R.style.BottomInAndOutStyle
        window?.attributes = lp
        show()
    }

    private fun initListeners() {
        dsCancel?.clickWithTrigger {
            dismiss()
        }

        dsConfirm?.clickWithTrigger {
            listener.select(selectIndex)
            dismiss()
        }

        // The adapter reads mData, the copy made in init, so later changes to imData don't reach
        // the wheel.
        dsWheelItem?.adapter = object : WheelAdapter<Any> {
            override fun getItem(index: Int): Any {
                return mData[index]
            }

            override fun getItemsCount(): Int {
                return mData.size
            }

            override fun indexOf(o: Any): Int {
                return mData.indexOf(o)
            }
        }
        // 设置条目被选择的监听
        dsWheelItem?.setOnItemSelectedListener { index, _ ->
            selectIndex = index
        }
    }

    /**
     * Disabling outside touches and back press leaves the two buttons as the only way to close the
     * dialog.
     */
    override fun show() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        super.show()
    }
}
