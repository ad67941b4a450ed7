/*
 * Shows a paged, searchable list of addresses inside a pull-to-refresh layout, and refreshes it
 * after an address editor reports success. onViewPrepared reads the title, address type and flags
 * from the arguments, connects the title bar, search box and refresh layout to listener objects,
 * and posts the first refresh. loadAddressList starts loadAddressListPage in the lifecycle scope.
 * setAddressList filters a page of rows and either replaces the adapter's list or appends to it.
 * Subclasses change the list by overriding createAdapter, loadAddressList and openAddressSupplier.
 */
package com.velmebex.express.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder
import com.velmebex.common.invoice.ItemOffsetDecoration
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import com.velmebex.express.address.adapter.AddressListAdapter
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.databinding.FragmentAddresslistBinding
import com.velmebex.express.user.api.common.AddressData
import dagger.hilt.android.AndroidEntryPoint
import me.yokeyword.fragmentation.SupportActivity
import navigation.ActivityNavigator

@AndroidEntryPoint
open class AddressListFragment : HiltBaseFragment() {

    /**
     * Comes from the "address_type" argument, with 0 as the default, and is passed to the supplier
     * screen in openAddressSupplier.
     */
    @JvmField
    var addressType = 0

    /**
     * Starts as true, but whenever arguments exist onViewPrepared replaces it with
     * getBoolean("with_extra_phone"), which gives false if that key is missing.
     */
    var withExtraPhone = true

    /**
     * Comes from the "need_back_result" argument, and is false when the argument is absent.
     */
    @JvmField
    var needBackResult = false

    lateinit var binding: FragmentAddresslistBinding

    /**
     * Each setAddressList call overwrites this with the hasMore flag for that page.
     */
    @JvmField
    var hasMoreData = false

    @JvmField
    var currentPage = 0

