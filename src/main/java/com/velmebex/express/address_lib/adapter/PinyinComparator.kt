/*
 * Orders province items by the uppercased first character of province_name and ignores the rest of
 * the name. An '@' initial goes first, a '#' initial goes last, and every other initial sorts by
 * its character code. This gives the province adapter contiguous groups to put headers on.
 */
package com.velmebex.express.address_lib.adapter

import com.velmebex.express.address_lib.SmallAddressTableItem
import java.util.Comparator
import java.util.Locale

class PinyinComparator : Comparator<SmallAddressTableItem> {
    override fun compare(o1: SmallAddressTableItem, o2: SmallAddressTableItem): Int {
        if (o1.province_name.get(0).toString().uppercase(Locale.ENGLISH)
            == o2.province_name.get(0).toString().uppercase(Locale.ENGLISH)
        ) {
            return 0
        } else if (o1.province_name.get(0).toString().uppercase(Locale.ENGLISH) == "@"
            || o2.province_name.get(0).toString().uppercase(Locale.ENGLISH) == "#"
        ) {
            // Reached when o1 starts with '@' or o2 with '#'. For example, '@' vs 'B' gives -1,
            // and 'B' vs '#' also gives -1, which puts '#' last.
            return -1
        } else if (o1.province_name.get(0).toString().uppercase(Locale.ENGLISH) == "#"
            || o2.province_name.get(0).toString().uppercase(Locale.ENGLISH) == "@"
        ) {
            return 1
        } else {
            return o1.province_name.get(0).toString().uppercase(Locale.ENGLISH).compareTo(
                o2.province_name.get(0).toString().uppercase(Locale.ENGLISH)
            )
        }
    }
}
