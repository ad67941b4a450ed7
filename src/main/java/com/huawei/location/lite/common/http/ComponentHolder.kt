/*
 * Gathers many unrelated callback, loader and provider roles into one class whose behaviour
 * depends on one untyped target object and a numeric type fixed at construction. Each constructor
 * sets type and stores the object that later overrides cast target to. Calling a method whose role
 * does not match the stored target fails at that cast. A few overrides, such as createDecoder,
 * branch on type, while most assume the target's class directly. The companion bind method builds
 * a type-15 holder around a view found in a layout.
 */
package com.huawei.location.lite.common.http

import android.content.ContentResolver
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.util.Pair
import android.view.MenuItem
import android.view.View

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.u1
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.j0_2

import com.bumptech.glide.load.data.k_2
import com.bumptech.glide.load.data.n_2
import com.velmebex.creditpay.CreditPayShellActivity
import com.velmebex.creditpay.bill.HistoryCreditBillFragment
import com.velmebex.creditpay.bill.HistoryCreditBillRefreshListener
import com.velmebex.creditpay.bill.MonthBillFragment
import com.velmebex.creditpay.bill.bill.data.BillList
import com.velmebex.creditpay.common.adapter.ItemClickListener
import com.velmebex.common.CommonHelper
import com.velmebex.express.R
import com.velmebex.widget.tabview.UserTabView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.measurement.internal.q1_2
import com.huawei.hms.framework.network.grs.GrsClient
import com.lzy.imagepicker.ui.ImagePreviewDelActivity
import com.wildma.idcardcamera.camera.CameraActivity

import menu.MenuCallback
import menu.MenuEntry
import menu.MenuPresenter

import bill.ui.adapter.BillGroupAdapter
import app.imaging.ViewFinder
import coroutine.LocationCallback2
import wifiscan.WifiScanState
import wifiscan.WifiScanUtil
import wificache.WifiScanCache
import app.network.CredentialConfig
import app.network.SecureCodec
import navigation.ActivityNavigator
import pool.PoolItem
import support.CharTable
import app.util3.AppUtils
import app.map.remote.SecurityUtils
import tasks.BackgroundRunner
import picker.dialog.DataHolder
import logger.Logger2
import events.Receiver
import wifi.Listener
import wheel.Presenter
import selection.Callback
import listeners.ListenerRegistration
import listeners.Observer
import pipeline.Sink
import model.Fetcher
import model.Factory
import model.Loader
import model.Provider2
import model.Request
import model.Options
import model.StreamLoader
import model.ResourceLoader

import java.util.ArrayDeque
import java.util.concurrent.TimeUnit

import okhttp3.internal.connection.j_2

import retrofit2.HttpException
import retrofit2.c_2
import retrofit2.f
import retrofit2.g_2
import retrofit2.l0_2

class ComponentHolder : Listener, u1, ItemClickListener, Presenter, Callback, CredentialConfig, Observer, Receiver, f<Any?>, Provider2, Loader, Factory, Sink {

    // Selects which of the implemented roles this instance plays.
    @JvmField
    val type: Int
    /**
     * Holds the single object that every role works on, so its runtime class must suit the methods
     * called. For example, getItem, getItemsCount and indexOf need a List, the Wi-Fi callbacks
     * need a WifiScanState, and onResponse and onFailure need a g_2.
     */
    @JvmField
    var target: Any? =null

    /**
     * Checks run in a set order: params must not be null, then no key may be null, then the key
     * count must equal params.c, then each key's length must equal params.a. Because of this
     * order, a null entry is reported before any size mismatch. For example, with params.c of 2
     * and params.a of 32, only exactly two 32-byte arrays pass. The target becomes whatever
     * AppUtils.deepCopyBytes returns for the keys.
     */
    constructor(params: com.alibaba.fastjson.asm.f?, publicKeys: Array<ByteArray?>) {
        this.type = 14
        if (params == null) {
            throw NullPointerException("params == null")
        }
        for (array in publicKeys) {
            if (array == null) {
                throw NullPointerException("publicKey byte array == null")
            }
        }
        if (publicKeys.size != params.c) {
            throw IllegalArgumentException("wrong publicKey size")
        }
        for (array in publicKeys) {
            // The non-null assertion cannot fail here, because the earlier loop already threw on
            // any null entry.
            if (array!!.size != params.a) {
                throw IllegalArgumentException("wrong publicKey format")
            }
        }
        this.target = AppUtils.deepCopyBytes(publicKeys)
    }

