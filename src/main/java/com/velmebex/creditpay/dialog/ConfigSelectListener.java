package com.velmebex.creditpay.dialog;

import com.velmebex.creditpay.utils.ConfigurationUtil$ConfigItem;

/**
 * 配置选择监听器
 */
public interface ConfigSelectListener {
    /**
     * Single callback with no return value, so the listener cannot reject the selection.
     */
    void onConfigItemSelected(ConfigurationUtil$ConfigItem config);
}
