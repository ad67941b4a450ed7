/*
 * Shows a tappable list of address items from the local configuration's country data, one row per
 * item. If that data is missing, it shows a progress dialog, asks the server for the current
 * resource, downloads the configuration file in the background and then fills the list. Tapping a
 * province item opens AddressCityFragment with that item passed in its arguments. The adapter
 * field must be assigned before the data is loaded or click handling is set up, because both use
 * it.
 */
package com.velmebex.express.address

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.configuration.ConfigurationReader
import com.velmebex.configuration.ConfigurationService
import com.velmebex.configuration.api.data.AddressItemData
import com.velmebex.configuration.api.data.ProvinceItemData
import com.velmebex.configuration.api.data.ResourceData
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.app.fetchCallUrl
import com.velmebex.core.fragment.ExpressFragment
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.extensions.awaitFlashResponse
import profile.AppProfileStore
import com.velmebex.express.R
import com.velmebex.express.address.adapter.AddressItemAdapter
import com.velmebex.widget.titlebar.TitleBar
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.uiThread
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.Serializable

class AddressProvinceFragment : ExpressFragment() {

    companion object {
        /**
         * Bundle key under which the tapped province item is handed to AddressCityFragment.
         */
        const val PROVINCE_KEY = "province"
    }

    /**
     * Assigned in onViewPrepared before initAdapterData, adapterItemClick or the background
     * download callback can touch it.
     */
    lateinit var mAddressItemAdapter: AddressItemAdapter<AddressItemData>

    override fun getLayoutRes(): Int {
        return R.layout.fragment_address_item_list
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {

        // Back goes to the previous fragment on the stack when there is one, otherwise finishes
        // the hosting activity.
        requireView().findViewById<TitleBar>(R.id.titleBar).back.setOnClickListener {
            if (preFragment != null) {
                pop()
            } else {
                _mActivity.finish()
            }
        }

        requireView().findViewById<RecyclerView>(R.id.addressRecyclerView).layoutManager = LinearLayoutManager(ExpressApplication.instance())
        // Created before initAdapterData, which may call updateData on it straight away when local
        // data exists.
        mAddressItemAdapter = AddressItemAdapter()
        initAdapterData()
        adapterItemClick()
        requireView().findViewById<RecyclerView>(R.id.addressRecyclerView).adapter = mAddressItemAdapter
        requireView().findViewById<RecyclerView>(R.id.addressRecyclerView).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only rows at position 1 and above get the view_margin_padding_10 gap on top, so
                // the first row stays flush. A detached view reports position -1 and gets no gap.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.top = resources.getDimension(R.dimen.view_margin_padding_10).toInt()
                }
            }
        })
    }

    fun initAdapterData() {
        val countryList = ConfigurationReader.instance().configCountryData
        if (countryList == null) {
            // No local config yet: ask the server for the resource and download it
            val message = resources.getString(R.string.data_is_updating)
            val dialog = indeterminateProgressDialog(message = message)

            // This stored version is sent with the request and written back after a successful
            // download.
            val resversion = AppProfileStore.getCustomAppProfile("resversion")

            // The block runs only while the lifecycle is at least CREATED and is suspended
            // otherwise.
            lifecycleScope.launchWhenCreated {
                val requestCallUrl = fetchCallUrl(true, "user")

                val resourceRetrofit = Retrofit.Builder().client(HttpClientProvider.getClientInstance())
                        .addConverterFactory(GsonConverterFactory.create())
                        .baseUrl(requestCallUrl ?: fetchCallUrl())
                        .build()
                val configService = resourceRetrofit.create(ConfigurationService::class.java)

                // An empty version is sent as 0, for example "" gives 0 and "12" gives 12. Any
                // other non-numeric text makes toLong throw.
                val resourceCall = configService.syncClientResource(if (TextUtils.isEmpty(resversion)) 0L else resversion.toLong())
                val resourceResponse = resourceCall.awaitFlashResponse()
                // The dialog is closed as soon as a response returns, before its code is checked.
                dialog.dismiss()
                // Only a response with code 1 yields data. Any other code leaves the list empty.
                val resourceData = resourceResponse?.takeIf { it.code == 1 }?.data as ResourceData?
                if (resourceData != null) {
                    updateConfigData(resourceData.download_url, resversion)
                }
            }
        } else {
            mAddressItemAdapter.updateData(countryList)
        }
    }

    fun updateConfigData(downloadUrl: String?, resversion: String) {
        // The download and config parsing run off the main thread. uiThread posts the list refresh
        // back to the main thread.
        doAsync {
            ConfigurationReader.instance().downloadConfigFile(downloadUrl!!)
            ConfigurationReader.instance().updateConfig()
            // The version is saved only after the download and config update have both completed.
            AppProfileStore.addCustomAppProfile("resversion", resversion)
            uiThread {
                mAddressItemAdapter.updateData(ConfigurationReader.instance().configCountryData!!)
            }
        }
    }

    fun adapterItemClick() {
        mAddressItemAdapter.setOnItemClickListener(object : AddressItemAdapter.OnItemClickListener {
            // Taps on items that are not ProvinceItemData do nothing.
            override fun <T : AddressItemData> onItemClick(item: T, view: View?) {
                if (item is ProvinceItemData) {
                    val cityFragment = AddressCityFragment()
                    val bundle = Bundle()
                    bundle.putSerializable(PROVINCE_KEY, item as Serializable)
                    cityFragment.arguments = bundle
                    start(cityFragment)
                }
            }
        })

    }
}
