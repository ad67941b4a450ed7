/*
 * Shows a list of records that the user can refresh, open and cancel. getLayoutView inflates the
 * binding, and onViewPrepared wires the refresh layout, list and click handlers before starting
 * the first refresh. Each refresh goes through the refresh delegate to getNetData, which fetches
 * the full list and hands it to the shared adapter. Tapping a row opens UserShellActivity with a
 * detail fragment. Confirming a cancel calls cancelTask, which updates that row in place.
 */
package com.velmebex.express.record

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.velmebex.core.app.ApiUrlProvider
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.ResponseData
import com.velmebex.core.net.ResponseListData
import com.velmebex.core.net.call.FlashErrorResponse
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.databinding.FragmentRecordBinding
import com.velmebex.express.record.adapter.CRecordAdapter
import com.velmebex.express.record.data.CustomerRecordData
import com.velmebex.express.user.api.UserCacheService
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.alert
import org.jetbrains.anko.internals.AnkoInternals
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Inject
import com.velmebex.widget.toast.userToast

@AndroidEntryPoint
class CRecordListFragment: Hilt_CRecordListFragment() {

    @Inject
    lateinit var userCacheService: UserCacheService

    private var isLoading = false

    private lateinit var binding: FragmentRecordBinding

    private val adapter = CRecordAdapter()

    private var pageNumber = 1

