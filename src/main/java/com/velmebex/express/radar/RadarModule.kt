/*
 * Dagger module that binds RadarRepository to IRadarRepository, so any injection of the interface
 * receives that implementation.
 */
package com.velmebex.express.radar

import com.velmebex.express.radar.api.IRadarRepository
import com.velmebex.express.radar.repository.RadarRepository
import dagger.Binds
import dagger.Module

@Module
abstract class RadarModule {

    @Binds
    abstract fun bindRadarRepository(radarRepository: RadarRepository): IRadarRepository

}
