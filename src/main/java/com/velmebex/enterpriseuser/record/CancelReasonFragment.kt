/*
 * Lets the user pick one cancel reason for the task whose id arrives in the arguments, optionally
 * add complaint tags and text, and submit it. CancelReasonAdapter holds the single-choice reason
 * list from ConfigStore, and its row click resets the complaint section and shows either the
 * free-text box or the complaint section. onViewPrepared wires the text watchers, the complaint
 * checkbox and the tag listener, and each of them rewrites confirmBtn.isEnabled, so whichever
 * handler ran last decides it. Confirm sends the picked reason, both texts and the collected
 * complaint ids through cancelTask, which closes the activity with RESULT_OK on code 1.
 */
package com.velmebex.enterpriseuser.record

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration

import app.binding.RetrofitBuilder
import app.net.util.NetClientUtils
import app.network.CertParser
import app.widget.tag.TagAdapter
import app.widget.tag.TagSelectListener
import app.util4.AppUrlHelper
import app.ui.watcher.SimpleTextWatcher

import com.velmebex.common.CommonHelper
import com.velmebex.configuration.ConfigStore
import com.velmebex.configuration.api.data.CancelReason
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.express.R
import com.velmebex.express.databinding.FragmentCancelReasonLayoutBinding
import com.velmebex.express.user.address.DefaultAddressSupplier
import com.velmebex.utils.ViewClickUtils.dismissLoading
import com.velmebex.widget.flowlayout.FlowLayout

import org.jetbrains.anko.indeterminateProgressDialog

import kotlinx.coroutines.launch

import com.velmebex.core.fragment.BaseFragment
import retrofit2.converter.gson.GsonConverterFactory
class CancelReasonFragment : BaseFragment() {
    companion object {
        /**
         * Argument key read in onViewPrepared; a missing or empty value finishes the activity
         * before any view is wired.
         */
        const val TASK_ID_KEY = "task_id_key"
    }

    private lateinit var binding: FragmentCancelReasonLayoutBinding
    private var mTaskId: String? = null
    /**
     * Complaint categories shown as tags; set to an empty list when the store returns null, so the
     * non-null assertion at the tag adapter holds.
     */
    private var mCancelPickupList: List<CancelReason>? = null
    /**
     * Holds the ids of the selected complaint tags, not their positions; it is cleared whenever
     * the reason changes or the checkbox is unchecked, and is sent as it stands in the request
     * body.
     */
    private var mCancelPickupIndexList: ArrayList<Int> = ArrayList()

    inner class CancelReasonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var mCancelReasonList: List<CancelReason>? = null
        // -1 means no row is picked; getCurrentCheckedItem then returns null and the confirm click
        // does nothing.
        private var mCurrentCheckedPosition: Int = -1
        init {
            CertParser.ensureLoaded()
            mCancelReasonList = ConfigStore.getCancelReasons("cancel_pickup_category")
        }

