/*
 * Handles a click on a batch order row's delete control by showing a confirmation dialog with the
 * hintDelete message and an empty title. BatchDeleteCallback, given the page and the row's data,
 * configures that dialog.
 */
package com.velmebex.express.order.adapter

import android.content.Context
import android.content.res.Resources
import android.view.View
import com.velmebex.express.R
import com.velmebex.express.configuration.data.BatchCompData
import org.jetbrains.anko.alert

class DeleteConfirmListener(
    val context: Context,
    val resources: Resources,
    val page: BatchOrderPage,
    val batchCompData: BatchCompData
) : View.OnClickListener {
    override fun onClick(view: View?) {
       context.alert(
            resources.getString(R.string.hintDelete),
            "",
            BatchDeleteCallback(
                resources,
                page,
                batchCompData
            )
        ).show()

    }
}
