/*
 * Single-method callback that receives a boolean hasIntercept result.
 */
package com.velmebex.enterpriseuser.fill;

public interface FillResultCallback {
    void onResult2(boolean hasIntercept);
}
