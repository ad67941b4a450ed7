/*
 * Returns the activity's ViewModelStore when invoked, so view models kept in it are scoped to that
 * activity.
 */
package com.velmebex.express.main.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider1(private val activity: ComponentActivity) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = activity.viewModelStore

}
