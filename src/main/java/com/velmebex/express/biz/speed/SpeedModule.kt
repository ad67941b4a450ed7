package com.velmebex.express.biz.speed

import dagger.Binds
import dagger.Module

/**
 * The speed view model's repository: SpeedRepositoryImpl wherever a SpeedCallback is injected.
 */
@Module
abstract class SpeedModule {

    @Binds
    abstract fun bindSpeedRepository(speedRepository: SpeedRepositoryImpl): SpeedCallback
}
