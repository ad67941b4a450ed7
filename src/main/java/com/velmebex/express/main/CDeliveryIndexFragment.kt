/*
 * Hilt-injectable fragment with no body; all of its behaviour comes from
 * Hilt_CDeliveryIndexFragment.
 */
package com.velmebex.express.main

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class CDeliveryIndexFragment @Inject constructor() : Hilt_CDeliveryIndexFragment()
