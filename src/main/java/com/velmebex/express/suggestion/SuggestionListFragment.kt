/*
 * Shows the user's submitted suggestions as a list. getLayoutView builds the binding by hand and
 * must run before onViewPrepared, which reads it. onViewPrepared wires the confirm button to open
 * SuggestionFragment and the back button to finish the activity. It then requests the list from
 * the view model, observes the result and creates the adapter that receives it. Tapping a row
 * opens SuggestionDetailFragment for that item.
 */
package com.velmebex.express.suggestion

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.core.fragment.BaseFragment
import com.velmebex.express.address_lib.BaseAdapter
import com.velmebex.express.address_lib.BaseAdapter.OnItemClickListener
import com.velmebex.express.address_lib.BaseViewHolder
import com.velmebex.express.R
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.suggestion.viewmodel.SuggestionViewModel
import com.velmebex.widget.titlebar.TitleBar
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ListScreenBinding
import app.util3.AppUtils.handleSingleSuccess
@AndroidEntryPoint
class SuggestionListFragment : Hilt_SuggestionListFragment() {
    /**
     * Set only in getLayoutView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ListScreenBinding
    private val mViewModel: SuggestionViewModel by viewModels()

    /**
     * Null until setSuggestionAdapter runs, and list results reach the rows only through it.
     */
    var mAdapter: BaseAdapter<SuggestionItem>? = null

    override fun getLayoutView(): View {
        val inflate = layoutInflater.inflate(R.layout.fragment_suggestion_list, null, false)
        // Id of the view currently being looked up, reported if it is missing
        var missingId = R.id.confirm
        // Views are looked up in the order confirm, recycler, title bar, and missingId is moved on
        // before each lookup so the exception names the first absent view; for example, a layout
        // without the recycler reports suggestion_recycler.
        val confirmButton = inflate.findViewById<Button>(R.id.confirm)
        if (confirmButton != null) {
            missingId = R.id.suggestion_recycler
            val recyclerView = inflate.findViewById<RecyclerView>(R.id.suggestion_recycler)
            if (recyclerView != null) {
                missingId = R.id.titleBar
                val titleBar = inflate.findViewById<TitleBar>(R.id.titleBar)
                if (titleBar != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    binding = ListScreenBinding(inflate as ConstraintLayout, confirmButton, recyclerView, titleBar)
                    return inflate
                }
            }
        }
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewPrepared(contentView: View?, savedInstanceState: Bundle?) {
        binding.actionButton.setOnClickListener {
            start(SuggestionFragment())
        }

        binding.titleBar.back.setOnClickListener {
            _mActivity.finish()
        }

        mViewModel.getSuggestionList()
        mViewModel.suggestionListResult.observe(this, EventUnhandledObserver {
            // Only success results update the list; the third argument is cast to
            // SuggestionListData, so any other payload type throws ClassCastException.
            it.handleSingleSuccess { _, _, data ->
                mAdapter?.updateData((data as SuggestionListData).list)
            }
        })

        setSuggestionAdapter()
    }

    private fun setSuggestionAdapter() {
        // The recycler needs its layout manager before it can lay out the rows that the adapter
        // supplies.
        binding.listView.layoutManager = LinearLayoutManager(_mActivity)
        mAdapter = object : BaseAdapter<SuggestionItem>(R.layout.fragment_suggestion_item) {
            override fun fillData(
                holder: BaseViewHolder,
                position: Int,
                data: SuggestionItem,
            ) {
                holder.findView<TextView>(R.id._type).text = data.type_info
                holder.findView<TextView>(R.id._content).text = data.content
                // Only the exact string "0" means awaiting reply; any other value, such as "1", ""
                // or null, is shown as replied.
                if (data.is_reply == "0") {
                    holder.findView<TextView>(R.id._status).text = getString(R.string.wait_for_reply)
                } else {
                    holder.findView<TextView>(R.id._status).text = getString(R.string.replied)
                }

                holder.findView<TextView>(R.id._time).text = data.create_time
            }


        }

        mAdapter?.setOnItemClickListener(object : OnItemClickListener<SuggestionItem> {
            override fun onItemClick(item: SuggestionItem, position: Int) {
                // Each tap creates a new detail fragment and passes it the tapped item through its
                // detail property before starting it.
                val suggestionDetailFragment = SuggestionDetailFragment()
                suggestionDetailFragment.detail = item
                start(suggestionDetailFragment)
            }
        })
        binding.listView.adapter = mAdapter
    }
}