    /**
     * Appends a fixed path to the CDN address from getGrsUrl, so target must be a GrsClient. A
     * null lookup result becomes the text null inside the returned string.
     */
    override fun getAppId(): String {
        return getGrsUrl("CDN") + "tsms/ucscomponent/ucscomponent.jws"
    }

    /**
     * Stores any object under any caller-chosen type; bind uses this form with type 15.
     */
    constructor(source: Any?, type: Int) {
        this.type = type
        this.target = source
    }

    // The mode argument is ignored; this form always uses type 5.
    constructor(items: List<*>?, mode: Int) {
        this.type = 5
        this.target = items
    }

    constructor(client: FusedLocationProviderClient?, registration: ListenerRegistration?) {
        this.type = 18
        this.target = registration
    }

    /**
     * Type 13 wraps a j_2 built from BackgroundRunner.INSTANCE and the three arguments, which are
     * passed through unchanged.
     */
    constructor(maxIdleConnections: Int, keepAliveDuration: Long, timeUnit: TimeUnit) {
        this.type = 13
        this.target = j_2(BackgroundRunner.INSTANCE, maxIdleConnections, keepAliveDuration, timeUnit)
    }

    /**
     * Only types 24 and 25 create a target here, and every other type leaves target null until it
     * is assigned. Type 25 starts an empty ArrayDeque that recycle later refills.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            24 -> target = SecureCodec(17)
            25 -> {
                val chars = CharTable.CHARS
                target = ArrayDeque<PoolItem>(0)
            }
        }
    }

    /**
     * Asks the GrsClient in target for the address of a fixed service under the given key, and
     * logs the result before returning it. getAppId, getKeyAlias and getStoreName all build on
     * this lookup.
     */
    fun getGrsUrl(serviceKey: String): String? {
        val grsUrl = (target as GrsClient).synGetGrsUrl("com.huawei.tsms", serviceKey)
        SecurityUtils.logInfo("InnerGrsUrlImpl", "synGetGrsUrl : {0}", grsUrl)
        return grsUrl
    }

    override fun getKeyAlias(): String {
        return getGrsUrl("ROOT") + "/tsms/v2/credentials"
    }

    /**
     * Acts only if a message with what -1 is pending on the state's handler. In that case it drops
     * the pending message and sends a fresh one at once, so its handling runs now rather than at
     * its scheduled time.
     */
    override fun onWifiScanFailed() {
        Logger2.info("WifiAndCell", "wifi scan fail, code is 10000")
        val wifiScanState = target as WifiScanState
        if (wifiScanState.handler.hasMessages(-1)) {
            wifiScanState.handler.removeMessages(-1)
            wifiScanState.handler.sendEmptyMessage(-1)
        }
    }

    /**
     * Type 19 needs an AssetManager target and type 20 needs a Resources target. Every other type
     * returns a StreamLoader that wraps this holder.
     */
    override fun createDecoder(options: Request): Fetcher {
        when (type) {
            19 -> return ResourceLoader(0, target as AssetManager, this)
            20 -> return ResourceLoader(
                target as Resources,
                Options.DEFAULT
            )

            else -> return StreamLoader(this)
        }
    }

    /**
     * The argument must be a LocationCallback2, and it receives the LocationAvailability stored in
     * target.
     */
    override fun notifyLocationAvailability(locationCallback2: Any?) {
        (locationCallback2 as LocationCallback2).onLocationAvailability(target as LocationAvailability)
    }

    override fun onIndexChanged(position: Int) {
        target as DataHolder
    }

    /**
     * Sets size as the right padding of the activity's G field and zero on the other sides.
     * resetPadding later puts all four sides back to zero.
     */
    override fun setRightPadding(size: Int) {
        (target as ImagePreviewDelActivity).G.setPadding(0, 0, size, 0)
    }

