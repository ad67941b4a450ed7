/*
 * Tells Dagger to supply ProblemShipmentRepository wherever IProblemShipmentRepository is
 * injected.
 */
package com.velmebex.problem.shipment

import com.velmebex.problem.shipment.api.IProblemShipmentRepository
import com.velmebex.problem.shipment.impl.ProblemShipmentRepository
import dagger.Binds
import dagger.Module

@Module
abstract class ProblemShipmentModule {
    /**
     * ProblemShipmentRepository must itself be obtainable from the Dagger graph for this binding
     * to resolve.
     */
    @Binds
    abstract fun bindProblemRepository(problemShipmentRepository: ProblemShipmentRepository):IProblemShipmentRepository

}
