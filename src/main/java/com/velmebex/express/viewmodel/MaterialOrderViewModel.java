/*
 * View model that starts material-order and phone-number requests as coroutines. Each public
 * method returns at once after launching a coroutine object in viewModelScope, passing this view
 * model and the call's arguments. The public result holders are created with the view model, so a
 * screen can observe them before any request starts. Nothing tracks the launched jobs, so repeated
 * calls run side by side rather than replacing one another.
 */
package com.velmebex.express.viewmodel;

import androidx.appcompat.app.u_2;
import androidx.lifecycle.ViewModel;

import com.velmebex.express.network.result.ResultLiveData;
import com.velmebex.express.service.CancelSunOrderBody;
import com.velmebex.express.service.MaterialOrderBody;
import com.velmebex.express.service.PhoneAddBody;
import com.velmebex.express.service.PhoneCodeBody;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModel;

public final class MaterialOrderViewModel extends ViewModel {
    /**
     * Kept as given to the constructor and reachable by the coroutine objects through the view
     * model they receive.
     */
    public final u_2 app;
    /**
     * Final and created eagerly, so observers can attach at any time and never see a replaced
     * instance.
     */
    public final ResultLiveData detailResult = new ResultLiveData();
    public final ResultLiveData materialListResult = new ResultLiveData();
    public final ResultLiveData orderResult = new ResultLiveData();
    public final ResultLiveData orderCancelResult = new ResultLiveData();
    public final ResultLiveData orderListResult = new ResultLiveData();
    public final ResultLiveData phoneAddResult = new ResultLiveData();
    public final ResultLiveData phoneCheckResult = new ResultLiveData();
    public final ResultLiveData phoneCodeResult = new ResultLiveData();
    public final ResultLiveData phoneDeleteResult = new ResultLiveData();
    public final ResultLiveData phoneListResult = new ResultLiveData();
    public final ResultLiveData signConfirmResult = new ResultLiveData();

    public MaterialOrderViewModel(u_2 app) {
        this.app = app;
    }

    public final void fetchDetail(String orderNo) {
        // An empty context and DEFAULT start schedule the coroutine at once on the scope's
        // dispatcher, and viewModelScope cancels it when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaterialOrderViewModel$detail$1(this, orderNo, null));
    }

    public final void fetchMaterialList() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaterialOrderViewModel$materialList$1(this, null));
    }

    public final void placeOrder(MaterialOrderBody params) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaterialOrderViewModel$order$1(this, params, null));
    }

    public final void cancelOrder(CancelSunOrderBody params) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaterialOrderViewModel$orderCancel$1(this, params, null));
    }

    public final void fetchOrderListV3(int page, int rows, String keyword) {
        // The coroutine constructor takes keyword before page and rows, the reverse of this
        // method's order, so keep the two in step when changing either.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaterialOrderViewModel$orderListV3$1(this, keyword, page, rows, null));
    }

    public final void addPhone(PhoneAddBody params) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaterialOrderViewModel$phoneAdd$1(this, params, null));
    }

    public final void checkPhone(String phoneNumber) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaterialOrderViewModel$phoneCheck$1(this, phoneNumber, null));
    }

    public final void sendPhoneCode(PhoneCodeBody params) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaterialOrderViewModel$phoneCode$1(this, params, null));
    }

    /**
     * Deleting reuses the same body type as adding a phone.
     */
    public final void deletePhone(PhoneAddBody params) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaterialOrderViewModel$phoneDelete$1(this, params, null));
    }

    public final void fetchPhoneList() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaterialOrderViewModel$phoneList$1(this, null));
    }

    /**
     * Sign confirmation sends the same body type as order cancellation, so both calls are built
     * from identical fields.
     */
    public final void confirmSignOrder(CancelSunOrderBody params) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaterialOrderViewModel$signConfirm$1(this, params, null));
    }
}
