package com.velmebex.express.viewmodel;

import androidx.appcompat.app.u_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.g1_2;

import com.velmebex.express.network.result.ResultLiveData;
import com.velmebex.express.service.CancelSunOrderBody;
import com.velmebex.express.service.MaterialOrderBody;
import com.velmebex.express.service.PhoneAddBody;
import com.velmebex.express.service.PhoneCodeBody;

import kotlinx.coroutines.y_2;

public final class MaterialOrderViewModel extends g1_2 {
    public final u_2 app;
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
        y_2.o(d0_2.f(this), null, null, new MaterialOrderViewModel$detail$1(this, orderNo, null), 3);
    }

    public final void fetchMaterialList() {
        y_2.o(d0_2.f(this), null, null, new MaterialOrderViewModel$materialList$1(this, null), 3);
    }

    public final void placeOrder(MaterialOrderBody params) {
        y_2.o(d0_2.f(this), null, null, new MaterialOrderViewModel$order$1(this, params, null), 3);
    }

    public final void cancelOrder(CancelSunOrderBody params) {
        y_2.o(d0_2.f(this), null, null, new MaterialOrderViewModel$orderCancel$1(this, params, null), 3);
    }

    public final void fetchOrderListV3(int page, int rows, String keyword) {
        y_2.o(d0_2.f(this), null, null, new MaterialOrderViewModel$orderListV3$1(this, keyword, page, rows, null), 3);
    }

    public final void addPhone(PhoneAddBody params) {
        y_2.o(d0_2.f(this), null, null, new MaterialOrderViewModel$phoneAdd$1(this, params, null), 3);
    }

    public final void checkPhone(String phoneNumber) {
        y_2.o(d0_2.f(this), null, null, new MaterialOrderViewModel$phoneCheck$1(this, phoneNumber, null), 3);
    }

    public final void sendPhoneCode(PhoneCodeBody params) {
        y_2.o(d0_2.f(this), null, null, new MaterialOrderViewModel$phoneCode$1(this, params, null), 3);
    }

    public final void deletePhone(PhoneAddBody params) {
        y_2.o(d0_2.f(this), null, null, new MaterialOrderViewModel$phoneDelete$1(this, params, null), 3);
    }

    public final void fetchPhoneList() {
        y_2.o(d0_2.f(this), null, null, new MaterialOrderViewModel$phoneList$1(this, null), 3);
    }

    public final void confirmSignOrder(CancelSunOrderBody params) {
        y_2.o(d0_2.f(this), null, null, new MaterialOrderViewModel$signConfirm$1(this, params, null), 3);
    }
}
