package app.network

import com.velmebex.configuration.ConfigStore

object CertParser {

    // Reads the stored resource config into ConfigStore when nothing has been loaded yet; a
    // missing file leaves it unloaded, so the next call tries again.
    @JvmStatic
    fun ensureLoaded() {
        if (ConfigStore.configJson == null) {
            ConfigStore.loadConfigFile()
        }
    }
}
