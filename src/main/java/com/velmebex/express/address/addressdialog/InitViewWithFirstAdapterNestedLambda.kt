/*
 * A function object taking a three-list selector, built from one selector and a list of
 * NamedItemData. invoke throws NullPointerException on every call, whatever selector it gets.
 */
package com.velmebex.express.address.addressdialog

import com.velmebex.configuration.api.data.NamedItemData

// Callback of the initViewWithFirstAdapter background block, receiving the selector
private class InitViewWithFirstAdapterNestedLambda(
    private val selector: ThreeListItemSelector<NamedItemData, NamedItemData, NamedItemData>,
    private val thisApply: List<NamedItemData>
) : (ThreeListItemSelector<NamedItemData, NamedItemData, NamedItemData>) -> Unit {
    override fun invoke(it: ThreeListItemSelector<NamedItemData, NamedItemData, NamedItemData>) {
        throw NullPointerException()
    }
}