    /**
     * Positions outside the list return an empty string instead of throwing. For example, position
     * 3 on a 3-item list gives "".
     */
    override fun getItem(adapterPosition:Int): Any? {
        val refreshList = target as List<*>
        if (adapterPosition in refreshList.indices) {
            return refreshList.get(adapterPosition)
        }
        return ""
    }

    override fun getItemsCount(): Int {
        return (target as List<*>).size
    }

    /**
     * An empty input list only logs. Otherwise the filtered pair supplies a scan time (first) and
     * a filtered list (second). Processing stops if the filtered list is empty or matches the
     * cached results. New results replace the cache before the handler check, so the cache updates
     * even when no what -1 message is pending. Only when such a message is pending does the code
     * remove it, clear isScanning and tell the listener that data is ready.
     */
    override fun onWifiScanResult(resultList: List<*>) {
        if (resultList.isNotEmpty()) {
            Logger2.info(
                "WifiAndCell",
                "wifi scan success, scanResultList size is " + resultList.size
            )
            val wifiScanState = target as WifiScanState
            val filterResult: Pair<*, *> =
                WifiScanUtil.filterScanResults(resultList)
            val list = filterResult.second as List<*>
            if (list.size < 1) {
                Logger2.debug("WifiAndCell", "handlerWifiScanResult, filterResult is empty")
                return
            }
            if (WifiScanUtil.isSameScanResult(list, WifiScanCache.getInstance().scanResults)) {
                Logger2.debug(
                    "WifiAndCell",
                    "The Wi-Fi scanning result is the same as that in the cache."
                )
                return
            }
            val wifiScanCache = WifiScanCache.getInstance()
            wifiScanCache.scanTime = filterResult.first as Long?
            wifiScanCache.scanResults = filterResult.second as List<*>
            if (wifiScanState.handler.hasMessages(-1)) {
                wifiScanState.handler.removeMessages(-1)
                wifiScanState.isScanning = false
                wifiScanState.listener.onWifiDataReady()
                return
            }
            return
        }
        Logger2.debug("WifiAndCell", "wifi scan success, scanResultList is empty")
    }

    /**
     * The indicator is shown only when the value from e.a is not null and its supported flash
     * modes include torch. A null value, a null mode list or a RuntimeException while reading
     * parameters makes it INVISIBLE, which keeps its layout space.
     */
    override fun updateFlashIndicator() {
        var isSupported: Boolean
        val cameraActivity = target as CameraActivity
        val imageView = cameraActivity.h
        val camera = cameraActivity.e.a
        if (camera != null) {
            try {
                val supportedFlashModes = camera.parameters.supportedFlashModes
                isSupported = supportedFlashModes != null && supportedFlashModes.contains("torch")
            } catch (e: RuntimeException) {
                Log.w("com.wildma.idcardcamera.camera.CameraPreview", "isFlashSupported failed", e)
                isSupported = false
            }
        } else {
            isSupported = false
        }
        imageView.visibility = if (isSupported) View.VISIBLE else View.INVISIBLE
    }

    override fun indexOf(status: Any?): Int {
        @Suppress("UNCHECKED_CAST")
        return (target as List<Any?>).indexOf(status)
    }

    override fun resetPadding() {
        (target as ImagePreviewDelActivity).G.setPadding(0, 0, 0, 0)
    }

    /**
     * Cancels the callbacks and messages posted with this menu as their token. This matches the
     * token b uses in postAtTime, so a delayed task from b is dropped.
     */
    override fun k(menu: MenuBuilder, item: MenuItem) {
        (target as MenuPresenter).hoverHandler.removeCallbacksAndMessages(menu)
    }

    override fun openUri(uri: Uri): com.bumptech.glide.load.data.e<*> {
        return n_2(1, uri, target as ContentResolver)
    }

    override fun getStoreName(): String? {
        return getGrsUrl("HA")
    }

    /**
     * Completes the g_2 in target exceptionally with the reported throwable. onResponse settles
     * the same target in the other outcomes.
     */
    override fun onFailure(call: c_2<Any?>, throwable: Throwable) {
        @Suppress("UNCHECKED_CAST")
        (target as g_2<Any?>).completeExceptionally(throwable)
    }

