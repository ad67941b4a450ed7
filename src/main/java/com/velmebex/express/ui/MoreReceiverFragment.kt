/*
 * Lists phone entries fetched through MaterialOrderViewModel and lets the user delete one or open
 * AddMaterialReceiverFragment to add one. Every change ends in a fresh fetch: after a successful
 * delete result, and after the add screen returns RESULT_OK. Each successful list result replaces
 * the adapter's data.
 */
package com.velmebex.express.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.creditpay.dialog.CreditPayDialog
import com.velmebex.express.R
import com.velmebex.express.adapter.PhoneListAdapter
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.service.PhoneAddBody
import com.velmebex.express.utils.setDebouncedClickListener
import com.velmebex.express.viewmodel.MaterialOrderViewModel
import com.velmebex.widget.titlebar.TitleBar
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.express.modules.databinding.FragmentMoreReceiverBinding
import app.util3.AppUtils.handleSingleSuccess
import app.imaging.ViewFinder
@AndroidEntryPoint
class MoreReceiverFragment : BaseInjectAppCompatFragment() {
    private lateinit var binding: FragmentMoreReceiverBinding
    /**
     * Null until onViewPrepared creates it; the list observer reaches it through a safe call.
     */
    private var adapter: PhoneListAdapter? = null

    private val viewModel: MaterialOrderViewModel by viewModels()

    override fun getLayoutView(): View {
        val root = layoutInflater.inflate(R.layout.fragment_more_receiver, null, false)
        // Required views are checked in order, recycler_more_receive then titleBar, and missingId
        // names the first one not found.
        var missingId = R.id.recycler_more_receive
        val recycler = ViewFinder.findChildViewById(R.id.recycler_more_receive, root) as RecyclerView?
        if (recycler != null) {
            missingId = R.id.titleBar
            val titleBar = ViewFinder.findChildViewById(R.id.titleBar, root) as TitleBar?
            if (titleBar != null) {
                val layout = root as ConstraintLayout
                binding = FragmentMoreReceiverBinding.bind(layout)
                return layout
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        when (requestCode) {
            // 111 is the code passed to startForResult when tvRight opens
            // AddMaterialReceiverFragment.
            111 -> {
                // The list is refetched only when the add screen
                // reports success; cancelling leaves it unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    //刷新列表
                    viewModel.fetchPhoneList()
                }
            }
        }
    }

    /**
     * The adapter and both observers are set up before the closing fetchPhoneList call, whose
     * result then flows to the phoneListResult observer. A null list payload is shown as an empty
     * list.
     */
    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?)  {
      
        adapter = PhoneListAdapter(R.layout.item_more_receive_phone).apply {
            // The adapter calls this with an item's phone string, which becomes the dialog
            // message. deletePhone is sent only from the dialog's lambda, with that string first
            // and null second in PhoneAddBody.
            callback = { item ->

                CreditPayDialog(_mActivity, message = item) { _ ->
                    viewModel.deletePhone(PhoneAddBody(item, null))
                }
            }
        }

        (binding.recyclerMoreReceive as RecyclerView).adapter = adapter

        // 拉取收件人数 回调
        viewModel.phoneListResult.observe(
            this,
            EventUnhandledObserver { event ->
                handleSingleSuccess(event) { _, _, data ->
                    adapter?.updateData(data ?: arrayListOf())

                }
            }
        )

        // 删除收件人 回调
        viewModel.phoneDeleteResult.observe(
            this,
            EventUnhandledObserver { event ->
                handleSingleSuccess(event) { _, _, _ ->
                    viewModel.fetchPhoneList()
                }
            }
        )

        (binding.titleBar as TitleBar).back.setDebouncedClickListener { _mActivity.finish() }

        (binding.titleBar as TitleBar).tvRight.setDebouncedClickListener { startForResult(AddMaterialReceiverFragment(), 111) }

        //拉取收件人列表
        viewModel.fetchPhoneList()

    }


}
