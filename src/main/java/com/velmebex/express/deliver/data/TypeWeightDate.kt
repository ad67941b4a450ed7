/*
 * Builds picker lists of item types and weights.
 */
package com.velmebex.express.deliver.data

import com.velmebex.configuration.api.data.ConfigItem

/**
 * A null input gives an empty list.
 */
fun getTypeList(mArticleCategory: List<ConfigItem>?): ArrayList<Any> {
    val list = ArrayList<Any>()
    mArticleCategory?.forEach {
        list.add(TypeData(it.id.toInt(), it.text))
    }
    return list
}

fun getWeightList(): ArrayList<Any> {
    val list = ArrayList<Any>()
    // Index 0 is 500 shown as "0.5"; index i is i*1000, e.g. 3 gives 3000 shown as "3".
    for (i in 0..25) {
        if (i == 0) list.add(i, WeightData(500, "0.5"))
        else list.add(i, WeightData(i * 1000, "$i"))
    }
    return list
}
