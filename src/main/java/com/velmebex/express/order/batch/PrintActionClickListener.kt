/*
 * Routes clicks on a batch print screen by the action code fixed at construction. Each listed code
 * maps to one branch that confirms, validates, navigates or restarts printing. Any code not listed
 * opens sender address selection, and confirmations go to separate alert handler classes.
 */
package com.velmebex.express.order.batch

import android.text.TextUtils
import android.view.View
import com.velmebex.common.call.CallCourierFragment
import com.velmebex.common.CommonHelper
import com.velmebex.express.R
import com.velmebex.express.address.AddressCacheUtils
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.configuration.data.BatchCompData
import com.velmebex.express.user.api.common.AddressData
import navigation.ActivityNavigator
import org.jetbrains.anko.alert
import org.jetbrains.anko.support.v4.toast

class PrintActionClickListener(
    private val fragment: BaseBatchPrintFragment,
    private val action: Int
): View.OnClickListener {
  override fun onClick(view: View) {
    when (action) {
      // Code 3 is the print button; its selected state marks printing as running, so a click asks
      // to cancel instead of starting again.
      3 -> {
        val printing: Boolean = fragment.binding.printActionButton.isSelected
        if (printing) {
          val string = fragment.getString(R.string.confirm_cancel_print_)
          fragment.requireActivity().alert(string, "", ResetAlertDialog(fragment)).show().setCanceledOnTouchOutside(false)
          return
        }
        // Every COD order needs its item details before printing
        for (batchComp: BatchCompData in fragment.orderList) {
          // An order counts as COD when its cod text is non-empty. The first COD order with a null
          // or empty item list stops the whole print with a toast.
          if (!TextUtils.isEmpty(batchComp.batchData?.data?.cod)) {
            val value = batchComp.batchData?.data?.order_item_info_list
            if (value == null || value.isEmpty()) {
              fragment.toast(R.string.please_input_item_detail)
              return
            }
          }
        }
        fragment.beforePrintCheck()
        return
      }
      // Code 2 always asks for confirmation and does not check the button state.
      2 -> {
        val string = fragment.getString(R.string.confirm_cancel_print_)
        fragment.requireActivity().alert(string, "", ConfirmResetAlert(fragment)).show()
        return
      }
      1 -> {
        // Code 1 fills the sender from the cached default address when none is chosen; if the
        // cache is empty too, an alert asks for one.
        if (fragment.selectedAddress == null) {
          val info: AddressData? = AddressCacheUtils.getSrcDefaultAddress()
          if (info != null) {
            fragment.binding.deliveryContactView.setContactInfo(info.name, info.phone, CommonHelper.concatStrings(CommonHelper.concatStrings(info.detail_address, "\n", info.district_name, " ", info.city_name).toString(), " ", info.province_name, " ", info.postal_code).toString())
          }
          fragment.selectedAddress = info
        }
        if (fragment.selectedAddress == null) {
          fragment.requireActivity().alert(SenderAddressAlert(fragment)).show()
          return
        }
        // The next screen gets the order list and chosen address, and takes the first order as
        // current when the list is not empty.
        val batchFragment = BatchFragment()
        batchFragment.batchList = fragment.orderList
        batchFragment.primaryAddress = fragment.selectedAddress
        batchFragment.rateOrderSent = true
        if (!fragment.orderList.isEmpty()) {
          batchFragment.batchComp = batchFragment.batchList[0] as BatchCompData
        }
        val address = fragment.selectedAddress
        if (address != null) {
          address.province_code
          address.city_code
          address.district_code
        }
        // The batch screen's result returns under request code 121.
        fragment.startForResult(batchFragment, 121)
        return
      }
      // Code 0 warns that the entered information will be cleared before leaving.
      0 -> {
        val string = fragment.getString(R.string.will_clear_the_information_after_return_confirm_return)
        fragment.requireActivity().alert(string, "", FinishActivityAlert(fragment)).show()
        return
      }
      4 -> {
        ActivityNavigator.startActivity(fragment.requireActivity(), UserShellActivity::class.java, Pair("fragment_class_name", CallCourierFragment::class.java.canonicalName))
        return
      }
      5 -> {
        // Code 5 resets the print status to INIT and then replays a click on the print action
        // button.
        fragment.setPrintStatus(BaseBatchPrintFragment.PrintOrderStatus.INIT, null)
        fragment.binding.printActionButton.callOnClick()
        return
      }
      6 -> {
        // Code 6 runs the pre-print check directly, without the COD item check that code 3 does.
        fragment.beforePrintCheck()
        return
      }
      else -> {
        fragment.selectDeliverAddress()
        return
      }
    }
  }
}
