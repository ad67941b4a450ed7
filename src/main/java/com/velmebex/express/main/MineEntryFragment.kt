/*
 * Adds Hilt entry-point wiring to HiltDeliveryIndexFragment without changing its behaviour.
 */
package com.velmebex.express.main

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MineEntryFragment @Inject constructor() : HiltDeliveryIndexFragment()
