/*
 * Looks up address rows for a postal code on the IO dispatcher, closes the progress dialog, then
 * branches on how many rows came back. No rows defers to handleNoAddress until the lifecycle
 * reaches CREATED. One row is stored in mAddressTableItem and submitted. Several rows open a
 * selector dialog, and the picked row is stored and submitted the same way.
 */
package com.velmebex.common.call

import android.app.ProgressDialog
import androidx.lifecycle.lifecycleScope
import org.jetbrains.anko.selector
import com.velmebex.express.R
import com.velmebex.express.address_lib.getFlashAppDatabaseAddress
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CallCourierFragment.queryAddressItem(
    progressDialog: ProgressDialog,
    postalCode: String,
) {
    // 在IO线程查询数据库
    val results = withContext(coroutineContext + Dispatchers.IO) {
        // Adding Dispatchers.IO to the caller's coroutineContext keeps its Job, so cancelling the
        // caller also cancels this query.
        val db = getFlashAppDatabaseAddress()
        // withContext hands the rows back on the caller's dispatcher, so the dialog and selector
        // code below runs there and not on IO.
        return@withContext db.addressDao().queryByPostalCode(postalCode)
    }

    // The progress dialog is dismissed before branching, so it is closed in every case, including
    // the empty one.
    progressDialog.dismiss()

    // 处理查询结果
    when {
        // 无结果
        results.isNullOrEmpty() -> {
            // launchWhenCreated holds the block until the lifecycle is at least CREATED.
            lifecycleScope.launchWhenCreated {
                handleNoAddress()
            }
        }

        // 单个结果 - 直接使用
        results.size == 1 -> {
            // The row is stored first, so the non-null assertion on the next line holds.
            mAddressTableItem = results[0]
            //反显
            submit(mAddressTableItem!!)
        }

        // 多个结果 - 显示选择对话框
        else -> {
            // When flag is 1, each option gets a second line with the English district, city and
            // province names.
            if (visibilitySwitch.flag == 1) {
                // For postal code 10110, the title is the code in double quotes followed by the
                // selectRegion string.
                val dialogTitle = "\"" + postalCode + "\"" + resources.getString(R.string.selectRegion)

                // 创建格式化选项列表
                val formattedOptions = results.map { item ->
                    buildString {
                        append(item.district_name)
                        append("\t")
                        append(item.city_name)
                        append("\t")
                        append(item.province_name)
                        append("\n")
                        append(item.district_en_name)
                        append("\t")
                        append(item.city_en_name)
                        append("\t")
                        append(item.province_en_name)
                        append("\t")
                        append(item.postal_code)
                    }
                }
                // Options are built by map in the same order as results, so the clicked index
                // selects the matching row.
                requireActivity().selector(
                    dialogTitle,
                    formattedOptions,
                    { _, index ->
                        progressDialog.dismiss()
                        mAddressTableItem = results[index]
                        submit(results[index])
                    }
                )
            } else {
                val dialogTitle = "\"" + postalCode + "\"" + resources.getString(R.string.selectRegion)
                val formattedOptions = results.map { item ->
                    buildString {
                        append(item.district_name)
                        append("\t")
                        append(item.city_name)
                        append("\t")
                        append(item.province_name)
                        append("\t")
                        append(item.postal_code)
                    }
                }
                requireActivity().selector(
                    dialogTitle,
                    formattedOptions,
                    { _, index ->
                        progressDialog.dismiss()
                        mAddressTableItem = results[index]
                        submit(results[index])
                    }
                )
            }
        }
    }
}
