package com.velmebex.core.app

/**
 * The build's environment, given by the app config's envType: Online builds show no server
 * switch, Develop builds restore the stored "env", Training builds are fixed to training.
 */
enum class BuildEnvType {
    Online,
    Develop,
    Training
}
