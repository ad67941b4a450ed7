/*
 * Creates one FlpLoginStore eagerly, when this class is first initialized.
 */
package com.velmebex.express.flp;

/**
 * Wallet cache holder.
 */
public abstract class WalletCacheHolder {

    public static final FlpLoginStore instance = new FlpLoginStore();
}
