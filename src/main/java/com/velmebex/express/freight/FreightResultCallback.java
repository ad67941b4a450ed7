/*
 * Callback that delivers a freight result: next action, order id, cents, text and slot flag.
 */
package com.velmebex.express.freight;

public interface FreightResultCallback {
    void onResult(Integer nextAction, Integer orderId, Integer freightCents, String freightText, boolean isSlotFreight);
}
