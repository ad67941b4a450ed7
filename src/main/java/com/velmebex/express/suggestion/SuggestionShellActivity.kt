package com.velmebex.express.suggestion

import app.activity.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt requires the host activity to be an entry point before its fragments can be injected.
 */
// BaseActivity is the shell (ShellActivity) on the Hilt base that the entry point's generated class would be.
@AndroidEntryPoint
class SuggestionShellActivity : BaseActivity()