    /**
     * Assigned once in onViewPrepared from createAdapter, before the first refresh is posted.
     * Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var addressListAdapter: AddressListAdapter

    override fun getLayoutView(): View {
        // Every other method reaches its views through binding, so this must run before
        // onViewPrepared or either result callback.
        binding = FragmentAddresslistBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Called only once, in onViewPrepared. Subclasses override it to supply an adapter with row
     * actions.
     */
    open fun createAdapter(): AddressListAdapter {
        return AddressListAdapter()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 273 is the request code used by openAddressSupplier. Any
        // other result leaves the list untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 273) {
            binding.rlRefresh.beginRefreshing()
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, bundle: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, bundle)
        // An edit screen opened on the fragment stack with request code 273 reports back here.
        if (resultCode == Activity.RESULT_OK && requestCode == 273) {
            binding.rlRefresh.beginRefreshing()
        }
    }

    override fun onViewPrepared(view: View, bundle: Bundle?) {
        val loadMoreHolder = BGAMoocStyleRefreshViewHolder(context, true)
        loadMoreHolder.setOriginalImage(R.drawable.flash)
        loadMoreHolder.setUltimateColor(R.color.color_ffea)
        loadMoreHolder.setLoadingMoreText(getString(R.string.load_moredata))
        binding.rlRefresh.setRefreshViewHolder(loadMoreHolder)
        // The refresh delegate and the adapter's action listener are two separate
        // AddressListAdapterListener instances that wrap the same fragment.
        binding.rlRefresh.setDelegate(AddressListAdapterListener(this))
        val arguments = arguments
        // With no arguments, the title stays unset and the field defaults above are kept.
        if (arguments != null) {
            val title = arguments.getString("title")
            binding.titleBar.tvTitle.text = title
            addressType = arguments.getInt("address_type", 0)
            withExtraPhone = arguments.getBoolean("with_extra_phone")
            needBackResult = arguments.getBoolean("need_back_result", false)
        }
        binding.titleBar.back.setOnClickListener(FragmentClickListener(this, 0))
        binding.titleBar.tvRight.setOnClickListener(FragmentClickListener(this, 1))
        binding.titleBar.requestFocus()
        // The !! throws if the application's static instance has not been set.
        binding.addressRecycleView.layoutManager = LinearLayoutManager(ExpressApplication.instance!!)
        addressListAdapter = createAdapter()
        binding.addressRecycleView.adapter = addressListAdapter
        binding.addressRecycleView.addItemDecoration(ItemOffsetDecoration(this, 3))
        // Posting delays the first refresh until after onViewPrepared returns, so the action,
        // search and cancel listeners below are already attached when it runs.
        binding.rlRefresh.post(object : Runnable {
            override fun run() {
                binding.rlRefresh.beginRefreshing()
            }
        })
        addressListAdapter.actionListener = AddressListAdapterListener(this)
        binding.searchView.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.searchView.addTextChangedListener(SearchTextWatcher(this))
        binding.cancelSearch.setOnClickListener(FragmentClickListener(this, 2))
    }

    open fun loadAddressList(page: Int, keyword: String) {
        // launchWhenCreated suspends the load until the lifecycle is at least CREATED. The keyword
        // is passed through unnormalized.
        lifecycleScope.launchWhenCreated {
            val fragment = this@AddressListFragment
            loadAddressListPage(page, fragment, keyword)
        }
    }

    /**
     * Only rows with a non-empty district_code and district_name are kept. Page 1 clears the list
     * before appending, and later pages append. For example, page 1 with 3 rows, one missing
     * district_name, leaves 2 rows, and page 2 with 2 valid rows brings the total to 4.
     */
    fun setAddressList(addressList: ArrayList<AddressData>, hasMore: Boolean, page: Int, keyword: String) {
        hasMoreData = hasMore
        val newAddressList = ArrayList<AddressData>()
        for (data in addressList) {
            if (!TextUtils.isEmpty(data.district_code) && !TextUtils.isEmpty(data.district_name)) {
                newAddressList.add(data)
            }
        }
        val listAdapter = addressListAdapter
        val formatKeyword = normalizeKeyword(keyword)
        // The test uses the raw keyword, so a keyword made only of zero-width characters sets the
        // empty-search text while the hint normalizes to "".
        val emptyText = if (keyword.length > 0) {
            getString(R.string.emptyAddressSearch)
        } else {
            null
        }

        if (page == 1) {
            listAdapter.addressList.clear()
        }
        listAdapter.emptyText = emptyText
        listAdapter.hintText = formatKeyword
        listAdapter.showEmptyView = true
        listAdapter.addressList.addAll(newAddressList)
        listAdapter.notifyDataSetChanged()
    }

    open fun openAddressSupplier() {
        // Opens AddressSupplierFragment inside UserShellActivity with the address type and phone
        // flag. A RESULT_OK for 273 triggers the refresh in onActivityResult.
        startActivityForResult(
            ActivityNavigator.createIntent(requireActivity(), UserShellActivity::class.java, arrayOf("fragment_class_name" to AddressSupplierFragment::class.java.canonicalName, "params" to Bundle().apply {
                putInt("address_type", addressType)
                putBoolean("with_extra_phone", withExtraPhone)
            })), 273)
    }

    /** The hosting activity, for the row listener and the dialogs it opens. */
    fun getSupportActivity(): SupportActivity = _mActivity

    companion object {

        /**
         * Pops this fragment when one sits below it on the stack, and otherwise finishes the host
         * activity.
         */
        fun exitFragment(addressListFragment: AddressListFragment) {
            if (addressListFragment.preFragment != null) {
                addressListFragment.pop()
            } else {
                addressListFragment._mActivity.finish()
            }
        }

        // Strips zero-width characters from the search keyword.
        fun normalizeKeyword(keyword: String): String {
            return keyword.replace("\u200B".toRegex(), "").replace("\u200C".toRegex(), "").replace("\u200D", "")
        }
    }
}
