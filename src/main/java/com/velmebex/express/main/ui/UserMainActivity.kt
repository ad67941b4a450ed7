package com.velmebex.express.main.ui

import dagger.hilt.android.AndroidEntryPoint
/**
 * Same injection steps as BMainActivity, minus the four B-side tab fragments. Only base-class
 * fields are set, by the component through Hilt_UserMainActivity.
 */
@AndroidEntryPoint
class UserMainActivity : Hilt_UserMainActivity()
