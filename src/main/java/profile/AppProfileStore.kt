package profile

import android.content.Context
import android.preference.PreferenceManager
import config.ConfigManager

/**
 * The app profile: the same settings as ConfigManager (the "env" chosen in the server switch, the
 * resource versions, …), under the names its callers use.
 */
object AppProfileStore {

    fun injectContext(context: Context?) {
        if (context != null) {
            ConfigManager.preferences = PreferenceManager.getDefaultSharedPreferences(context)
        }
    }

    fun setAppFlag(key: String, value: Boolean) {
        ConfigManager.preferences.edit().putBoolean(key, value).commit()
    }

    fun addCustomAppProfile(key: String, value: String?) {
        ConfigManager.putString(key, value)
    }

    fun getCustomAppProfile(key: String): String? {
        return ConfigManager.getString(key)
    }

    fun saveAnyObject(key: String, value: Any?) {
        ConfigManager.save(value, key)
    }

    fun <T> getAnyObject(key: String, cls: Class<T>): T? {
        return ConfigManager.get(cls, key)
    }
}
