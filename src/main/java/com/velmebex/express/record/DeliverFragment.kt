/*
 * Shows a parcel's details. getLayoutView inflates the layout, checks that each required child
 * exists and builds the PreviewBinding; onViewPrepared then uses that binding to set up the title
 * bar and, when an orderID argument is present, starts the network load. The binding is lateinit
 * and is only assigned in getLayoutView, so that method must run before onViewPrepared. getNetData
 * shows a loading dialog and hands it, with the id, to a coroutine block tied to the fragment's
 * lifecycle. The back button goes through FragmentNavClickListener kind 0 to goBack, which pops to
 * the previous fragment or finishes the activity.
 */
package com.velmebex.express.record

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.velmebex.express.R
import com.velmebex.widget.contacts.NewContactsView
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.widget.titlebar.TitleBar
import ah.PreviewBinding
import app.imaging.BindingUtils
import app.dialog.LoadingDialog
import com.velmebex.core.fragment.BaseFragment
/**
 * Parcel detail page.
 */
class DeliverFragment : BaseFragment() {

    lateinit var binding: PreviewBinding

    override fun getLayoutView(): View {
        // Inflated without a parent and not attached, so the returned root is the view the
        // fragment uses.
        val view = layoutInflater.inflate(R.layout.fragment_deliver, null, false)
        // id of the view being looked up, reported when it is missing
        var id = R.id.agreement
        // Children are checked in a fixed order, and id is advanced before each lookup, so a
        // failure reports the first view that is missing. agreement, agreementCheck, deliverTime
        // and insuredView are only checked for presence; they are not stored in the binding.
        if (BindingUtils.findChildView<TextView>(R.id.agreement, view) != null) {
            id = R.id.agreementCheck
            if (BindingUtils.findChildView<CheckBox>(R.id.agreementCheck, view) != null) {
                id = R.id.deliverContact
                val deliverContact = BindingUtils.findChildView<NewContactsView>(R.id.deliverContact, view)
                if (deliverContact != null) {
                    id = R.id.deliverTime
                    if (BindingUtils.findChildView<UserTabView>(R.id.deliverTime, view) != null) {
                        id = R.id.insuredView
                        if (BindingUtils.findChildView<UserTabView>(R.id.insuredView, view) != null) {
                            id = R.id.llAgreement
                            val llAgreement = BindingUtils.findChildView<LinearLayout>(R.id.llAgreement, view)
                            if (llAgreement != null) {
                                id = R.id.materialView
                                val materialView = BindingUtils.findChildView<UserTabView>(R.id.materialView, view)
                                if (materialView != null) {
                                    id = R.id.receiverContact
                                    val receiverContact =
                                        BindingUtils.findChildView<NewContactsView>(R.id.receiverContact, view)
                                    if (receiverContact != null) {
                                        id = R.id.remarksView
                                        val remarksView = BindingUtils.findChildView<UserTabView>(R.id.remarksView, view)
                                        if (remarksView != null) {
                                            id = R.id.submitOrder
                                            val submitOrder = BindingUtils.findChildView<Button>(R.id.submitOrder, view)
                                            if (submitOrder != null) {
                                                id = R.id.svInfo
                                                val svInfo = BindingUtils.findChildView<ScrollView>(R.id.svInfo, view)
                                                if (svInfo != null) {
                                                    id = R.id.titleBar
                                                    val titleBar = BindingUtils.findChildView<TitleBar>(R.id.titleBar, view)
                                                    if (titleBar != null) {
                                                        id = R.id.tvTotalPrice
                                                        val tvTotalPrice =
                                                            BindingUtils.findChildView<TextView>(R.id.tvTotalPrice, view)
                                                        if (tvTotalPrice != null) {
                                                            id = R.id.typeAndWeight
                                                            val typeAndWeight = BindingUtils.findChildView<UserTabView>(
                                                                R.id.typeAndWeight,
                                                                view
                                                            )
                                                            if (typeAndWeight != null) {
                                                                // Reached only when all fourteen lookups succeed;
                                                                // the cast throws ClassCastException if the layout
                                                                // root is not a LinearLayout.
                                                                val root = view as LinearLayout
                                                                binding = PreviewBinding(
                                                                    root, deliverContact, llAgreement, materialView,
                                                                    receiverContact, remarksView, submitOrder, svInfo,
                                                                    titleBar, tvTotalPrice, typeAndWeight
                                                                )
                                                                return root
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here. getResourceName gives the full
        // package:type/entry form, so a missing remarksView yields a message ending in
        // id/remarksView.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * launchWhenCreated runs the block only while the fragment's lifecycle is at least CREATED and
     * suspends it otherwise.
     */
    fun getNetData(id: String) {
        val dialog = LoadingDialog(_mActivity)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // The block receives the id, the dialog and this fragment, and it is cancelled along with
        // lifecycleScope when the fragment is destroyed.
        lifecycleScope.launchWhenCreated(`CDisplayFragment$getNetData$1`(id, dialog, this, null))
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // The details scroll view starts hidden, so without an orderID this method never makes
            // it visible.
            svInfo.visibility = View.GONE
            titleBar.back.visibility = View.VISIBLE
            titleBar.tvTitle.text = getString(R.string.parcelDetial)
            titleBar.back.setOnClickListener(FragmentNavClickListener(this@DeliverFragment, 0))
            // If there are no arguments or no orderID key, the load is skipped entirely.
            arguments?.getString("orderID")?.let { id ->
                getNetData(id)
            }
        }
    }

    companion object {
        @JvmStatic
        fun goBack(fragment: DeliverFragment) {
            if (fragment.preFragment != null) {
                fragment.pop()
                // Without this return, the activity would also be finished after popping.
                return
            }
            fragment._mActivity.finish()
        }
    }
}
