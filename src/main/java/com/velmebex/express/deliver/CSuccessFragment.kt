/*
 * Fills a result screen from the fragment's arguments, either with courier details and tips or
 * with a single notice line. getLayoutView inflates the binding, which onViewPrepared then needs
 * before it wires clicks and copies data into views. The courier read from the arguments feeds the
 * name, the expected visit time, the dial action and the tips list, whose first two rows get some
 * phrases set in bold. Both title actions close the host activity; the detail action first opens
 * RecordListFragment2 inside UserShellActivity.
 */
package com.velmebex.express.deliver

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.velmebex.common.adapter.BaseAdapter
import com.velmebex.common.adapter.BaseViewHolder2
import com.velmebex.enterpriseuser.task.CourierData
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.record.RecordListFragment2

import navigation.ActivityNavigator
import app.binding.SuccessBinding

import com.velmebex.core.fragment.BaseFragment
class CSuccessFragment : BaseFragment() {

    /**
     * Set only when the arguments carry haveCourier true and a non-null courier_data; the dial
     * listener reads it later.
     */
    private var courier: CourierData? = null
    /**
     * Created only in the courier branch, so it stays null when no courier is passed.
     */
    var mAdapter: BaseAdapter? = null
    /**
     * Assigned in getLayoutView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SuccessBinding
    override fun getLayoutView(): View? {
        binding = SuccessBinding.inflate(layoutInflater)
        return binding.rootView
    }


    override fun onViewPrepared(root: View?, savedInstanceState: Bundle?) {
        binding.titleBar.back.setOnClickListener {
            _mActivity.finish()
        }

        // Finishing right after the start means going back from the record list does not return to
        // this screen.
        binding.toDetail.setOnClickListener {
            ActivityNavigator.startActivity(
                requireActivity(),
                UserShellActivity::class.java,
                arrayOf(Pair("fragment_class_name", RecordListFragment2::class.java.canonicalName))
            )
            _mActivity.finish()
        }

        // Throws NullPointerException if the fragment was created without an arguments bundle.
        arguments!!.also {
            val haveCourier = it.getBoolean("haveCourier", false)
            if (haveCourier) {
                // With haveCourier true but no courier_data, nothing is filled in, and
                // notifyCourier keeps its layout text too.
                it.getSerializable("courier_data")?.also {
                    // Throws ClassCastException if courier_data holds some other Serializable
                    // type.
                    courier = it as CourierData
                    // Only the tip view is hidden for an empty or null name; the name view is
                    // still assigned below.
                    if (TextUtils.isEmpty(courier!!.name)) {
                        binding.packageInfoTip.visibility = View.GONE
                    }
                    binding.courierName.text = courier!!.name
                    binding.phoneIcon.setOnClickListener {
                        // A null mobile becomes an empty string, so the dialer opens with no
                        // number.
                        toCallPage(courier?.mobile ?: "")
                    }
                    binding.expectedVisitTime.text = courier!!.timeout_at_text

                    binding.tipsInfoList.layoutManager = LinearLayoutManager(context)
                    mAdapter = object : BaseAdapter(R.layout.item_tips) {
                        override fun fillData(helper: BaseViewHolder2?, position: Int, item: Any?) {
                            // Rows are numbered from 1, for example position 0 with item "Pick up"
                            // gives "1.Pick up".
                            val tip = "${position + 1}.${item}"

                            val ssb = SpannableString(tip)

                            // Only the first two rows get bold spans; all later rows are shown as
                            // plain text.
                            when (position) {
                                0 -> {
                                    // indexOf finds only the first match, so later repeats of this
                                    // phrase stay plain.
                                    val des1_index =
                                        tip.indexOf(resources.getString(R.string.tips_bold1))
                                    if (des1_index >= 0) {
//                          //字体加粗
                                        ssb.setSpan(
                                            StyleSpan(Typeface.BOLD),
                                            des1_index,
                                            des1_index + resources.getString(R.string.tips_bold1).length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        );
                                    }

                                    val des2_index =
                                        tip.indexOf(resources.getString(R.string.tips_bold2))
                                    if (des2_index >= 0) {
//                          //字体加粗
                                        ssb.setSpan(
                                            StyleSpan(Typeface.BOLD),
                                            des2_index,
                                            des2_index + resources.getString(R.string.tips_bold2).length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        );
                                    }
                                }

                                1 -> {
                                    val des1_index =
                                        tip.indexOf(resources.getString(R.string.orderRecordHint))
                                    if (des1_index >= 0) {
//                          //字体加粗
                                        ssb.setSpan(
                                            StyleSpan(Typeface.BOLD),
                                            des1_index,
                                            des1_index + resources.getString(R.string.orderRecordHint).length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        );
                                    }

                                    // Paired with the indexOf above, this bolds the first and last
                                    // copies of the same phrase; with one copy both spans cover
                                    // the same range, and any copies between them stay plain.
                                    val des2_index =
                                        tip.lastIndexOf(resources.getString(R.string.orderRecordHint))
                                    if (des2_index >= 0) {
//                          //字体加粗
                                        ssb.setSpan(
                                            StyleSpan(Typeface.BOLD),
                                            des2_index,
                                            des2_index + resources.getString(R.string.orderRecordHint).length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        );
                                    }

                                    val des3_index =
                                        tip.indexOf(resources.getString(R.string.tips_bold4))
                                    if (des3_index >= 0) {
//                          //字体加粗
                                        ssb.setSpan(
                                            StyleSpan(Typeface.BOLD),
                                            des3_index,
                                            des3_index + resources.getString(R.string.tips_bold4).length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        );
                                    }

                                    val des4_index =
                                        tip.indexOf(resources.getString(R.string.evaluate_courier))
                                    if (des4_index >= 0) {
//                          //字体加粗
                                        ssb.setSpan(
                                            StyleSpan(Typeface.BOLD),
                                            des4_index,
                                            des4_index + resources.getString(R.string.evaluate_courier).length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        );
                                    }
                                }

                                else -> {}
                            }

                            // Assumes the adapter always passes a non-null holder; a null one
                            // throws here.
                            with(helper!!) {
                                (findView(R.id.tv_tips) as TextView).setText(ssb)

                            }
                        }
                    }
                    binding.tipsInfoList.adapter = mAdapter
                    // A null or empty tips list skips updateData, so the adapter keeps whatever
                    // data it started with.
                    courier?.tips_list?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        mAdapter?.updateData(it)
                    }
                }
            } else {
                // The two strings are joined with a single space between them.
                binding.notifyCourier.text =
                    getString(R.string.alreadyNotify) + " " + getString(R.string.arrivePickup)
            }
        }


    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call.
     */
    fun toCallPage(mobile: String) {
        try {
            val intent = Intent(
                Intent.ACTION_DIAL, Uri.parse(
                    "tel:" + mobile
                )
            )
            // Assignment replaces every flag on the intent rather than adding to them.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Throws ActivityNotFoundException when no app handles the dial intent; the catch
            // below only prints the stack trace and shows the user nothing.
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

}
