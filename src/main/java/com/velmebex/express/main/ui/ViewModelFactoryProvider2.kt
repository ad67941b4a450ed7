/*
 * Returns the activity's default ViewModelProvider.Factory on each call, for places that take a
 * factory producer function.
 */
package com.velmebex.express.main.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider2(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory

}
