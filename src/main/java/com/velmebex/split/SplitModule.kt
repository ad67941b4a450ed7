/*
 * Dagger module that supplies ThViewVisibilitySwitch wherever a ViewVisibilitySwitch is injected.
 */
package com.velmebex.split

import com.velmebex.express.main.api.ViewVisibilitySwitch

import dagger.Binds
import dagger.Module

@Module
abstract class SplitModule {

    @Binds
    abstract fun bindSwitchModule(thViewVisibilitySwitch: ThViewVisibilitySwitch): ViewVisibilitySwitch
}
