package com.velmebex.express.biz.speed;

/**
 * Only holds the SpeedDataSource it was built with and adds no behaviour of its own.
 */
public final class SpeedCallbackAdapter implements SpeedCallback {
    public final SpeedDataSource target;

    public SpeedCallbackAdapter(SpeedDataSource target) {
        this.target = target;
    }
}
