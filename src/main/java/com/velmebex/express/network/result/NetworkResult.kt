package com.velmebex.express.network.result

/**
 * The name the view models post their results under: a one-time [ResultEvent].
 */
typealias NetworkResult<T> = ResultEvent<T>
