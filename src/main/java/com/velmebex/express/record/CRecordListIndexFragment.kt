/*
 * Pages through the user's send records and routes taps on them to task screens. Each page request
 * goes through a gateway base URL and stops both refresh indicators when it returns. A successful
 * page either replaces the adapter data or is appended to it, depending on whether a load-more was
 * in progress. Taps open UserShellActivity, passing a fragment class name and a "params" bundle
 * that holds the task id and an isModify flag, so that activity decides which fragment to show.
 */
package com.velmebex.express.record

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velmebex.core.app.ApiUrlProvider
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.enterpriseuser.record.RecordItemData
import com.velmebex.enterpriseuser.record.PackageSearchFragment
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.internals.AnkoInternals
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 *
 * 寄件记录主界面
 */
@AndroidEntryPoint
class CRecordListIndexFragment() : RecordListBaseFragment() {

    override fun getNetData(pageNumber: Int) {
        lifecycleScope.launchWhenCreated {
            val resData = Retrofit.Builder()
                .client(HttpClientProvider.getClientInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ApiUrlProvider.fetchCallUrl(true, "getway") ?: ApiUrlProvider.fetchCallUrl())
                .build()
                .create(RecordService::class.java)
                .getRecordList(pageNumber)
                .awaitFlashResponse()
            // Stops before touching the refresh layout if it is not there.
            if (binding.refreshLayout == null) return@launchWhenCreated
            // Both indicators are ended whatever the result, so a failed or null response still
            // stops the spinner.
            binding.refreshLayout.endRefreshing();
            binding.refreshLayout.endLoadingMore();
            resData?.let {
                if (it.code == 1) {
                    it.data?.let { recordD ->
                        currentPage = pageNumber
                        // The base list reads mISLastPage, so a true value here should end further
                        // load-more requests.
                        mISLastPage = recordD.isLastPage

                        // 是加载还是重刷
                        if (binding.refreshLayout.isLoadingMore) {
                            //是加载
                            mAdapter.addDatas(recordD.list)
                        } else {
                            mAdapter.updateData(recordD.list)
                        }
                    }
                }
            }
        }
    }

    private fun onTitleRightClick(v: View) {
        // The search screen is hosted by UserShellActivity and picked by its canonical class name;
        // it gets no params bundle.
        val pairs = arrayOf(
            "fragment_class_name" to PackageSearchFragment::class.java.canonicalName)
        AnkoInternals.internalStartActivity(requireActivity(), UserShellActivity::class.java, pairs)
    }


    override fun onViewPrepared(view: View?, savedStateHandle: Bundle?) {
        super.onViewPrepared(view, savedStateHandle)
        // The right title button opens the sent-parcel search (the one CMySendFragment opens too).
        binding.titleBar.tvRight.setOnClickListener { onTitleRightClick(it) }
    }


    override fun toTaskDetail(item :RecordItemData){
        val bundle = Bundle().apply {
            putString("TaskId", item.id)
            // Viewing and modifying both use COrderTaskDetailFragment; this flag is what sets them
            // apart.
            putBoolean("isModify",false)
        }


        // Only state 2 opens the parcel list for the task; any other state opens the order task
        // detail, in view mode because isModify is false.
        val className = if (item.state == 2) {
            CParcelTaskDetailFragment::class.java.canonicalName
        } else {
            COrderTaskDetailFragment::class.java.canonicalName
        }

        val mClsPairs = arrayOf(
            "fragment_class_name" to className,
            "params" to bundle
        )
        AnkoInternals.internalStartActivity(requireActivity(), UserShellActivity::class.java, mClsPairs)
    }

    override fun toModifyTask(item : RecordItemData, cType : Int){
        val bundle = Bundle().apply {
            putString("TaskId", item.id)
            putBoolean("isModify",true)
            // The title is sent only on the modify path; the view path leaves it out.
            putString("title", getString(R.string.parcel_list))
        }


        // Modifying always opens COrderTaskDetailFragment, whatever the item's state, unlike
        // toTaskDetail, and the cType value plays no part in the choice.
        val mClazz = COrderTaskDetailFragment::class.java

        val mClsPairs = arrayOf(
            "fragment_class_name" to mClazz.canonicalName,
            "params" to bundle
        )

        AnkoInternals.internalStartActivity(requireActivity(), UserShellActivity::class.java, mClsPairs)
    }
}
