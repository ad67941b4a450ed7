package config;

import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's key/value settings in the default SharedPreferences (set by ExpressApplication before
 * anything reads them): strings as they are, objects as Gson JSON.
 */
public final class ConfigManager {
    public static SharedPreferences preferences;

    private ConfigManager() {
    }

    /**
     * Null when the key was never stored.
     */
    public static String getString(String key) {
        return preferences.getString(key, null);
    }

    public static String get(String key) {
        return getString(key);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static void save(Object value, String key) {
        putString(key, new Gson().toJson(value));
    }

    /**
     * True while insurance is forced (the flag the parcel-config answers store): the insurance
     * dialog's cancel button then reads "Cancel" rather than "Cancel insurance".
     */
    public static boolean useCancelLabel() {
        return preferences.getBoolean("force_insured_enabled", false);
    }

    /**
     * Null when the key is missing or empty, or its text does not parse as the class.
     */
    public static <T> T get(Class<T> cls, String key) {
        String json = getString(key);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
