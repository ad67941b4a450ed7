/*
 * Shows a list of pickup stores handed in through the fragment arguments, lets the user pick one,
 * and sends a courier call for that store. getLayoutView must run before onViewPrepared, since it
 * sets the binding that onViewPrepared uses. onViewPrepared fills the adapter; tapping a row
 * stores the selection and enables the button. The button writes the store id into the CallBody
 * and calls callCourier. callCourier picks one of two API calls by whether a common user is
 * cached. When the response code is 1, it saves any SaveInfo under the current account, opens the
 * fill page in UserShellActivity and finishes this activity.
 */
package com.velmebex.common.call

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import com.velmebex.common.CommonHelper
import com.velmebex.express.address_lib.BaseAdapter.OnItemClickListener
import com.velmebex.common.call.adapter.ServicePointAdapter
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.enterpriseuser.fill.CourierFillFragment
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.utils.clickWithTrigger
import com.velmebex.widget.titlebar.TitleBar
import config.ConfigManager
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.converter.gson.GsonConverterFactory
import org.jetbrains.anko.indeterminateProgressDialog
import kotlinx.coroutines.launch
import navigation.ActivityNavigator
import app.net.util.NetClientUtils
import javax.inject.Inject
import app.binding.ButtonListBinding
import app.binding.RetrofitBuilder
import app.util4.AppUrlHelper
import androidx.viewbinding.ViewBindings

/**
 * 站点取件
 */
@AndroidEntryPoint
class ServicePointFragment : Hilt_ServicePointFragment() {

    /**
     * Set only in getLayoutView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ButtonListBinding
    private lateinit var mAdapter: ServicePointAdapter
    /**
     * Read from the arguments and changed in place: pickup_store_id is written into it just before
     * sending.
     */
    private var mCallBody: CallBody? = null
    /**
     * Stays null until a row is tapped, which keeps the call button disabled.
     */
    private var mStoreItemData: StoreItemData? = null
    /**
     * Stays empty when there are no arguments, so the list shows no rows.
     */
    private var storeList: List<StoreItemData> = emptyList()

    @Inject
    lateinit var userCacheService: UserCacheService

    override fun getLayoutView(): View? {
        val view = layoutInflater.inflate(R.layout.fragment_service_point, null, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.callCourier
        // Each required view is looked up in turn, and id moves forward only after the previous
        // one is found, so the error names the first view that is missing.
        val button = ViewBindings.findChildViewById<Button>(view, R.id.callCourier)
        if (button != null) {
            id = R.id.servicePointsView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.servicePointsView)
            if (recyclerView != null) {
                id = R.id.titleBar
                val titleBar = ViewBindings.findChildViewById<TitleBar>(view, R.id.titleBar)
                if (titleBar != null) {
                    // The cast needs the layout root to be a ConstraintLayout; any other root
                    // throws ClassCastException.
                    val root = view as ConstraintLayout
                    binding = ButtonListBinding(root, button, recyclerView, titleBar)
                    return root
                }
            }
        }
        // Reached only when a lookup returned null; the full resource name, such as the titleBar
        // id, goes into the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun judgeEnable() {
        with(binding) {
            // No code here clears the selection, so once a row is picked the button stays enabled.
            button.isEnabled = mStoreItemData != null
        }
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        with(binding) {
            titleBar.back.setOnClickListener {
                pop()
            }

            arguments?.let {
                // If arguments exist but lack this key, the !! throws; a missing CallBody makes
                // the cast on the next line throw as well.
                storeList = it.getParcelableArrayList(STORE_LIST_VALUE)!!
                mCallBody = it.getSerializable(CALL_BODY_VALUE) as CallBody
            }
            mAdapter = ServicePointAdapter()
            recyclerView.adapter = mAdapter
            recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            mAdapter.updateData(storeList)
            mAdapter.setOnItemClickListener(object : OnItemClickListener<StoreItemData> {
                override fun onItemClick(item: StoreItemData, position: Int) {
                    mStoreItemData = item
                    judgeEnable()
                }
            })

            // Both values are checked again because the click can arrive while either one is null.
            button.clickWithTrigger(600L) {
                if (mCallBody != null && mStoreItemData != null) {
                    mCallBody?.run {
                        // This is the same object that callCourier stores in
                        // CallCourierFragment.mQuickCallData, so that field also carries the
                        // chosen store id.
                        pickup_store_id = mStoreItemData!!.id
                        callCourier(this)
                    }
                }
            }
        }
    }

    /**
     * 叫件
     */
    private fun callCourier(callBody: CallBody) {
        val loadingDialog = requireActivity().indeterminateProgressDialog("", null)
        // Kept on CallCourierFragment's companion-level field, so it outlives this fragment.
        CallCourierFragment.mQuickCallData = callBody
        lifecycleScope.launch {
            // A cached common user selects callACourier; otherwise callACourierKA is used. Both
            // use the "getway" host, or the common host when that lookup returns null.
            val data = if (userCacheService.commonUser() != null) {
                val url = AppUrlHelper.getHostUrl("getway", true)
                val builder = RetrofitBuilder(5)
                builder.client = NetClientUtils.getClient()
                builder.addConverterFactory(GsonConverterFactory.create())
                CommonHelper.createApi(builder, url ?: AppUrlHelper.getCommonHostUrl(), CallService::class.java)
                    .callACourier(callBody).awaitFlashResponse()
            } else {
                val url = AppUrlHelper.getHostUrl("getway", true)
                val builder = RetrofitBuilder(5)
                builder.client = NetClientUtils.getClient()
                builder.addConverterFactory(GsonConverterFactory.create())
                CommonHelper.createApi(builder, url ?: AppUrlHelper.getCommonHostUrl(), CallService::class.java)
                    .callACourierKA(callBody).awaitFlashResponse()
            }
            // Dismissed before the result is checked, so the dialog closes on success and on
            // failure alike.
            loadingDialog.dismiss()

            // A null response, or a code other than 1, leaves the user on this page with nothing
            // else done.
            data?.apply {
                if (code == 1) {
                    // The safe cast gives null for a missing or wrongly typed value, which skips
                    // the save.
                    val saveInfo: SaveInfo? = this@ServicePointFragment.arguments?.getSerializable("saveInfo") as? SaveInfo

                    saveInfo?.let {
                        //当前的登录账号
                        val userData = userCacheService.commonUser()
                        val kaUserData = userCacheService.kaUser()

                        if (userData != null || kaUserData != null) {
                            // A common user saves under their mobile number; otherwise the other
                            // user's profile id is used.
                            val account: String? = if (userData != null) {
                                userData.profile!!.mobile
                            } else {
                                kaUserData!!.profile!!.id
                            }
                            ConfigManager.save(it, account)
                        }
                    }

                    //叫件成功，跳转填单页面
                    val transferData = this.data
                    val fragmentClassName = Pair("fragment_class_name", CourierFillFragment::class.java.canonicalName)
                    val params = Bundle().apply {
                        putSerializable("courier_data", transferData)
                        // haveCourier is true exactly when the response carried a payload.
                        putBoolean("haveCourier", transferData != null)
                    }
                    ActivityNavigator.startActivity(requireActivity(), UserShellActivity::class.java, fragmentClassName, "params" to params)
                    // Finishing the host activity keeps the back button from returning to the
                    // store list.
                    _mActivity.finish()
                }
            }

        }
    }


    /**
     * Argument keys that callers must use when they build this fragment's Bundle.
     */
    companion object {
        const val STORE_LIST_VALUE = "store_list_value"
        const val CALL_BODY_VALUE = "call_body_value"
    }

}
