package com.velmebex.enterpriseuser.guide

import com.velmebex.core.activity.ShellActivity

/**
 * The shell the KA user guide opens in (from the advertisement screen): it shows the fragment
 * named by the extra "fragment_class_name", GuideFragment.
 */
class GuideActivity : ShellActivity()
