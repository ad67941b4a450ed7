package com.velmebex.core.app

/**
 * Keys (by name) of AppConfigStore.configMap.
 */
enum class ConfigType {
    API_HOST,
    APPLICATION_CONTEXT,
    CONFIG_READY,
    HANDLER,
    INTERCEPTOR,
    NETWORKINTERCEPTOR,
    LOADER_DELAYED
}
