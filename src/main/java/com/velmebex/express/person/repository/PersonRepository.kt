/*
 * Injected repository that forwards person-info requests straight to PersonDataSource.
 */
package com.velmebex.express.person.repository

import com.velmebex.core.netx.SingleResult
import com.velmebex.express.person.api.PersonInfo
import com.velmebex.express.person.datasource.PersonDataSource
import javax.inject.Inject

class PersonRepository @Inject constructor(private val dataSource: PersonDataSource){
    /**
     * The cast is unchecked because generic types are erased at runtime, so a wrong payload type
     * fails only where PersonInfo is read.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getPersonInfo(): SingleResult<PersonInfo> =dataSource.getPersonInfo() as SingleResult<PersonInfo>

}
