package com.velmebex.creditpay.bill;

import androidx.lifecycle.ViewModelKt;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;


import refresh.RefreshDelegate;
import com.velmebex.core.fragment.BaseFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class HistoryCreditBillRefreshListener implements RefreshDelegate {
  public final BaseFragment fragment;

  public HistoryCreditBillRefreshListener(BaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    // The fragment given to the constructor must be a HistoryCreditBillFragment, or this cast
    // throws on every refresh.
    HistoryCreditBillFragment frag = ((HistoryCreditBillFragment) fragment);
    // Reading the lazy value creates the view model on first use if it does not exist yet.
    CreditBillViewModel viewModel = (CreditBillViewModel) frag.viewModelLazy.getValue();
    // Launches the history bill reload in the view model's scope.
    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreditBillViewModel$listHistoryBill$1(viewModel, null));
  }

  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    // Returning false turns down load-more, so only a pull-down refresh reloads the list.
    return false;
  }
}
