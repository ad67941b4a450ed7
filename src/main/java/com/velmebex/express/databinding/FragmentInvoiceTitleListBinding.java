/*
 * Binds the fragment_invoice_title_list layout, whose root is a LinearLayoutCompat rather than a
 * ConstraintLayout. inflate inflates the resource, attaches it only if asked, and calls bind. bind
 * looks up five child views by id and returns them in a new instance, or throws naming the first
 * missing one. Fields are final and never null once an instance exists.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInvoiceTitleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView invoiceTitleRecycleView;

  @NonNull
  public final TextView invoiceTitleTip;

  @NonNull
  public final TextView newInvoiceTitle;

  @NonNull
  public final BGARefreshLayout rlRefresh;

  @NonNull
  public final TitleBar titleBar;

  private FragmentInvoiceTitleListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView invoiceTitleRecycleView, @NonNull TextView invoiceTitleTip,
      @NonNull TextView newInvoiceTitle, @NonNull BGARefreshLayout rlRefresh,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.invoiceTitleRecycleView = invoiceTitleRecycleView;
    this.invoiceTitleTip = invoiceTitleTip;
    this.newInvoiceTitle = newInvoiceTitle;
    this.rlRefresh = rlRefresh;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Typed as LinearLayoutCompat to match the cast in bind; it returns the same root bind
    // received.
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so the inflater returns this layout's root, not the parent.
    View root = inflater.inflate(R.layout.fragment_invoice_title_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceTitleListBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup for the error message after a break.
    int id;
    missingId: {
      id = R.id.invoiceTitleRecycleView;
      RecyclerView invoiceTitleRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleRecycleView == null) {
        break missingId;
      }

      id = R.id.invoice_title_tip;
      TextView invoiceTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleTip == null) {
        break missingId;
      }

      id = R.id.new_invoice_title;
      TextView newInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (newInvoiceTitle == null) {
        break missingId;
      }

      // rl_refresh is also used by fragment_invoice. The lookup is limited to this root, so only
      // this layout's view is found.
      id = R.id.rl_refresh;
      BGARefreshLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayoutCompat.
      return new FragmentInvoiceTitleListBinding((LinearLayoutCompat) rootView,
          invoiceTitleRecycleView, invoiceTitleTip, newInvoiceTitle, rlRefresh, titleBar);
    }
    // Reached only when a lookup returned null; the resource name of that id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
