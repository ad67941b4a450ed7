/*
 * Handles refresh and taps for the history bill list: a refresh reloads through the fragment's
 * view model, load-more is declined, and a tap opens MonthBillFragment inside
 * CreditPayShellActivity.
 */
package com.velmebex.creditpay.bill;

import android.os.Bundle;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.velmebex.core.fragment.BaseFragment;
import com.velmebex.creditpay.CreditPayShellActivity;

import kotlin.Pair;

import navigation.ActivityNavigator;

public final class HistoryCreditBillRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
  public final BaseFragment fragment;

  public HistoryCreditBillRefreshListener(BaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    // The cast assumes the held fragment is a HistoryCreditBillFragment; any other BaseFragment
    // throws ClassCastException.
    HistoryCreditBillFragment frag = ((HistoryCreditBillFragment) fragment);
    // Launches the history bill reload in the view model's scope.
    frag.getViewModelDelegate().listHistoryBill();
  }

  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    // Returning false tells the layout there is nothing more to load.
    return false;
  }

  /**
   * A tapped history or overdue bill opens its month bill.
   */
  public void onClick(String billId) {
    Bundle params = new Bundle();
    // The id travels under the key billId in the params bundle; requireActivity throws if the
    // fragment is detached.
    params.putString("billId", billId);
    ActivityNavigator.INSTANCE.startActivity(fragment.requireActivity(), CreditPayShellActivity.class,
        new Pair("fragment_class_name", MonthBillFragment.class.getCanonicalName()), new Pair("params", params));
  }
}
