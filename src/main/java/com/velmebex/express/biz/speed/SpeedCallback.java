package com.velmebex.express.biz.speed;

/**
 * Declares no methods, so implementers such as SpeedCallbackAdapter only carry state.
 */
public interface SpeedCallback {
}
