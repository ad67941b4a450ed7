/*
 * Callback that receives a failure as a kind, a code and a message.
 */
package com.velmebex.express.freight;

public interface FreightErrorCallback {
    void onError(Integer kind, Integer code, String message);
}
