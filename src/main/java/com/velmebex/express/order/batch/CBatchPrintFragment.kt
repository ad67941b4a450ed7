/*
 * Hilt-injectable batch print fragment that adds nothing to BaseBatchPrintFragment.
 */
package com.velmebex.express.order.batch

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CBatchPrintFragment : BaseBatchPrintFragment() {

}
