/*
 * Contract for fetching a radar check result wrapped in SingleResult.
 */
package com.velmebex.express.radar.api

import com.velmebex.core.netx.SingleResult

interface IRadarRepository {
    suspend fun radarCheck(): SingleResult<RadarCheck>
}
