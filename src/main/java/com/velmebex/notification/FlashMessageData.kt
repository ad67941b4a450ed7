package com.velmebex.notification

import android.os.Bundle
import androidx.annotation.Keep

/**
 * 消息内容传递
 */
@Keep
data class FlashMessageData(val map: Map<String, String>) {
    /**
     * Each property reads the map key of the same name; Kotlin map delegation throws when the key
     * is absent, even though the type is nullable.
     */
    val message_category: String? by map

    /**消息 ID*/
    val message_id: String? by map

    /**标题*/
    val message_title: String? by map

    /**消息内容**/
    val message_content: String? by map

    /** 跳转路径 */
    val open_path: String? by map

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
