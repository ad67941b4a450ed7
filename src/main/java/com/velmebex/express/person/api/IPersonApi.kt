package com.velmebex.express.person.api

/**
 * The personal-info module's entry as PersonModule binds it; no caller reaches it through this type.
 */
interface IPersonApi
