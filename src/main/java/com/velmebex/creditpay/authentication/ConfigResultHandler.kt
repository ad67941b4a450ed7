package com.velmebex.creditpay.authentication

import android.text.TextUtils
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.creditpay.api.CreditConfig
import com.velmebex.creditpay.utils.ConfigurationUtil
import com.velmebex.core.netx.SingleResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import profile.AppProfileStore

/**
 * Fetches the credit config file (the sex and other choices the form offers) when its version
 * changed; the version is kept only after a successful download.
 */
internal class ConfigResultHandler(private val fragment: FirstStepFragment) : (SingleResult<CreditConfig>) -> Unit {
    override fun invoke(result: SingleResult<CreditConfig>) {
        result.handleSingleSuccess { _, _, config ->
            val dictionary = config.itemDictionary
            if (AppProfileStore.getCustomAppProfile("credit_res_version") != dictionary.app_cfgfile_ver &&
                !TextUtils.isEmpty(dictionary.app_cfgfile_url)
            ) {
                GlobalScope.launch(Dispatchers.IO) {
                    if (ConfigurationUtil.downloadConfigFile(dictionary.app_cfgfile_url)) {
                        AppProfileStore.addCustomAppProfile("credit_res_version", dictionary.app_cfgfile_ver)
                    }
                }
            }
        }
    }
}
