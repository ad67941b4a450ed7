/*
 * Hilt-injectable fragment with no body; all of its behaviour comes from Hilt_CHomeFragment.
 */
package com.velmebex.express.main

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class CHomeFragment @Inject constructor() : Hilt_CHomeFragment()
