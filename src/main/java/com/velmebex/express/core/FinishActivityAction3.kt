package com.velmebex.express.core

import android.app.Activity
import com.velmebex.express.web.FlashWebActivity

internal class FinishActivityAction3(val activity: Activity) : (Int) -> Unit {
    /**
     * The Int is ignored; any activity other than FlashWebActivity throws ClassCastException.
     */
    override fun invoke(value: Int) {
        (activity as FlashWebActivity).finish()
    }
}
