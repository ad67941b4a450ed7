package com.velmebex.express.api

import android.content.Context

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

}
