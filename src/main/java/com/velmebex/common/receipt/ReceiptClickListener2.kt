/*
 * A single click listener that picks its behaviour from mode and casts data and second to the
 * types that mode expects. A wrong pairing therefore fails with ClassCastException only when the
 * view is clicked. Several modes delegate to static handlers on the owning class. Others resolve
 * the clicked row with getItemAtPosition against the owner's list and act on it only when the
 * result is non-null. Mode values with no branch, such as 7 and 11, do nothing.
 */
package com.velmebex.common.receipt

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.bluetooth.BluetoothDevice
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog.Builder
import androidx.appcompat.widget.AppCompatEditText
import config.ConfigManager
import com.velmebex.common.adapter.MultiClickListener
import com.velmebex.common.advertisement.OnClickDispatcher
import com.velmebex.core.app.DialogActionListener
import com.velmebex.core.app.ExpressApplication
import com.velmebex.creditpay.home.CreditPayHomeFragment
import com.velmebex.creditpay.repayment.FormTextWatcher
import com.velmebex.enterpriseuser.record.CancelReasonFragment
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.enterpriseuser.record.adapter.OrderListAdapter
import com.velmebex.enterpriseuser.record.adapter.ParcelListAdapter
import com.velmebex.enterpriseuser.record.adapter.SendToMeAdapter
import com.velmebex.express.R
import com.velmebex.express.address.AddressListFragment
import com.velmebex.express.address.adapter.AddressItemViewHolder
import com.velmebex.express.address.adapter.AddressListAdapter
import com.velmebex.express.address.adapter.AddressViewHolder
import com.velmebex.express.address.adapter.WithOperationAddressListAdapter
import com.velmebex.express.address_lib.QueryAddressListAdapter
import com.velmebex.express.freight.PromotionDialog
import com.velmebex.express.order.BlueToothDeviceListDialogActivity
import com.velmebex.express.order.OrderViewHolder
import com.velmebex.express.problematic.ProblematicInfoFragment
import com.velmebex.express.problematic.ProblematicParcelDetailFragment
import com.velmebex.express.receipt.data.ReceiptItemData
import com.velmebex.express.record.data.ParcelInfoData
import com.velmebex.express.user.api.common.AddressData
import com.velmebex.express.utils.getItemAtPosition
import com.velmebex.identity.certification.ClickActionListener
import com.velmebex.identity.certification.IdCardFragment
import com.velmebex.widget.addorsub.NewNumberAddSubView
import com.velmebex.widget.dialog.CenterDialog
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

class ReceiptClickListener2(val mode : Int, val data: Any, val second: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            1 -> {
                data as Activity
                second as ExpressApplication
                val builder = Builder(data)
                builder.setTitle("Please select a server")
                // The entry whose index matches envName gets a leading asterisk; for example,
                // envName "1" gives "*Development ". Each label keeps a trailing space.
                val items = arrayOf("${if ("0" == ExpressApplication.envName) "*" else ""}Online ",
                    "${if ("1" == ExpressApplication.envName) "*" else ""}Development ",
                    "${if ("2" == ExpressApplication.envName) "*" else ""}Training ")
                // The chosen index goes to DialogActionListener together with the application
                // object.
                builder.setItems(items,DialogActionListener(second, 0))
                builder.create().show()
            }
            2 -> {
                data as AlertDialog
                second as CreditPayHomeFragment
                // The flag is stored before the dialog closes. The settings Intent targets the
                // fixed package name given here, not the running context's package.
                ConfigManager.put("notification_enable","1")
                data.dismiss()
                second.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", "com.velmebex.express", null)))
            }
            3 -> {
                data as CancelReasonFragment.CancelReasonAdapter
                second as CancelReasonFragment
                CancelReasonFragment.onConfirmClicked(data,second, view)
            }
            4 -> {
               data as OrderListAdapter
               second as OrderListData
               OrderListAdapter.onParcelCancelClick(data,second, view)
            }
            5 -> {
                data as ParcelListAdapter
                second as OrderListData
                ParcelListAdapter.onParcelCancelClick(data,second, view)
            }
            6 -> {
                data as SendToMeAdapter
                second as OrderListData
                SendToMeAdapter.onReminderParcelClick(data,second, view)
            }
            8 -> {
                data as AddressViewHolder
                second as AddressListAdapter
                // Nothing happens when the lookup yields null or when the adapter has no
                // actionListener.
                val item = data.getItemAtPosition(second.addressList) as AddressData?
                item?.let {
                    val listener = second.actionListener
                    if (listener != null) {
                        val fragment = listener.fragment
                        val activity = AddressListFragment.hostActivity(fragment)
                        val intent = Intent()
                        intent.putExtra("address_data", it)
                        // Returns the address to the caller as RESULT_OK with the address_data
                        // extra, then finishes the same host activity.
                        activity.setResult(Activity.RESULT_OK, intent)
                        AddressListFragment.hostActivity(fragment).finish()
                    }
                }


            }
            9 -> {
                data as AddressItemViewHolder
                second as WithOperationAddressListAdapter
                val item = data.getItemAtPosition(second.addressList) as AddressData?
                item?.let {
                    // The clicked view and the address go to the adapter's listener, which decides
                    // the action.
                    second.listener.onAddressAction(view, it)
                }
            }
            10 -> {
                data as QueryAddressListAdapter.AddressViewHolder
                second as QueryAddressListAdapter
                QueryAddressListAdapter.AddressViewHolder.handleItemClick(data, second, view)
            }
            12 -> {
                data as OrderViewHolder
                second as BlueToothDeviceListDialogActivity
                // A null device or a null onDeviceSelected callback makes the click do nothing.
                val item = data.getItemAtPosition(second.deviceList) as BluetoothDevice?
                item?.let {
                    second.onDeviceSelected?.invoke(item)
                }
            }
            13 -> {
                data as ProblematicParcelDetailFragment
                second as ParcelInfoData
                // The new fragment receives the parcel from second and the problematic item from
                // the detail fragment before it is pushed with start.
                val fragment = ProblematicInfoFragment()
                fragment.parcelInfo = second
                fragment.problematicItem = data.problematicParcelInfo
                data.start(fragment)
            }
            14 -> {
                data as IdCardFragment
                second as String
                // If the fragment has no context, the click shows nothing.
                data.context?.let { context: Context ->
                    val reasonDialog = Ref.ObjectRef<Dialog>()
                    val reasonBuilder = Builder(context)
                    val reasonView: View = LayoutInflater.from(data.activity).inflate(R.layout.error_reason_layout, null)
                    val errorHintTextView = (reasonView.findViewById<View>(
                        R.id.tvHint)
                            ) as TextView?
                    errorHintTextView!!.text = second
                    reasonView.findViewById<View>(R.id.tvConfirm)
                        .setOnClickListener(ClickActionListener(reasonDialog,9))
                    reasonBuilder.setView(reasonView)
                    reasonDialog.element = reasonBuilder.show()
                }
            }
        }
    }

}
