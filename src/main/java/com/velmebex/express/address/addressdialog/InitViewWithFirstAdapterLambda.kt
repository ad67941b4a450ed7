/*
 * A function object over an AnkoAsyncContext of the three-list selector, built around one
 * selector. invoke throws NullPointerException on every call, whatever the context holds.
 */
package com.velmebex.express.address.addressdialog

import com.velmebex.configuration.api.data.NamedItemData
import org.jetbrains.anko.AnkoAsyncContext

// Background block started by initViewWithFirstAdapter
private class InitViewWithFirstAdapterLambda(private val selector: ThreeListItemSelector<NamedItemData, NamedItemData, NamedItemData>)
    : (AnkoAsyncContext<ThreeListItemSelector<NamedItemData, NamedItemData, NamedItemData>>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<ThreeListItemSelector<NamedItemData, NamedItemData, NamedItemData>>) {
        throw NullPointerException()
    }
}
