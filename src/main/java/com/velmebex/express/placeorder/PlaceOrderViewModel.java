/*
 * A view model that holds a u_2 reference and fourteen ResultLiveData channels, one for each
 * place-order step such as submit, price, coupon, payment, print and delete. Each channel is
 * created once in the constructor, so observers and producers share the same instance for the view
 * model's lifetime.
 */
package com.velmebex.express.placeorder;

import androidx.lifecycle.ViewModel;
import com.velmebex.express.network.result.ResultLiveData;

public final class PlaceOrderViewModel extends ViewModel {
    /**
     * Kept from the constructor argument for as long as this view model lives.
     */
    public final androidx.appcompat.app.u_2 activity;

    /**
     * Every channel below is final and non-null from construction onward, so it never needs a null
     * check.
     */
    public final ResultLiveData submitResult;
    public final ResultLiveData priceResult;
    public final ResultLiveData couponResult;
    public final ResultLiveData addressResult;
    public final ResultLiveData pickupResult;
    public final ResultLiveData paymentResult;
    public final ResultLiveData chargeResult;
    public final ResultLiveData cancelResult;
    public final ResultLiveData printResult;
    public final ResultLiveData trackResult;
    public final ResultLiveData refreshResult;
    public final ResultLiveData uploadResult;
    public final ResultLiveData confirmResult;
    public final ResultLiveData deleteResult;

    /**
     * Takes only the u_2 value, so building this view model requires a factory that can supply
     * that argument.
     */
    public PlaceOrderViewModel(androidx.appcompat.app.u_2 activity) {
        this.activity = activity;

        this.submitResult = new ResultLiveData();
        this.priceResult = new ResultLiveData();
        this.couponResult = new ResultLiveData();
        this.addressResult = new ResultLiveData();
        this.pickupResult = new ResultLiveData();
        this.paymentResult = new ResultLiveData();
        this.chargeResult = new ResultLiveData();
        this.cancelResult = new ResultLiveData();
        this.printResult = new ResultLiveData();
        this.trackResult = new ResultLiveData();
        this.refreshResult = new ResultLiveData();
        this.uploadResult = new ResultLiveData();
        this.confirmResult = new ResultLiveData();
        this.deleteResult = new ResultLiveData();
    }
}
