package com.velmebex.creditpay.bill;

import androidx.lifecycle.ViewModelKt;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import kotlinx.coroutines.y_2;

import refresh.RefreshDelegate;
import com.velmebex.core.fragment.BaseFragment;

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
    y_2.o(ViewModelKt.getViewModelScope(viewModel), null, null, new CreditBillViewModel$listHistoryBill$1(viewModel, null), 3);
  }

  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    // Returning false turns down load-more, so only a pull-down refresh reloads the list.
    return false;
  }
}
