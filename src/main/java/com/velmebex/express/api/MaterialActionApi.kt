package com.velmebex.express.api

import android.content.Context
import me.yokeyword.fragmentation.SupportActivity

/**
 * 物料
 */
interface MaterialActionApi {

    /**
     * The parameter named fragment takes any Context.
     */
    fun orderMaterial(fragment : Context)

    /**
     * The parameter named fragment takes any Context.
     */
    fun materialRecord(fragment : Context)

    /** The material home page, opened over the top fragment of [start]. */
    fun openOrderFragment(start: SupportActivity)

    /** The material records page, showing the orders of [status] (all when it is empty). */
    fun openOrderFragmentWithStatus(start: Context, status: String?)

}
