package com.velmebex.creditpay.common.adapter;

/**
 * 列表项点击监听器
 */
public interface ItemClickListener {
    /**
     * Item 点击事件
     */
    void onItemClick(Object item, int position);
}