    /**
     * binding is only assigned here, so this must run before onViewPrepared and before any
     * coroutine that touches binding.
     */
    override fun getLayoutView(): View {
        binding = FragmentRecordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewPrepared(view: View?, args: Bundle?) {
        setupRefresh()
        binding.titleBar.tvRight.visibility = View.GONE

        // setupRefresh above must run first, because this call reaches the delegate, which then
        // loads the list; without the delegate nothing would be fetched.
        binding.rlRefresh.beginRefreshing()

        binding.noticeColumn.isSelected = true

        binding.noticeColumn.setOnClickListener {
            showNoticeDialog(it)
        }
        binding.recyclerRecordView.layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL,
            false)

        binding.recyclerRecordView.adapter = adapter
        binding.recyclerRecordView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every row, including the first, gets a top gap of view_margin_padding_10,
                // truncated from a float dimension to whole pixels.
                outRect.top = resources.getDimension(R.dimen.view_margin_padding_10).toInt()
            }
        })

        adapter.setOnItemClickListener(object : CRecordAdapter.ItemActionListener {
            override fun onEditTask(item: CustomerRecordData, position: Int) {
            }

            override fun onItemClick(item: CustomerRecordData, view: View?) {
                // A record with a pno is passed whole as a Serializable to CParcelDetailFragment.
                // Otherwise only its id is sent to CDisplayFragment. Both go under the "params"
                // extra, next to the fragment class name the shell activity receives.
                if (item.pno != null) {
                    val params = Bundle()
                    params.putSerializable(PNO_KEY, item)
                    AnkoInternals.internalStartActivity(requireActivity(), UserShellActivity::class.java,
                        arrayOf(
                            "fragment_class_name" to CParcelDetailFragment::class.java.canonicalName,
                            "params" to params
                        )
                    )
                } else {
                    val params = Bundle()
                    params.putString(ORDER_ID_KEY, item.id)
                    AnkoInternals.internalStartActivity(requireActivity(), UserShellActivity::class.java,
                        arrayOf(
                            "fragment_class_name" to CDisplayFragment::class.java.canonicalName,
                            "params" to params
                        )
                    )
                }

            }

            override fun onCancelTask(item: CustomerRecordData, position: Int) {
                // The variable is declared before the builder so the button listeners inside it
                // can dismiss the dialog. It stays null until show() returns, which is why the
                // listeners use a safe call.
                var dialog: DialogInterface? = null
                dialog = requireActivity().alert {

                    val customView = LayoutInflater.from(context)
                        .inflate(R.layout.hint_onebtn, null)

                    customView.apply {
                        findViewById<TextView>(R.id.tvHint).text = getString(R.string.cancelTaskHint)
                        findViewById<TextView>(R.id.tvCancel).text = getString(R.string.cancel)
                        findViewById<TextView>(R.id.tvConfirm).text = getString(R.string.confirm)
                        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                            dialog?.dismiss()
                        }

                        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
                            dialog?.dismiss()
                            // The dialog closes before the network call starts, and the row
                            // position is passed along only as a hint for finding the row later.
                            cancelTask(item.id, position)
                        }
                    }

                    this.customView = customView
                }.show()
            }

        })
    }

    private fun cancelTask(id: String, position: Int) {
        // The work runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed and suspends while the lifecycle is below CREATED.
        lifecycleScope.launchWhenCreated {
            val baseInfo = Retrofit.Builder()
                .client(HttpClientProvider.getClientInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ApiUrlProvider.fetchCallUrl())
                .build().create(RecordService::class.java).cancelOrder(id)
                    .awaitFlashResponse<ResponseData<Any>>()

            // A null response leaves the list untouched, and only code 1 counts as success.
            baseInfo?.let {
                if (baseInfo.code == 1) {
                    // The position may be stale if the list reloaded while the request was
                    // running. It is used only if the row there still has the same id; otherwise
                    // the row is found by id. For example, if the row moved from 3 to 2,
                    // getOrNull(3) fails the id check and firstOrNull finds index 2. If the row is
                    // gone, nothing changes.
                    val row = adapter.items.getOrNull(position)?.takeIf { it.id == id }
                        ?: adapter.items.firstOrNull { it.id == id }
                    if (row != null) {
                        // Show the cancelled order as finished
                        row.state = getString(R.string.finish)
                        row.user_order_state = 4
                        // The row object is changed in place, so the whole list is redrawn to show
                        // the new state.
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private val refreshListener = object : BGARefreshLayout.BGARefreshLayoutDelegate {
        override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
            // Both pull-down and the first beginRefreshing reload from page 1.
            getNetData(1)
        }

        // Returning false tells the layout that no loading-more is in progress, so only full
        // refreshes fetch data.
        override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
            return false
        }
    }

    private fun setupRefresh() {
        val refreshViewHolder = BGAMoocStyleRefreshViewHolder(context, true)
        refreshViewHolder.setOriginalImage(R.drawable.flash)
        refreshViewHolder.setUltimateColor(R.color.color_ffea)
        refreshViewHolder.setLoadingMoreText(getString(R.string.load_moredata))
        binding.rlRefresh.setRefreshViewHolder(refreshViewHolder)
        binding.rlRefresh.setDelegate(refreshListener)
    }

    /**
     * A new Retrofit client is built for each call. A result whose code is not 1 is dropped, so
     * the adapter keeps its old rows.
     */
    private fun getNetData(pageNumber: Int) {
        lifecycleScope.launchWhenCreated {
            try {
                val result = Retrofit.Builder()
                    .client(HttpClientProvider.getClientInstance())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(ApiUrlProvider.fetchCallUrl())
                    .build().create(RecordService::class.java).getRecordList().awaitFlashResponse<ResponseListData<CustomerRecordData>>(true, true)

                val data = if (result?.code == 1) result else null
                data?.data?.let { adapter.updateData(it) }
            } catch (exception: FlashErrorResponse) {
                // The error toast only appears while a user is cached, so errors while no user is
                // cached stay silent.
                if (userCacheService.commonUser() != null) {
                    this@CRecordListFragment.userToast(exception.errorResponse.message)
                }
            } finally {
                // Both indicators are stopped in finally, so they end whether the fetch succeeds,
                // throws a FlashErrorResponse, throws something else, or is cancelled.
                binding.rlRefresh.endRefreshing()
                binding.rlRefresh.endLoadingMore()
            }
        }
    }

    private fun showNoticeDialog(view: View) {
        var mDialog: DialogInterface? = null
        // The dialog is attached to the application's current top activity, not this fragment's
        // activity. If there is none, no dialog appears.
        ExpressApplication.instance().mTopActivity?.run {
            mDialog = alert {
                // This relies on mTopActivity still being non-null here, which the run block above
                // has just checked.
                val customView = View.inflate(ExpressApplication.instance().mTopActivity!!, R.layout.view_notice_dialog_layout, null)
                customView.apply {
                    findViewById<TextView>(R.id.closeAlert).setOnClickListener {
                        mDialog?.dismiss()
                    }
                }
                this.customView = customView
            }.show()
        }
    }

    /**
     * These are the bundle keys onItemClick uses to store the whole record or just its id in the
     * params bundle.
     */
    companion object {
        const val ORDER_ID_KEY = "orderID"
        const val PNO_KEY = "pno"
    }
}
