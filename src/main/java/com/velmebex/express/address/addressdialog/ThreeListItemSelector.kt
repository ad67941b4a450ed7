/*
 * Abstract base typed by three NamedItemData kinds, taking AdapterView item clicks through
 * onItemClick.
 */
package com.velmebex.express.address.addressdialog

import android.widget.AdapterView
import com.velmebex.configuration.api.data.NamedItemData

abstract class ThreeListItemSelector<F : NamedItemData, S : NamedItemData, T : NamedItemData>
    : AdapterView.OnItemClickListener
