package com.velmebex.notification

import android.os.Bundle
import androidx.annotation.Keep

/**
 * 消息内容传递
 */
@Keep
data class FlashMessageData(val map: Map<String, String>) {
    /**
     * Each property reads the map key of the same name; an absent key reads as null.
     */
    val message_category: String? get() = map["message_category"]

    /**消息 ID*/
    val message_id: String? get() = map["message_id"]

    /**标题*/
    val message_title: String? get() = map["message_title"]

    /**消息内容**/
    val message_content: String? get() = map["message_content"]

    /** 跳转路径 */
    val open_path: String? get() = map["open_path"]

    /**
     * A new Bundle is built on every read, copying every map entry as a string extra.
     */
    val bundle: Bundle
        get() {
            val bundle = Bundle()
            map.forEach {
                bundle.putString(it.key, it.value)
            }
            return bundle
        }
}
