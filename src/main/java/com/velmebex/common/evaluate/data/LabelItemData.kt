package com.velmebex.common.evaluate.data

/**
 * One evaluation label: the id sent back with a submitted evaluation and the text shown on its
 * tag. Category names shown as pre-selected tags carry id -1.
 */
data class LabelItemData(
        val id: Int,
        val name: String?
)
