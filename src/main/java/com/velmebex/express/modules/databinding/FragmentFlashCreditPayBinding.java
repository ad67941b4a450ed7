/*
 * Binds the credit payment screen's layout to typed fields. inflate creates the view tree and
 * passes its root to bind, which resolves eighteen required children by id in a fixed order. Four
 * of those children are included layouts. Each is wrapped by its own binding class, so the four
 * status areas appear as nested bindings rather than views. Banner, BGARefreshLayout and TitleBar
 * views are found the same way as platform widgets, with their type taken from the local they are
 * assigned to. Any absent id ends the lookups and raises a single NullPointerException that names
 * that id.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.velmebex.widget.titlebar.TitleBar;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;


public final class FragmentFlashCreditPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView bill;

  @NonNull
  public final TextView convenient;

  @NonNull
  public final ConstraintLayout creditStatus;

  /**
   * creditStatus1 to creditStatus4 pair with the credit_status_1 to credit_status_4 include ids
   * that bind looks up. Each uses a different binding class, because each include holds a
   * different layout.
   */
  @NonNull
  public final ViewNoCreditStatusBinding creditStatus1;

  @NonNull
  public final ViewCreditStatusIngLayoutBinding creditStatus2;

  @NonNull
  public final ViewCreditStatusSuccessLayoutBinding creditStatus3;

  @NonNull
  public final ViewCreditStatusTobeRepaidLayoutBinding creditStatus4;

  @NonNull
  public final TextView creditTips;

  @NonNull
  public final TitleBar creditTitleBar;

  @NonNull
  public final TextView ourAdvantages;

  @NonNull
  public final TextView pageContact;

  @NonNull
  public final TextView pageExplain;

  @NonNull
  public final TextView quickly;

  @NonNull
  public final BGARefreshLayout rlRefreshCreditStatus;

  @NonNull
  public final TextView safe;

  @NonNull
  public final ConstraintLayout viewAdvantages;

  @NonNull
  public static FragmentFlashCreditPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation here is detached, so the root is not placed in any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashCreditPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. With false, the returned view is the layout
    // root that bind casts, and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_flash_credit_pay, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The constructor is private and reached only from bind, after every reference, including the
   * four nested bindings, has been resolved.
   */
  private FragmentFlashCreditPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull Banner banner, @NonNull TextView bill,
      @NonNull TextView convenient, @NonNull ConstraintLayout creditStatus,
      @NonNull ViewNoCreditStatusBinding creditStatus1,
      @NonNull ViewCreditStatusIngLayoutBinding creditStatus2,
      @NonNull ViewCreditStatusSuccessLayoutBinding creditStatus3,
      @NonNull ViewCreditStatusTobeRepaidLayoutBinding creditStatus4, @NonNull TextView creditTips,
      @NonNull TitleBar creditTitleBar, @NonNull TextView ourAdvantages,
      @NonNull TextView pageContact, @NonNull TextView pageExplain, @NonNull TextView quickly,
      @NonNull BGARefreshLayout rlRefreshCreditStatus, @NonNull TextView safe,
      @NonNull ConstraintLayout viewAdvantages) {
    this.rootView = rootView;
    this.background = background;
    this.banner = banner;
    this.bill = bill;
    this.convenient = convenient;
    this.creditStatus = creditStatus;
    this.creditStatus1 = creditStatus1;
    this.creditStatus2 = creditStatus2;
    this.creditStatus3 = creditStatus3;
    this.creditStatus4 = creditStatus4;
    this.creditTips = creditTips;
    this.creditTitleBar = creditTitleBar;
    this.ourAdvantages = ourAdvantages;
    this.pageContact = pageContact;
    this.pageExplain = pageExplain;
    this.quickly = quickly;
    this.rlRefreshCreditStatus = rlRefreshCreditStatus;
    this.safe = safe;
    this.viewAdvantages = viewAdvantages;
  }

  @NonNull
  public static FragmentFlashCreditPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bill;
      TextView bill = ViewBindings.findChildViewById(rootView, id);
      if (bill == null) {
        break missingId;
      }

      id = R.id.convenient;
      TextView convenient = ViewBindings.findChildViewById(rootView, id);
      if (convenient == null) {
        break missingId;
      }

      id = R.id.credit_status;
      ConstraintLayout creditStatus = ViewBindings.findChildViewById(rootView, id);
      if (creditStatus == null) {
        break missingId;
      }

      id = R.id.credit_status_1;
      // Each numbered include is checked for presence before its binding is built, so a missing
      // include reports its own credit_status id. A failure inside the nested bind is not caught
      // and propagates out of this method unchanged.
      View creditStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (creditStatus1 == null) {
        break missingId;
      }
      ViewNoCreditStatusBinding binding_creditStatus1 = ViewNoCreditStatusBinding.bind(creditStatus1);

      id = R.id.credit_status_2;
      View creditStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (creditStatus2 == null) {
        break missingId;
      }
      ViewCreditStatusIngLayoutBinding binding_creditStatus2 = ViewCreditStatusIngLayoutBinding.bind(creditStatus2);

      id = R.id.credit_status_3;
      View creditStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (creditStatus3 == null) {
        break missingId;
      }
      ViewCreditStatusSuccessLayoutBinding binding_creditStatus3 = ViewCreditStatusSuccessLayoutBinding.bind(creditStatus3);

      id = R.id.credit_status_4;
      View creditStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (creditStatus4 == null) {
        break missingId;
      }
      ViewCreditStatusTobeRepaidLayoutBinding binding_creditStatus4 = ViewCreditStatusTobeRepaidLayoutBinding.bind(creditStatus4);

      id = R.id.credit_tips;
      TextView creditTips = ViewBindings.findChildViewById(rootView, id);
      if (creditTips == null) {
        break missingId;
      }

      id = R.id.credit_titleBar;
      // The found view must really be a TitleBar. Any other widget under credit_titleBar fails
      // with ClassCastException at this assignment instead of producing the missing-view error.
      TitleBar creditTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (creditTitleBar == null) {
        break missingId;
      }

      id = R.id.our_advantages;
      TextView ourAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (ourAdvantages == null) {
        break missingId;
      }

      id = R.id.page_contact;
      TextView pageContact = ViewBindings.findChildViewById(rootView, id);
      if (pageContact == null) {
        break missingId;
      }

      id = R.id.page_explain;
      TextView pageExplain = ViewBindings.findChildViewById(rootView, id);
      if (pageExplain == null) {
        break missingId;
      }

      id = R.id.quickly;
      TextView quickly = ViewBindings.findChildViewById(rootView, id);
      if (quickly == null) {
        break missingId;
      }

      id = R.id.rl_refresh_credit_status;
      BGARefreshLayout rlRefreshCreditStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlRefreshCreditStatus == null) {
        break missingId;
      }

      id = R.id.safe;
      TextView safe = ViewBindings.findChildViewById(rootView, id);
      if (safe == null) {
        break missingId;
      }

      id = R.id.view_advantages;
      ConstraintLayout viewAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (viewAdvantages == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Another root type throws
      // ClassCastException after all eighteen lookups have passed.
      return new FragmentFlashCreditPayBinding((ConstraintLayout) rootView, background, banner, bill,
          convenient, creditStatus, binding_creditStatus1, binding_creditStatus2,
          binding_creditStatus3, binding_creditStatus4, creditTips, creditTitleBar, ourAdvantages,
          pageContact, pageExplain, quickly, rlRefreshCreditStatus, safe, viewAdvantages);
    }
    // The error reflects only the first absent id. For example, if credit_status_3 is missing, the
    // bindings already built for credit_status_1 and credit_status_2 are dropped, and the message
    // names credit_status_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
