/*
 * Makes HiltBatchPrintSubFragment a concrete fragment Hilt can inject, with no added behaviour.
 */
package com.velmebex.express.order.batch

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BatchEntryFragment : HiltBatchPrintSubFragment()
