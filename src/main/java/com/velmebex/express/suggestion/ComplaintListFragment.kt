/*
 * Reuses the feedback list screen unchanged, except that its suggest type is "2".
 */
package com.velmebex.express.suggestion

import dagger.hilt.android.AndroidEntryPoint

/**
 * @Description: 投诉列表
 */
@AndroidEntryPoint
class ComplaintListFragment : FeedBackListFragment() {

    override var suggestType: String = "2"//suggest_type: 2-投诉记录
}
