/*
 * An empty IPersonApi implementation, built through its @Inject constructor.
 */
package com.velmebex.express.person.api.impl

import com.velmebex.express.person.api.IPersonApi
import javax.inject.Inject

class PersonApiImpl @Inject constructor() : IPersonApi
