/*
 * Shows a courier screen built from fragment arguments: the courier's name, expected visit time, a
 * phone icon and a list of tips. The binding is created in getLayoutView, and onViewPrepared then
 * fills it and wires the clicks through FillClickListener2 codes 0 (back), 1 (record list) and 2
 * (dial). Courier fields are read only when "haveCourier" is true and "courier_data" is present.
 * The parsed courier is stored in the fragment so the dial listener can read its mobile number
 * later.
 */
package com.velmebex.enterpriseuser.fill

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.velmebex.enterpriseuser.record.RecordListIndexFragment
import com.velmebex.enterpriseuser.task.CourierData
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import navigation.ActivityNavigator
import app.binding.SuccessBinding
import com.velmebex.core.fragment.BaseFragment
class CourierFillFragment : BaseFragment() {
    /**
     * Read by FillClickListener2 code 2 for the mobile number; stays null when no courier
     * arguments were passed.
     */
    var courier: CourierData? = null
    var receiptAdapter: CourierTipsAdapter? = null
    /**
     * Assigned in getLayoutView; onViewPrepared reads it, so reaching that method first would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var binding: SuccessBinding

    fun close() {
        _mActivity.finish()
    }

    fun openRecordList() {
        val className = RecordListIndexFragment::class.java.canonicalName

        // The shell activity gets the fragment's canonical class name under "fragment_class_name"
        // and hosts RecordListIndexFragment from it.
        val pairs = arrayOf(Pair("fragment_class_name", className))
        ActivityNavigator.startActivity(requireActivity(), UserShellActivity::class.java, pairs)
        // Finishing this activity means back from the record list does not return here.
        _mActivity.finish()
    }

    override fun getLayoutView(): View {
        binding = SuccessBinding.inflate(layoutInflater)
        return binding.rootView
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        binding.titleBar.back.setOnClickListener(FillClickListener2(this, 0))
        binding.toDetail.setOnClickListener(FillClickListener2(this, 1))
        // Throws NullPointerException if the fragment was created without arguments.
        val args = arguments!!
        val isCourierLoaded = args.getBoolean("haveCourier", false)
        if (isCourierLoaded) {
            arguments?.getSerializable("courier_data")?.let {
                val courierData = it as CourierData
                courier = courierData
                val haveNoti = getString(R.string.alreadyNotify)
                val notCome = getString(R.string.arrivePickup)

                // The package tip is hidden whenever the name is null or empty, whatever the visit
                // time holds.
                if (courierData?.name.isNullOrEmpty()) {
                    binding.packageInfoTip.visibility = View.GONE
                }
                binding.courierName.text = courierData.name
                binding.phoneIcon.setOnClickListener(FillClickListener2(this, 2))

                binding.expectedVisitTime.text = courierData.timeout_at_text
                if (courierData?.name.isNullOrEmpty() && courierData?.timeout_at_text.isNullOrEmpty()) {
                    binding.packageInfoTip.visibility = View.GONE
                }

                binding.tipsInfoList.layoutManager = LinearLayoutManager(context)
                receiptAdapter = CourierTipsAdapter(this)
                binding.tipsInfoList.adapter = receiptAdapter
                val data: List<String>? = courierData.tips_list
                if (data != null) {
                    // An empty tips list is mapped to null, so the adapter is updated only with a
                    // non-empty list and otherwise keeps its initial contents.
                    val list = when (data.isNotEmpty()) {
                        true -> data
                        false -> null
                    }
                    if (list != null) {
                        val receiptAdapter = receiptAdapter ?: return
                        receiptAdapter.updateData(list)
                    }
                }
            }
            return
        }
    }
}
