/*
 * ViewModel holding a CreditBillRepository and four independent ResultLiveData holders, one each
 * for list, detail, pay and summary results. Every holder is created in the constructor and is
 * final, so all of them exist from construction onward.
 */
package com.velmebex.creditpay.bill;

import androidx.lifecycle.ViewModel;

import com.velmebex.creditpay.bill.bill.CreditBillRepository;
import com.velmebex.express.network.result.ResultLiveData;

public final class CreditBillViewModel extends ViewModel {
  public final CreditBillRepository repository;

  public final ResultLiveData listResult;
  public final ResultLiveData detailResult;
  public final ResultLiveData payResult;
  public final ResultLiveData summaryResult;

  public CreditBillViewModel(CreditBillRepository repository) {
    super();
    this.listResult = new ResultLiveData();
    this.detailResult = new ResultLiveData();
    this.payResult = new ResultLiveData();
    this.summaryResult = new ResultLiveData();
    this.repository = repository;
  }
}
