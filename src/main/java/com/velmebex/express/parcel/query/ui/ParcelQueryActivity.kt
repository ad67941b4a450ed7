package com.velmebex.express.parcel.query.ui

import android.os.Build
import android.os.Bundle
import com.velmebex.express.base.UserBaseActivity
import com.velmebex.express.utils.deviceModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ParcelQueryActivity : UserBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 29 the listed device models get the activity's class loader before the state is restored
        if (savedInstanceState != null && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && Build.MODEL in deviceModels) {
            savedInstanceState.classLoader = classLoader
        }
        // The class loader has to be set before super.onCreate, because that call restores the
        // saved state.
        super.onCreate(savedInstanceState)
    }
}
