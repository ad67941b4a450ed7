/*
 * Shows a form for changing a parcel's receiver name, phones and address, and sends it to the
 * server. getLayoutView inflates the layout, checks it and binds it. onViewPrepared prefills the
 * fields from parcelInfo and wires up the watchers and listeners. ProblematicClickListener
 * validates the form before calling submit, which builds the request and posts it through
 * saveToAddress under a blocking loading dialog. The caller must set problematicItem and
 * parcelInfo before the view is prepared.
 */
package com.velmebex.express.problematic

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import com.velmebex.express.databinding.ProblematicInfoDetailBinding
import com.velmebex.common.CommonHelper
import com.velmebex.express.R
import com.velmebex.express.record.data.ParcelInfoData
import com.velmebex.problem.shipment.api.data.ChangeInfoBody
import com.velmebex.problem.shipment.api.data.ProblematicItem
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.widget.titlebar.TitleBar
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.LoadingDialog
import app.binding.RetrofitBuilder
import app.net.util.NetClientUtils
import app.velsarex.ProblematicApi
import androidx.emoji2.font.TextJoiner
import com.velmebex.core.net.extensions.awaitFlashResponse
import org.jetbrains.anko.support.v4.toast

/**
 * 问题件改约
 */
@AndroidEntryPoint
class ProblematicInfoFragment : ProblematicBaseFragment() {

    /**
     * Assigned only in getLayoutView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProblematicInfoDetailBinding
    /**
     * Must carry pno and customer_diff_id by the time submit runs, or the !! checks throw.
     */
    var problematicItem: ProblematicItem? = null
    /**
     * Read in onViewPrepared to prefill the fields. If it is still null then, the form starts
     * empty and no text watchers are added.
     */
    var parcelInfo:ParcelInfoData? = null