        fun getCurrentCheckedItem() : CancelReason? {
            if (mCurrentCheckedPosition > -1 && mCancelReasonList != null) {
                return mCancelReasonList!![mCurrentCheckedPosition]
            } else {
                return null
            }
        }

        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            init {
                itemView.setOnClickListener {
                    // Records the clicked row; notifyDataSetChanged then rebinds every row so only
                    // this one stays checked, while setting isChecked directly shows the check at
                    // once.
                    mCurrentCheckedPosition = adapterPosition
                    ((itemView as ViewGroup).getChildAt(0) as AppCompatCheckedTextView).isChecked = true
                    notifyDataSetChanged()
                    // The free-text box appears only for the last row: with 5 reasons, position 4
                    // gives 4 + 1 == 5.
                    binding.otherReasonInput.visibility = if (mCancelReasonList != null && mCurrentCheckedPosition + 1 == mCancelReasonList!!.size) View.VISIBLE else View.GONE
                    // Switching reason resets the whole complaint section: checkbox off, tags and
                    // input hidden, ids and complaint text cleared.
                    binding.ctvComplaintCourier.isChecked = false
                    binding.complaintCourierRemark.visibility = View.GONE
                    binding.complaintCourierInput.visibility = View.GONE
                    mCancelPickupIndexList.clear()
                    binding.complaintCourierInput.setText("")
                    binding.complaintCourierRemark.adapter!!.notifyDataChanged()
                    // The complaint section is offered only for reasons whose id is 8 or 9,
                    // matched by id rather than by position.
                    binding.clComplaintCourier.visibility = if (mCancelReasonList!![mCurrentCheckedPosition].id == 8 || mCancelReasonList!![mCurrentCheckedPosition].id == 9 ) View.VISIBLE else View.GONE
                    // Confirm needs text only while the free-text box shows; otherwise any picked
                    // row enables it.
                    binding.confirmBtn.isEnabled = if (binding.otherReasonInput.visibility == View.VISIBLE) !TextUtils.isEmpty(binding.otherReasonInput.text) else true
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_checkable_item, parent, false))
        }

        override fun getItemCount(): Int {
            // Zero rows when the store returned null.
            return if (mCancelReasonList != null) mCancelReasonList!!.size else 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (mCancelReasonList != null) {
                val view = (holder.itemView as ViewGroup).getChildAt(0) as AppCompatCheckedTextView
                view.text = mCancelReasonList!![position].cancel_pickup_category
                // The checked state always comes from mCurrentCheckedPosition, so a recycled view
                // never keeps a stale check.
                view.isChecked = position == mCurrentCheckedPosition
            }
        }

    }


    override fun getLayoutView(): View? {
        // Assigned here; every later handler reads binding, so this must run before
        // onViewPrepared.
        binding =
            FragmentCancelReasonLayoutBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        binding.titleBar.back.setOnClickListener {
            _mActivity.finish()
        }
        arguments?.let { mTaskId = it.getString(TASK_ID_KEY) }
        // Without a task id there is nothing to cancel, so the screen closes before any adapter is
        // set.
        if (TextUtils.isEmpty(mTaskId)) {
            _mActivity.finish()
            return
        }
        val reasonAdapter = CancelReasonAdapter()
        binding.reasonRecyclerView.adapter = reasonAdapter
        binding.reasonRecyclerView.addItemDecoration(DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL))
        binding.confirmBtn.setOnClickListener {
            // Nothing is sent until a row is picked.
            val reason = reasonAdapter.getCurrentCheckedItem() ?: return@setOnClickListener
            cancelTask(reason)
        }
        binding.otherReasonInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Enables confirm on any non-empty text, whatever the complaint section shows.
                binding.confirmBtn.isEnabled = !TextUtils.isEmpty(s)
            }
        })

        // The complaint text needs at least 10 characters
        binding.complaintCourierInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // s is non-null once isEmpty is false, so the assertion holds.
                binding.confirmBtn.isEnabled = !TextUtils.isEmpty(s) && s!!.length >= 10
            }
        })
        CertParser.ensureLoaded()
        // A null result falls back to an empty list, leaving the tag layout with no tags.
        mCancelPickupList = ConfigStore.getCancelReasons("cancel_pickup_complaint_category") ?: emptyList()
        binding.ctvComplaintCourier.setOnClickListener {
            binding.ctvComplaintCourier.isChecked = !binding.ctvComplaintCourier.isChecked
            binding.complaintCourierRemark.visibility = if (binding.ctvComplaintCourier.isChecked) View.VISIBLE else View.GONE
            if (!binding.ctvComplaintCourier.isChecked) {
                binding.complaintCourierInput.visibility = View.GONE
                mCancelPickupIndexList.clear()
                binding.complaintCourierInput.setText("")
                binding.complaintCourierRemark.selectedList.clear()
                // Clearing selectedList and repopulating redraws every tag unselected.
                binding.complaintCourierRemark.populateTags()
            }
            // While checked, confirm needs a picked tag; unchecking clears the selected ids above and
            // confirm then follows the picked reason alone.
            binding.confirmBtn.isEnabled = if (binding.ctvComplaintCourier.isChecked) mCancelPickupIndexList.size > 0 else if (binding.otherReasonInput.visibility == View.VISIBLE) !TextUtils.isEmpty(binding.otherReasonInput.text) else true
        }
        val complaintAdapter = object : TagAdapter<CancelReason>(mCancelPickupList!!) {
            override fun getView(parent: FlowLayout, position: Int, t: CancelReason): View {
                // One tag view per category, showing its cancel_pickup_category text.
                val tagView = LayoutInflater.from(parent.context).inflate(R.layout.view_complaint_tag_layout, null) as TextView
                tagView.text = t.cancel_pickup_category
                return tagView
            }
        }
        binding.complaintCourierRemark.adapter = complaintAdapter
        binding.complaintCourierRemark.setOnSelectListener(object : TagSelectListener {
            override fun onSelected(selectPosSet: MutableSet<Int>) {
                // With no categories there are no ids to collect, so the buttons stay as they
                // were.
                if (!mCancelPickupList.isNullOrEmpty()) {
                    mCancelPickupIndexList.clear();
                    // Maps the selected positions to ids: positions {0, 2} over ids [3, 4, 7] give
                    // [3, 7].
                    val list = mCancelPickupList!!.filterIndexed { index, _ ->
                        selectPosSet.contains(index)
                    }
                    val complainList = list.map { it.id }
                    mCancelPickupIndexList.addAll(complainList)
                    binding.complaintCourierInput.visibility = View.GONE
                    // Id 4 among the selected ids shows the complaint input, emptied each time the
                    // selection changes.
                    if (mCancelPickupIndexList.contains(4)) {
                        binding.complaintCourierInput.setText("")
                        binding.complaintCourierInput.visibility =  View.VISIBLE
                    }
                    // No tags left disables confirm; tags without id 4 enable it; with id 4 it
                    // needs 10 or more characters, so the just-cleared input keeps it disabled
                    // until typed into.
                    binding.confirmBtn.isEnabled = mCancelPickupIndexList.size > 0
                    if (mCancelPickupIndexList.size > 0) {
                        if (!mCancelPickupIndexList.contains(4)) {
                            binding.confirmBtn.isEnabled = true
                        } else {
                            binding.confirmBtn.isEnabled = binding.complaintCourierInput.text!!.length >= 10
                        }
                    }
                }
            }
        })
    }

    private fun cancelTask(cancelReason: CancelReason) {
        // Shown before the request and dismissed once the await returns.
        val progressDlg = requireActivity().indeterminateProgressDialog("", null)
        lifecycleScope.launch {
            // Builds the RecordService client on each confirm, using the host AppUrlHelper gives
            // for the key and the common host when that is null.
            var apiService = CommonHelper.createApi(
                RetrofitBuilder(5).apply {
                    client = NetClientUtils.getHttpClient()
                    addConverterFactory(GsonConverterFactory.create())
                }, AppUrlHelper.getHostUrl("getway", true) ?: AppUrlHelper.getCommonHostUrl(), RecordService::class.java)

            // A non-null commonUser selects cancelTask, otherwise kaCancelTask; both get the same
            // body of reason id, free text, complaint ids and complaint text, the texts being
            // empty strings when unused.
            val request = if (DefaultAddressSupplier.userCacheService.commonUser() != null) apiService.cancelTask(
                mTaskId!!,
                CancelReasonBody(cancelReason.id, binding.otherReasonInput.text.toString(), mCancelPickupIndexList, binding.complaintCourierInput.text.toString())
            ) else apiService.kaCancelTask(
                mTaskId!!,
                CancelReasonBody(cancelReason.id, binding.otherReasonInput.text.toString(), mCancelPickupIndexList, binding.complaintCourierInput.text.toString())
            )
            val res = request.awaitFlashResponse()
            // Dismissed before the result is checked, so it also closes when the code is not 1.
            dismissLoading(progressDlg)
            // Only code 1 closes the screen with RESULT_OK; a null response or any other code
            // leaves it open for another try.
            if (res!= null && res.code == 1) {
                _mActivity.setResult(Activity.RESULT_OK)
                _mActivity.finish()
            }
        }
    }
}
