package com.velmebex.core.app

/**
 * The backend the app talks to, chosen by ExpressApplication.envName: "0" ONLINE, "1" DEVELOP,
 * "2" TRAINING.
 */
enum class ServerMode {
    ONLINE,
    DEVELOP,
    TRAINING
}