    override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.problematic_info_detail, null)
        // id of the first required view that is missing, for the error message
        var missingId = R.id.addressInput
        // Each lookup first records its id, so a failed lookup leaves run with missingId naming
        // the absent view. Only a complete match reaches the binding and the return.
        run {
            val addressInput = view.findViewById<AppCompatEditText>(R.id.addressInput) ?: return@run
            missingId = R.id.addressZoneSelector
            val addressZoneSelector = view.findViewById<UserTabView>(R.id.addressZoneSelector) ?: return@run
            missingId = R.id.cod
            view.findViewById<AppCompatEditText>(R.id.cod) ?: return@run
            missingId = R.id.confirm
            val confirm = view.findViewById<Button>(R.id.confirm) ?: return@run
            missingId = R.id.nameInput
            val nameInput = view.findViewById<AppCompatEditText>(R.id.nameInput) ?: return@run
            missingId = R.id.numberInput
            val numberInput = view.findViewById<AppCompatEditText>(R.id.numberInput) ?: return@run
            missingId = R.id.numberInput2
            val numberInput2 = view.findViewById<AppCompatEditText>(R.id.numberInput2) ?: return@run
            missingId = R.id.titleBar
            val titleBar = view.findViewById<TitleBar>(R.id.titleBar) ?: return@run
            // The layout's root must be a LinearLayout, or this cast throws.
            val root = view as LinearLayout
            this.binding = ProblematicInfoDetailBinding.bind(root)
            return root
        }
        // Reached only when a view is missing. For example, with numberInput2 absent, the message
        // carries its resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Back goes through the title bar's back button, whose listener pops this fragment, and the
     * event is always reported as consumed.
     */
    override fun onBackPressedSupport(): Boolean {
        (binding.titleBar as TitleBar).back.callOnClick()
        return true
    }

    override fun onViewPrepared(view: View, bundle: Bundle?) {
        // Without arguments, the title, hint and prefill are skipped, but the back and confirm
        // listeners below are still set.
        if (getArguments() != null) {
            val title = requireArguments().getString("title")
            title?.let { (binding.titleBar as TitleBar).tvTitle.text = it }
            (binding.numberInput2 as AppCompatEditText).hint =  (getString(R.string.phone)+"2")
            // Prefill happens only if parcelInfo is already set. The zone selector shows district,
            // city, province and postal code separated by tabs, and it is disabled so the zone
            // cannot be changed here.
            if (parcelInfo != null) {
                (binding.nameInput as AppCompatEditText).setText(parcelInfo!!.dst_name)
                (binding.numberInput as AppCompatEditText).setText(parcelInfo!!.dst_phone)
                (binding.addressZoneSelector as UserTabView).tvName.setTextColor(resources.getColor(R.color.color_3130))
                (binding.addressZoneSelector as UserTabView).tvName.text =
                    CommonHelper.concatStrings(
                        parcelInfo!!.dst_district_name,
                        "\t",
                        parcelInfo!!.dst_city_name,
                        "\t",
                        parcelInfo!!.dst_province_name
                    ).append("\t").append(parcelInfo!!.dst_postal_code).toString()
                (binding.addressZoneSelector as UserTabView).isEnabled = false
                (binding.addressInput as AppCompatEditText).setText(parcelInfo!!.dst_detail_address)
                (binding.nameInput as AppCompatEditText).addTextChangedListener(ProblematicTextWatcher(this, 0))
                (binding.numberInput as AppCompatEditText).addTextChangedListener(ProblematicTextWatcher(this, 1))
                (binding.addressInput as AppCompatEditText).addTextChangedListener(ProblematicTextWatcher(this, 2))
            }
        }
        (binding.titleBar as TitleBar).back.setOnClickListener(ProblematicClickListener(this, 0))
        (binding.confirm as Button).setOnClickListener(ProblematicClickListener(this, 1))
    }


    /**
     * 更新按钮状态
    */
    fun updateConfirmButton(show: Boolean, v: AppCompatEditText) {
        // An empty field is marked selected. The single confirm button follows whichever field was
        // edited last.
        v.isSelected = !show
        (binding.confirm as Button).isEnabled = show
    }

    /**
     * 提交
     */
    fun submit() {
        // Each field is trimmed, and null text becomes an empty string.
        val name = (binding.nameInput as AppCompatEditText).text?.trim()?.toString().let { it ?: "" }
        val cell = (binding.numberInput as AppCompatEditText).text?.trim()?.toString().let { it ?: "" }
        val cell2 = (binding.numberInput2 as AppCompatEditText).text?.trim()?.toString().let { it ?: "" }
        val address = (binding.addressInput as AppCompatEditText).text?.trim()?.toString().let { it ?: "" }
        // Throws NullPointerException when problematicItem or either of its ids is null, before
        // any dialog is shown.
        val body = ChangeInfoBody(
            name, cell, cell2, address, problematicItem?.pno!!,
            problematicItem?.customer_diff_id!!
        )
        val loading = LoadingDialog(_mActivity)
        // The user cannot dismiss the dialog; only saveToAddress closes it.
        loading.setCancelable(false)
        loading.show()

        // The request starts once the lifecycle is at least CREATED and ends with the fragment's
        // lifecycle scope.
        lifecycleScope.launchWhenCreated {
            saveToAddress(body,loading,this@ProblematicInfoFragment)
        }
    }

    /**
     * Sends the changed receiver details; the dialog closes on every result. On code 1 both list
     * tabs are flagged for refresh and the activity closes, as the detail screen's status change.
     */
    private suspend fun saveToAddress(body: ChangeInfoBody, loading: LoadingDialog, fragment: ProblematicInfoFragment) {
        val business = RetrofitBuilder(5)
        business.client = NetClientUtils.getClient()
        val response = TextJoiner.createService(business, ProblematicApi::class.java)
            .modifyPackageInformation(body)
            .awaitFlashResponse()
        loading.dismiss()
        // On a null response or any other code, nothing happens beyond closing the dialog, and the
        // form stays open for another try.
        if (response != null && response.code == 1) {
            fragment.toast(getString(R.string.commit_success))
            ProblematicListFragment.needRefreshPending = true
            ProblematicListFragment.needRefreshSolved = true
            _mActivity.finish()
        }
    }
}
