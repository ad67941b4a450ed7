package com.velmebex.express.person.repository

import com.velmebex.core.net.ResponseData
import com.velmebex.express.network.result.UserResult
import com.velmebex.express.person.api.PersonInfo
import com.velmebex.express.person.datasource.PersonDataSource
import javax.inject.Inject

class PersonRepository @Inject constructor(private val dataSource: PersonDataSource){
    /**
     * Returns the data source result unchanged; this class adds no caching or mapping.
     */
    suspend fun getPersonInfo(): UserResult<ResponseData<PersonInfo>> =dataSource.getPersonInfo()

}
