/*
 * Suspending extension on TypeAndWeightFragment that downloads the config from the response's
 * download_url. If the save succeeds, it reloads the config file, stores the new resversion and
 * replaces typeList with a copy of the article_category items.
 */
package com.velmebex.common

import config.ConfigManager
import app.network.CertParser
import com.velmebex.configuration.ConfigStore
import com.velmebex.configuration.api.data.ConfigItem
import com.velmebex.configuration.api.data.ResourceData
import com.velmebex.core.net.ResponseData

internal suspend fun TypeAndWeightFragment.reloadConfigResource(result: ResponseData<ResourceData?>) {
    val localResVersion = ConfigStore.language
    CertParser.ensureLoaded()
    // The !! throws when data or download_url is null; a false return leaves typeList unchanged.
    if (ConfigStore.saveConfigFromUrl(result.data?.download_url!!)) {
        CertParser.ensureLoaded()
        ConfigStore.loadConfigFile()
        ConfigManager.putString("resversion", result.data?.resversion.toString())
        CertParser.ensureLoaded()
        // A null item list sets typeList to null.
        this.typeList = ConfigStore.getConfigItems("article_category")?.let { ArrayList<ConfigItem?>(it) }
    }
}
