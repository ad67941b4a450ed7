/*
 * Shows a confirmation screen after a request is filled. Its back arrow pops the screen, and its
 * detail link opens the record list in a new shell activity before popping. When the arguments
 * flag a courier, the screen reads a serialized CourierData and shows the courier name and
 * expected visit time. It also offers a dial action for the courier's mobile and fills a numbered
 * tip list in which key phrases are bolded. Views are reached through the extension getters at the
 * end, so they work only while the fragment's view exists.
 */
package com.velmebex.enterpriseuser.fill

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velmebex.express.adapter.BaseAdapter
import com.velmebex.express.adapter.BaseViewHolder
import com.velmebex.core.fragment.ExpressFragment
import com.velmebex.enterpriseuser.record.RecordListIndexFragment
import com.velmebex.enterpriseuser.task.CourierData
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity

import com.velmebex.widget.titlebar.TitleBar

import org.jetbrains.anko.internals.AnkoInternals

class SuccessFragment : ExpressFragment() {

    /**
     * Set only when a CourierData arrives in the arguments. The dial button reads it at click
     * time.
     */
    var courier: CourierData? = null

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        titleBar.back.setOnClickListener {
            _mActivity.onBackPressed()
        }
        toDetial.setOnClickListener {
            // Anko puts each pair into the intent's extras, so the shell activity receives the
            // fragment's canonical class name under "fragment_class_name".
            AnkoInternals.internalStartActivity(
                requireActivity(),
                UserShellActivity::class.java,
                arrayOf("fragment_class_name" to RecordListIndexFragment::class.java.canonicalName)
            )
            // Runs right after the launch, so this screen is popped rather than left under the
            // record list.
            _mActivity.onBackPressed()
        }
        // This needs arguments; `!!` throws a NullPointerException if the fragment was created
        // without a bundle.
        val haveCourier = arguments!!.getBoolean("haveCourier", false)
        if (haveCourier) {
            // If courier_data is missing, the method returns here and the panel and tip list stay
            // unfilled. The two listeners above are already set by then. A value of another type
            // fails the cast with an exception.
            val data = arguments?.getSerializable("courier_data") as CourierData? ?: return
            courier = data
            val alreadyNotify = getString(R.string.alreadyNotify)
            val arrivePickup = getString(R.string.arrivePickup)

            // An empty or null courier name hides the whole package info panel, whatever the visit
            // time is.
            if (data.name.isNullOrEmpty()) {
                cl_package_info_tip.visibility = View.GONE
            }
            tv_courier.text = data.name
            tv_phone.setOnClickListener {
                // A null mobile becomes an empty string, so the dialer opens on a bare "tel:" with
                // no number.
                toCallPage(courier?.mobile ?: "")
            }

            expected_visit_time.text = data.timeout_at_text
            if (data.name.isNullOrEmpty() && data.timeout_at_text.isNullOrEmpty()) {
                cl_package_info_tip.visibility = View.GONE
            }
            tips_info_content.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            mAdapter = object : BaseAdapter<String>(R.layout.item_tips) {

                // Numbers each tip and bolds the key phrases of the first two tips
                override fun fillData(holder: BaseViewHolder, position: Int, data: String) {
                    // Numbering is 1-based. For example, position 0 with data "Keep your phone on"
                    // becomes "1.Keep your phone on".
                    val tipsStr = "${position + 1}.$data"
                    val tipsStrSpan = SpannableString(tipsStr)
                    when (position) {
                        0 -> {
                            if (tipsStr.indexOf(resources.getString(R.string.tips_bold1)) >= 0) {
                                // Bolds only the first occurrence, from indexOf to indexOf plus
                                // the phrase length. EXCLUSIVE_EXCLUSIVE keeps text added at
                                // either edge unbolded.
                                tipsStrSpan.setSpan(StyleSpan(Typeface.BOLD), tipsStr.indexOf(resources.getString(R.string.tips_bold1)), tipsStr.indexOf(resources.getString(R.string.tips_bold1)) + resources.getString(R.string.tips_bold1).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            if (tipsStr.indexOf(resources.getString(R.string.tips_bold2)) >= 0) {
                                tipsStrSpan.setSpan(StyleSpan(Typeface.BOLD), tipsStr.indexOf(resources.getString(R.string.tips_bold2)), tipsStr.indexOf(resources.getString(R.string.tips_bold2)) + resources.getString(R.string.tips_bold2).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                        1 -> {
                            // These two checks bold the first and last occurrence of the phrase.
                            // If it appears once, both spans cover the same range. Any occurrences
                            // in between stay plain.
                            if (tipsStr.indexOf(resources.getString(R.string.orderRecordHint)) >= 0) {
                                tipsStrSpan.setSpan(StyleSpan(Typeface.BOLD), tipsStr.indexOf(resources.getString(R.string.orderRecordHint)), tipsStr.indexOf(resources.getString(R.string.orderRecordHint)) + resources.getString(R.string.orderRecordHint).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            if (tipsStr.lastIndexOf(resources.getString(R.string.orderRecordHint)) >= 0) {
                                tipsStrSpan.setSpan(StyleSpan(Typeface.BOLD), tipsStr.lastIndexOf(resources.getString(R.string.orderRecordHint)), tipsStr.lastIndexOf(resources.getString(R.string.orderRecordHint)) + resources.getString(R.string.orderRecordHint).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            if (tipsStr.indexOf(resources.getString(R.string.tips_bold4)) >= 0) {
                                tipsStrSpan.setSpan(StyleSpan(Typeface.BOLD), tipsStr.indexOf(resources.getString(R.string.tips_bold4)), tipsStr.indexOf(resources.getString(R.string.tips_bold4)) + resources.getString(R.string.tips_bold4).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }

                            if (tipsStr.indexOf(resources.getString(R.string.evaluate_courier)) >= 0) {
                                tipsStrSpan.setSpan(StyleSpan(Typeface.BOLD), tipsStr.indexOf(resources.getString(R.string.evaluate_courier)), tipsStr.indexOf(resources.getString(R.string.evaluate_courier)) + resources.getString(R.string.evaluate_courier).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                        else -> {
                        }
                    }
                    (holder.findView(R.id.tv_tips) as TextView).text = tipsStrSpan
                }
            }
            tips_info_content.adapter = mAdapter
            // A null or empty tip list skips updateData, so the adapter keeps no items.
            data.tips_list?.takeIf { it.isNotEmpty() }?.let { mAdapter?.updateData(it) }
        }
    }

    /**
     * Stays null unless the courier branch of onViewPrepared builds it.
     */
    var mAdapter : BaseAdapter<String>? =null

    fun toCallPage(mobile: String) {

        // ACTION_DIAL only fills in the number in the dialer; it places no call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mobile"))

        // Starts the dialer in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_success
    }
}

// The views of fragment_success, looked up by id (the kotlinx.android.synthetic names the code reads).
private val SuccessFragment.titleBar get() = requireView().findViewById<TitleBar>(R.id.titleBar)
/**
 * Each access repeats the findViewById lookup. requireView throws IllegalStateException before the
 * view is created or after it is destroyed.
 */
private val SuccessFragment.toDetial get() = requireView().findViewById<TextView>(R.id.toDetial)
private val SuccessFragment.cl_package_info_tip get() = requireView().findViewById<View>(R.id.cl_package_info_tip)
private val SuccessFragment.tv_courier get() = requireView().findViewById<TextView>(R.id.tv_courier)
private val SuccessFragment.tv_phone get() = requireView().findViewById<View>(R.id.tv_phone)
private val SuccessFragment.expected_visit_time get() = requireView().findViewById<TextView>(R.id.expected_visit_time)
private val SuccessFragment.tips_info_content get() = requireView().findViewById<RecyclerView>(R.id.tips_info_content)
