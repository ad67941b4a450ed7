/*
 * Implements IRadarRepository by forwarding radarCheck directly to RadarDataSource, with no
 * caching or mapping.
 */
package com.velmebex.express.radar.repository

import com.velmebex.core.netx.SingleResult
import com.velmebex.express.radar.api.IRadarRepository
import com.velmebex.express.radar.api.RadarCheck
import com.velmebex.express.radar.datasource.RadarDataSource
import javax.inject.Inject

class RadarRepository @Inject constructor(private val radarDataSource: RadarDataSource) : IRadarRepository {
    /**
     * Returns the data source's SingleResult as it is, so callers see whatever outcome it reports.
     */
    override suspend fun radarCheck(): SingleResult<RadarCheck> {
        return radarDataSource.radarCheck()
    }
}
