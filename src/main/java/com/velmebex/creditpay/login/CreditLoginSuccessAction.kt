/*
 * After a successful credit login, stores the user token and user data. It then refreshes the
 * local configuration file on an IO thread when the server reports a different version. The stored
 * version advances only after a successful download, so a failed one is retried on the next login.
 */
package com.velmebex.creditpay.login

import com.velmebex.core.app.ExpressApplication
import com.velmebex.creditpay.api.OpenLogin
import com.velmebex.creditpay.utils.ConfigurationUtil
import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import profile.AppProfileStore

object CreditLoginSuccessAction : (Int, String?, OpenLogin) -> Unit {
    override fun invoke(code: Int, message: String?, result: OpenLogin) {
        CreditTokenUtil().saveCreditToken(result.userToken)
        CreditUserDataService(ExpressApplication.instance()).saveUser(result)
        // The coroutine is launched and not awaited, so invoke returns before the version check
        // runs.
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                // Download the config file only when its version changed, then remember the new version
                val oldVer = AppProfileStore.getCustomAppProfile("credit_res_version")
                // For example, stored version 3 and server version 4 with a non-empty URL start a
                // download, while equal versions or an empty URL skip it.
                if (oldVer != result.config.itemDictionary.app_cfgfile_ver && !TextUtils.isEmpty(
                        result.config.itemDictionary.app_cfgfile_url
                    )
                ) {
                    val downloadSuccess =
                        ConfigurationUtil.downloadConfigFile(result.config.itemDictionary.app_cfgfile_url)
                    if (downloadSuccess) {
                        AppProfileStore.addCustomAppProfile(
                            "credit_res_version",
                            result.config.itemDictionary.app_cfgfile_ver
                        )
                    }
                }
            }
        }
    }
}
