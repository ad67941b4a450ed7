/*
 * Keeps the wallet login in a static memory field backed by a JSON copy under the key user_flp in
 * the store's prefs. Reads fill the memory field lazily from that copy.
 */
package com.velmebex.express.flp;

import android.text.TextUtils;

import com.velmebex.express.flp.api.WalletCacheApi;
import com.velmebex.express.flp.api.WalletLogin;

/**
 * Wallet cache impl.
 */
public final class WalletCacheImpl implements WalletCacheApi {

    @Override
    public final void clearWalletLogin() {
        ((FlpLoginStore) FlpLoginStore.instanceHolder.getValue()).prefs.edit().clear().apply();
        // Nulled after the prefs are cleared, so the next get falls back to the cleared prefs
        // instead of returning a stale object.
        FlpLoginStore.walletLogin = null;
    }

    @Override
    public final WalletLogin getWalletLogin() {
        FlpLoginStore store = (FlpLoginStore) FlpLoginStore.instanceHolder.getValue();
        WalletLogin walletLogin = FlpLoginStore.walletLogin;
        if (walletLogin != null) {
            return walletLogin;
        }
        // A missing key yields null, and an empty string also skips parsing, so the cached field
        // stays null.
        String userJson = store.prefs.getString("user_flp", null);
        if (!TextUtils.isEmpty(userJson)) {
            FlpLoginStore.walletLogin = (WalletLogin) new com.google.gson.Gson().fromJson(userJson, WalletLogin.class);
        }
        return FlpLoginStore.walletLogin;
    }

    @Override
    public final boolean saveWalletLogin(final WalletLogin walletLogin) {
        FlpLoginStore store = (FlpLoginStore) FlpLoginStore.instanceHolder.getValue();
        FlpLoginStore.walletLogin = walletLogin;
        // Memory is updated before the write, so a get sees the new value even if commit returns
        // false.
        return store.prefs.edit().putString("user_flp", new com.google.gson.Gson().toJson(walletLogin)).commit();
    }

}
