/*
 * A Hilt-injected activity that takes all its behaviour from UserBaseActivity and adds no members
 * of its own.
 */
package com.velmebex.express.itemtype

import com.velmebex.express.base.UserBaseActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ItemTypeActivity : UserBaseActivity()
