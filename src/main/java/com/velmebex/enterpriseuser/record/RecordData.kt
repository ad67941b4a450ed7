/*
 * Wraps one page of RecordItemData entries with a flag marking the last page.
 */
package com.velmebex.enterpriseuser.record

import java.util.ArrayList

data class RecordData(
    val isLastPage: Boolean,
    val list: ArrayList<RecordItemData>
)
