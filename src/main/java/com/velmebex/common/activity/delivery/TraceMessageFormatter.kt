package com.velmebex.common.activity.delivery

/** 轨迹字段格式化为 key=value */
internal val TraceMessageFormatter: (Map.Entry<String, String>) -> CharSequence = { (key, value) -> "$key=$value" }
