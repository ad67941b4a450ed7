package com.velmebex.express.deliver.data

import wheelview.PickerItem

/**
 * Wheel picker entry; the picker shows only the name.
 */
class TypeData(id: Int, name: String) : PickerItem {

    private val typeId = id

    private val typeName = name

    override fun getPickerViewText(): String {
        return typeName
    }
}
