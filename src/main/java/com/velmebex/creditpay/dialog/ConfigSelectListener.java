package com.velmebex.creditpay.dialog;

import com.velmebex.creditpay.utils.ConfigurationUtil;

/**
 * 配置选择监听器
 */
public interface ConfigSelectListener {
    /**
     * Single callback with no return value, so the listener cannot reject the selection.
     */
    void onConfigItemSelected(ConfigurationUtil.ConfigItem config);

    /**
     * The wheel's new index with the selection before it; no listener needs it.
     */
    default void selectedIndex(int index, ConfigurationUtil.ConfigItem previous) {
    }
}
