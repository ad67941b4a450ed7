/*
 * Picker entry for an item type that shows its name and keeps its id.
 */
package com.velmebex.express.deliver.data

import com.velmebex.widget.wheelview.IPickerViewData

class TypeData(id: Int, name: String) : IPickerViewData {

    private val typeId = id

    private val typeName = name

    override fun getPickerViewText(): String {
        return typeName
    }
}