    /**
     * Builds two pairs, the MonthBillFragment canonical name and a bundle holding the clicked
     * bill's id, then starts CreditPayShellActivity from the history fragment's activity. The
     * target must be a BillGroupAdapter whose owner is a HistoryCreditBillRefreshListener. The
     * click is logged before navigation.
     */
    override fun onItemClick(item: Any?, position: Int) {
        val pairs = arrayOfNulls<kotlin.Pair<String, Any?>>(2)
        val billList = item as BillList
        val brandRefresh = (target as BillGroupAdapter).owner as HistoryCreditBillRefreshListener
        val billId = billList.billId
        AppUtils.logContentSelect("money_click", "flm_historicalBill_bill")
        val historyCreditBillFragment = brandRefresh.fragment as HistoryCreditBillFragment
        val canonicalName = MonthBillFragment::class.java.canonicalName
        pairs[0] = kotlin.Pair("fragment_class_name", canonicalName)
        val bundle = CommonHelper.createBundle("billId", billId)
        pairs[1] = kotlin.Pair("params", bundle)
        val requireActivity: j0_2 = historyCreditBillFragment.requireActivity()
        ActivityNavigator.startActivity(requireActivity, CreditPayShellActivity::class.java, pairs)
    }

    /**
     * When response.a.g() is true, the target completes with response.b. Otherwise it completes
     * exceptionally with an HttpException built from the whole response.
     */
    override fun onResponse(call: c_2<Any?>, response: l0_2<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val completableCall = target as g_2<Any?>
        if (response.a.g()) {
            completableCall.complete(response.b)
        } else {
            completableCall.completeExceptionally(HttpException(response))
        }
    }

    /**
     * Synchronized on this holder so that concurrent recycle calls do not interleave on the
     * ArrayDeque, which is not thread-safe on its own. Clearing data and header first means a
     * reused item carries nothing from its last use.
     */
    @Synchronized
    fun recycle(item: PoolItem) {
        item.data = null
        item.header = null
        @Suppress("UNCHECKED_CAST")
        val items = target as ArrayDeque<PoolItem>
        items.offer(item)
    }

    override fun createAssetFetcher(assets: AssetManager, assetPath: String): com.bumptech.glide.load.data.e<*> {
        return k_2(assets, assetPath, 0)
    }

    /**
     * First cancels every pending hover callback. It then finds the showing entry whose menu is
     * the same instance (===) as menu, with -1 meaning no match, in which case nothing is posted.
     * On a match it schedules a q1_2 task 200 ms ahead, tokened by menu so k can cancel it, and
     * passes the next entry, or null if the match is last. For example, with three showing menus
     * and a match at index 2, the next entry is null.
     */
    override fun b(menu: MenuBuilder, item: MenuCallback) {
        val menuPresenter = target as MenuPresenter
        val handler = menuPresenter.hoverHandler
        handler.removeCallbacksAndMessages(null)
        val list = menuPresenter.showingMenus
        val size = list.size
        var i = 0
        while (true) {
            if (i >= size) {
                i = -1
                break
            } else if (menu === (list[i] as MenuEntry).menu) {
                break
            } else {
                i++
            }
        }
        if (i != -1) {
            var menuEntry: MenuEntry? = null
            if (i + 1 < menuPresenter.showingMenus.size) {
                menuEntry = menuPresenter.showingMenus[i + 1] as MenuEntry
            }
            handler.postAtTime(
                q1_2(this, menuEntry, item, menu, 6),
                menu,
                SystemClock.uptimeMillis() + 200)
        }
    }

    companion object {
        @JvmStatic
        fun bind(rootView: View): ComponentHolder {
            // The delivery_method child must exist under rootView; if it is missing, the exception
            // names its resource. The returned holder has type 15, and the found UserTabView is
            // its target.
            val view = ViewFinder.findChildViewById(R.id.delivery_method, rootView) as UserTabView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        rootView.getResources().getResourceName(R.id.delivery_method)
                    )
                )
            val layout = rootView as ConstraintLayout
            return ComponentHolder(
                view,
                15
            )
        }
    }



}
