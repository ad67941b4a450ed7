package com.velmebex.express.suggestion

import com.velmebex.core.activity.ShellActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt requires the host activity to be an entry point before its fragments can be injected.
 */
@AndroidEntryPoint
class SuggestionShellActivity : ShellActivity()
