/*
 * One class implements many listener interfaces and forwards each callback to the object stored in
 * target, casting target to whatever type that callback expects. For several callbacks the integer
 * kind picks which target type and behaviour apply. The secondary constructor builds target from
 * kind alone, and the companion bind wraps a checked layout with kind 7. Each instance works only
 * with the callbacks whose casts match its target; any other callback throws ClassCastException at
 * the first cast.
 */
package app.callbacks

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.ValueSupplier
import app.widget.tag.OnTagClickListener
import bindings.FruitMaterialBinding
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.utils.d_2
import com.bumptech.glide.load.engine.o_2
import com.bumptech.glide.load.engine.s_2
import com.velmebex.common.DefinedActivity
import com.velmebex.common.adapter.OnItemClickListener
import com.velmebex.common.invoice.IndexListener
import com.velmebex.common.invoice.InvoiceApplyFragment
import com.velmebex.common.invoice.InvoiceFragment
import com.velmebex.common.receipt.ElectronicReceiptFragment
import com.velmebex.creditpay.common.adapter.ItemClickListener
import com.velmebex.creditpay.dialog.CreditPayDialog
import com.velmebex.enterpriseuser.fill.BaseFillFragment
import com.velmebex.enterpriseuser.fill.FillResultCallback
import com.velmebex.express.R
import com.velmebex.express.coupon.CouponLayout
import com.velmebex.express.coupon.CouponSelectListener
import com.velmebex.express.operation.ReceiptPreferenceDialog
import com.velmebex.express.placeorder.BasePlaceOrderFragment
import com.velmebex.express.placeorder.PlaceOrderUtils
import com.velmebex.express.placeorder.PrintOrderServiceFragment
import com.velmebex.express.placeorder.RateBatch
import com.velmebex.express.placeorder.RatesItem
import com.velmebex.express.placeorder.ServiceAndChargeFragment
import com.velmebex.widget.flowlayout.FlowLayout
import com.velmebex.widget.services.ServicesTabLayout
import com.google.android.gms.measurement.internal.b3_2
import com.google.android.gms.measurement.internal.i0_2
import com.huawei.hms.hmsscankit.OnResultCallback
import com.huawei.hms.ml.scan.HmsScan
import executor.PoolExecutor
import fragments.FragmentNode
import fragments.HostFragment
import functions.UnaryCallback
import java.security.MessageDigest
import java.util.HashSet
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import keys.KeyUpdater
import org.jetbrains.anko.support.v4.toast
import menu.MenuCallback
import node.NodeInfo
import node.NodeProvider
import refresh.RefreshDelegate
import app.imaging.ViewFinder
class DispatchingCallback(
    var target: Any?,
    val kind: Int,
) : MenuCallback, FragmentNode, ValueSupplier<Any?>, KeyUpdater, OnResultCallback, IndexListener, RefreshDelegate, ItemClickListener, FillResultCallback,
    CouponSelectListener, OnTagClickListener, OnItemClickListener, i0_2 {
    /**
     * The primary constructor runs first with a null target, so this body always replaces it. Kind
     * 6 hands this same instance to NodeProvider, kind 8 keeps null, kind 10 gets the 8-byte
     * buffer that updateDiskCacheKey needs, and every other kind gets an empty HashSet.
     */
    constructor(kind: Int) : this(null, kind) {
        target = when (kind) {
            6 -> NodeProvider(this)
            8 -> null
            10 -> java.nio.ByteBuffer.allocate(8)
            else -> HashSet<Any?>()
        }
    }

    /**
     * Returns null for every index; adapterVersionFactory below does the same.
     */
    fun adapterVersionProvider(index: Int): NodeInfo? = null

    fun adapterVersionFactory(index: Int): NodeInfo? = null

    /**
     * Copies the new check state onto checkTab before whetherShowText runs, so that call sees the
     * updated tab.
     */
    override fun onResult2(isCheck: Boolean) {
        val fragment = target as BaseFillFragment
        fragment.binding.checkTab.setCheck(isCheck)
        fragment.whetherShowText()
        fragment.priceFee
    }

    override fun onPanelClosed(menu: MenuBuilder, allClosing: Boolean) {
        (target as androidx.appcompat.app.i0_2).r(menu)
    }

    /**
     * The value must be a Long, or the cast throws. The digest receives keyBytes first and then
     * the long's eight bytes, so the same key bytes with different values give different digests.
     */
    override fun updateDiskCacheKey(keyBytes: ByteArray, value: Any?, messageDigest: MessageDigest) {
        val s = value as Long
        messageDigest.update(keyBytes)
        // The lock is needed because target is one buffer shared by every call. Resetting the
        // position to 0 makes putLong fill bytes 0 to 7 again; without it a second call would
        // overflow the 8-byte buffer. With the default big-endian order, the value 1 is written as
        // 00 00 00 00 00 00 00 01, and array() returns those eight bytes.
        synchronized(target as java.nio.ByteBuffer) {
            (target as java.nio.ByteBuffer).position(0)
            messageDigest.update(
                (target as java.nio.ByteBuffer)
                    .putLong(s)
                    .array(),
            )
        }
    }

    /**
     * Each call builds a new s_2 from seven binding fields, so every field must hold the type its
     * cast names.
     */
    override fun get2(): Any? {
        val binding = target as FruitMaterialBinding
        return s_2(
            binding.diskCacheExecutor as PoolExecutor,
            binding.sourceExecutor as PoolExecutor,
            binding.sourceUnlimitedExecutor as PoolExecutor,
            binding.animationExecutor as PoolExecutor,
            binding.jobListener as o_2,
            binding.resourceListener as o_2,
            binding.pool as com.huawei.location.lite.common.util.filedownload.a_2,
        )
    }

    override fun onCouponSelected(coupon: String?) {
        // Kind 19 shows the coupon on a CouponLayout and always invokes its confirmCallback, even
        // with null. Every other kind treats target as a place-order fragment.
        when (kind) {
            19 -> {
                val layout = target as CouponLayout
                val tvCoupon = layout.findViewById<TextView>(R.id.tv_coupon)
                tvCoupon.text = coupon
                layout.confirmCallback?.invoke(coupon)
            }

            else -> {
                val fragment = target as BasePlaceOrderFragment
                // A null or empty coupon leaves the order fragment unchanged.
                if (!TextUtils.isEmpty(coupon)) {
                    ((fragment.binding.cogsLayout as d_2).c as AppCompatEditText).setText(coupon)
                    // The amount is read back from the edit field rather than taken from coupon.
                    // It is converted with parseCentsClamped and narrowed to Int.
                    val cays = ((fragment.binding.cogsLayout as d_2).c as AppCompatEditText).text.toString()
                    if (!TextUtils.isEmpty(cays)) {
                        fragment.placeOrder.cogs_amount = PlaceOrderUtils.parseCentsClamped(cays).toInt()
                    }
                    fragment.hideSoftInput()
                    fragment.visibilitySwitch
                }
            }
        }
    }

    override fun i(message: String?, level: Int, tr: Throwable?, data: ByteArray?, attrs: Map<*, *>?) {
        (target as b3_2).m(message, level, tr, data, attrs)
    }

    /**
     * Blocks until the Future finishes. An interrupt becomes a ClientException that wraps the
     * original. An execution failure whose cause is a ClientException or ServiceException is
     * rethrown unchanged. Any other cause is printed and replaced by a ClientException that
     * carries only its message. A null cause makes the !! throw NullPointerException.
     */
    @Throws(ClientException::class, ServiceException::class)
    fun getResult() {
        val f = target as Future<*>
        try {
            f.get() as Void?
        } catch (e: InterruptedException) {
            throw ClientException(" InterruptedException and message : " + e.message, e)
        } catch (e: ExecutionException) {
            val cause = e.cause
            if (cause is ClientException) {
                throw cause
            } else if (cause is ServiceException) {
                throw cause
            }
            cause!!.printStackTrace()
            throw ClientException("Unexpected exception!" + cause.message)
        }
    }

    /**
     * Always reports that no result was handled.
     */
    fun onResultReceived(requestCode: Int, resultCode: Int, data: Bundle?): Boolean = false

    @SuppressLint("RestrictedApi")
    override fun onMenuOpened(menu: MenuBuilder): Boolean {
        val dialog = target as androidx.appcompat.app.i0_2
        val callback = dialog.l.callback
        callback?.onMenuOpened(108, menu)
        return true
    }

    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean =
        when (kind) {
            14 -> {
                val fg = target as InvoiceFragment
                // 如果到最后一页了，就不再加载了
                if (!fg.lastPage) {
                    // The page index is advanced before the fetch, so that fetch requests the next
                    // page. For example, page 3 becomes 4 and getNetData(4) runs.
                    fg.pageIndex = fg.pageIndex + 1
                    fg.getNetData(fg.pageIndex)
                    true
                } else {
                    // On the last page a toast is shown and no request is made.
                    fg.toast(R.string.hintNoMoreData)
                    false
                }
            }

            else -> false
        }

    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
        // Kind 14 resets the select-all box and the selected ids, then starts again from page 1.
        // Later load-more calls then continue from page 2.
        when (kind) {
            14 -> {
                val fg = target as InvoiceFragment
                (fg.binding.checkAll as AppCompatCheckBox).isChecked = false
                fg.selectedIds.clear()
                fg.pageIndex = 1
                fg.getNetData(1)
            }

        }
    }

    override fun onItemClick(item: Any?, position: Int) {
        when (kind) {
            // The dialog is dismissed before the listener gets the position. A null listener is
            // skipped.
            16 -> {
                val dialog = target as CreditPayDialog
                dialog.dismiss()
                (dialog.listener as UnaryCallback?)?.let {
                    it.invoke(position)
                }
            }

            23 -> {
                // Only the first entry of item.rates is used, so an empty rates list would throw.
                val item = item as RatesItem
                val fr = target as PrintOrderServiceFragment
                val adapter = fr.mAdapter2
                adapter.selectedPosition = position
                adapter.selectFlag = 1
                adapter.notifyDataSetChanged()
                val rateBatch = item.rates[0] as RateBatch
                val data = fr.printOrderData
                data?.express_category = rateBatch.express_category
                data?.express_category_txt = rateBatch.express_category_text
                data?.support_insured = rateBatch.support_insured
                data?.support_opd_insure = rateBatch.support_opd_insure
                // When the chosen rate does not support insurance, the stored insured values and
                // the insured tab's boxes are cleared, so earlier amounts are not kept.
                if (data != null && !data.support_insured) {
                    data.insured = false
                    data.insure_declare_value = 0L
                    data.insure_amount = 0L
                    // 重置有关insure view状态
                    (fr.binding.insuredTab as ServicesTabLayout).setCheck(false)
                    data.otherArticleDesc = null
                    val tab = fr.binding.insuredTab as ServicesTabLayout
                    tab.declaredValueBox = 0L
                    tab.insuranceValueBox = 0
                }
                // The same reset applies to opd insurance, but only the flag and the tab check are
                // cleared.
                if (data != null && !data.support_opd_insure) {
                    data.opd_insure_enabled = false
                    // 重置有关opd insure view状态
                    (fr.binding.opdInsureTab as ServicesTabLayout).setCheck(false)
                }
                // printOrderData must not be null here. The earlier ?. steps skip a null, but this
                // !! throws.
                PrintOrderServiceFragment.updateVisibility(fr, data!!)
            }

            else -> {
                // Every other kind does the same selection on ServiceAndChargeFragment and lets
                // applyRateBatch apply the first rate.
                val item = item as RatesItem
                val fr = target as ServiceAndChargeFragment
                val adapter = fr.mAdapter
                adapter.selectedPosition = position
                adapter.selectFlag = 1
                adapter.notifyDataSetChanged()
                val rateBatch = item.rates[0]
                fr.applyRateBatch(rateBatch as RateBatch)
            }
        }
    }

    override fun onResult(hmsScans: Array<HmsScan?>?) {
        val interact = target as DefinedActivity
        // Only the first scan result counts, and only when it is non-null with a non-empty
        // originalValue. Otherwise the activity stays open and returns no result.
        if (hmsScans != null && hmsScans.size > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0]!!.originalValue)) {
            val intent = Intent()
            intent.putExtra("SCAN_RESULT", hmsScans[0])
            interact.setResult(Activity.RESULT_OK, intent)
            interact.finish()
        }
    }

    override fun onTagClick(tagView: View?, position: Int, parent: FlowLayout?) {
        // Any tag click refreshes the confirm button; the tag view and position are ignored.
        ReceiptPreferenceDialog.updateConfirmButton(target as ReceiptPreferenceDialog)
    }

    override fun onIndexChanged(pos: Int) {
        val fg = target as InvoiceApplyFragment
        val binding = fg.binding
        // Position 0 selects the country_my label, an editable field and the normal background.
        // Every other position selects country_other, disables the field and grays it.
        binding.typeTab.getTvMiddle().text = fg.getString(if (pos == 0) R.string.country_my else R.string.country_other)
        binding.invoiceItem.getMEdit().setEnabled(pos == 0)
        binding.invoiceItem.getMEdit().setBackgroundResource(if (pos == 0) R.drawable.item_with_line_bg else R.drawable.item_with_line_bg_gray)

        // Only position 1 clears the field's text; other nonzero positions disable it but keep its
        // text.
        if (pos == 1) {
            binding.invoiceItem.getMEdit().setText("")
        }
    }

    override fun toString(): String =
        when (kind) {
            // Only kind 5 appends its target, and that target must be a HostFragment.
            5 -> super.toString() + "{fragment=${target as HostFragment}}"
            else -> super.toString()
        }

    companion object {
        /**
         * One shared reference, written and read across threads through the volatile field.
         */
        @JvmField
        @Volatile
        var INSTANCE: DispatchingCallback? = null

        @JvmStatic
        fun bind(view: View): DispatchingCallback {
            // id always names the first required child that is missing, so the exception names
            // that view. For example, if iv_period_bill exists but tv_bill_status_period does not,
            // the message names tv_bill_status_period.
            var id = R.id.iv_period_bill
            if ((ViewFinder.findChildViewById(R.id.iv_period_bill, view) as ImageView?) != null) {
                id = R.id.tv_bill_status_period
                if ((ViewFinder.findChildViewById(R.id.tv_bill_status_period, view) as TextView?) != null) {
                    id = R.id.tv_period_status
                    if ((ViewFinder.findChildViewById(R.id.tv_period_status, view) as TextView?) != null) {
                        // After all three children are found, the root view is wrapped with kind
                        // 7; a root that is not a ConstraintLayout throws ClassCastException.
                        return DispatchingCallback(
                            view as ConstraintLayout,
                            7,
                        )
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
