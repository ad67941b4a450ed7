/*
 * Passes each material request straight to the injected MaterialDataSource as a suspend call and
 * adds no mapping of its own.
 */
package com.velmebex.express.deliver

import javax.inject.Inject

class MaterialRepository @Inject constructor(
    private val dataSource: MaterialDataSource
) {

    suspend fun bizRules(body: DeliveryMethodBody) = dataSource.bizRules(body)

    suspend fun bulky(body: BulkyBody) = dataSource.bulky(body)

    suspend fun config() = dataSource.config()

    suspend fun prompt(body: PromptBody) = dataSource.prompt(body)


}
