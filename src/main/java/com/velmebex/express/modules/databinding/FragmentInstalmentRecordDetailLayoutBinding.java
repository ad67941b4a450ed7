/*
 * Binds the fragment_instalment_record_detail_layout resource to sixteen TextView and TitleBar
 * references under a ConstraintLayout root. inflate creates the tree and delegates to bind, which
 * looks up every child by ID and builds the binding only if none is missing; otherwise it throws a
 * NullPointerException that names the first absent ID.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.widget.titlebar.TitleBar;
import com.velmebex.express.R;


/**
 * Immutable holder: each field is final and set once by the private constructor, which only bind
 * calls.
 */
public final class FragmentInstalmentRecordDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noUseView;

  @NonNull
  public final TextView repayAmountFinish;

  @NonNull
  public final TextView repayStatus;

  @NonNull
  public final TextView repaymentDesc;

  @NonNull
  public final TextView repaymentDescTxt;

  @NonNull
  public final TextView repaymentMethod;

  @NonNull
  public final TextView repaymentMethodTxt;

  /**
   * Most entries come in pairs such as repaymentNo and repaymentNoTxt; both members of a pair are
   * required, and both are plain TextViews.
   */
  @NonNull
  public final TextView repaymentNo;

  @NonNull
  public final TextView repaymentNoTxt;

  @NonNull
  public final TextView repaymentSource;

  @NonNull
  public final TextView repaymentSourceTxt;

  @NonNull
  public final TextView repaymentTime;

  @NonNull
  public final TextView repaymentTimeTxt;

  @NonNull
  public final TextView repaymentType;

  @NonNull
  public final TextView repaymentTypeTxt;

  @NonNull
  public final TitleBar titleBar;

  private FragmentInstalmentRecordDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noUseView, @NonNull TextView repayAmountFinish,
      @NonNull TextView repayStatus, @NonNull TextView repaymentDesc,
      @NonNull TextView repaymentDescTxt, @NonNull TextView repaymentMethod,
      @NonNull TextView repaymentMethodTxt, @NonNull TextView repaymentNo,
      @NonNull TextView repaymentNoTxt, @NonNull TextView repaymentSource,
      @NonNull TextView repaymentSourceTxt, @NonNull TextView repaymentTime,
      @NonNull TextView repaymentTimeTxt, @NonNull TextView repaymentType,
      @NonNull TextView repaymentTypeTxt, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.noUseView = noUseView;
    this.repayAmountFinish = repayAmountFinish;
    this.repayStatus = repayStatus;
    this.repaymentDesc = repaymentDesc;
    this.repaymentDescTxt = repaymentDescTxt;
    this.repaymentMethod = repaymentMethod;
    this.repaymentMethodTxt = repaymentMethodTxt;
    this.repaymentNo = repaymentNo;
    this.repaymentNoTxt = repaymentNoTxt;
    this.repaymentSource = repaymentSource;
    this.repaymentSourceTxt = repaymentSourceTxt;
    this.repaymentTime = repaymentTime;
    this.repaymentTimeTxt = repaymentTimeTxt;
    this.repaymentType = repaymentType;
    this.repaymentTypeTxt = repaymentTypeTxt;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout parameters from a container.
   */
  @NonNull
  public static FragmentInstalmentRecordDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstalmentRecordDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of the parent, which bind needs for
    // both its search and its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.fragment_instalment_record_detail_layout, parent, false);
    // A true flag with a null parent fails at addView, so callers must supply a parent whenever
    // they request attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstalmentRecordDetailLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // IDs are checked alphabetically, from no_use_view through titleBar; when several are absent,
    // only the first in that order is named in the exception.
    missingId: {
      id = R.id.no_use_view;
      // A null result means no view under rootView has this ID; a view of a different class under
      // the ID would instead fail the typed assignment with ClassCastException.
      TextView noUseView = ViewBindings.findChildViewById(rootView, id);
      if (noUseView == null) {
        break missingId;
      }

      id = R.id.repay_amount_finish;
      TextView repayAmountFinish = ViewBindings.findChildViewById(rootView, id);
      if (repayAmountFinish == null) {
        break missingId;
      }

      id = R.id.repay_status;
      TextView repayStatus = ViewBindings.findChildViewById(rootView, id);
      if (repayStatus == null) {
        break missingId;
      }

      id = R.id.repayment_desc;
      TextView repaymentDesc = ViewBindings.findChildViewById(rootView, id);
      if (repaymentDesc == null) {
        break missingId;
      }

      id = R.id.repayment_desc_txt;
      TextView repaymentDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (repaymentDescTxt == null) {
        break missingId;
      }

      id = R.id.repayment_method;
      TextView repaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (repaymentMethod == null) {
        break missingId;
      }

      id = R.id.repayment_method_txt;
      TextView repaymentMethodTxt = ViewBindings.findChildViewById(rootView, id);
      if (repaymentMethodTxt == null) {
        break missingId;
      }

      id = R.id.repayment_no;
      TextView repaymentNo = ViewBindings.findChildViewById(rootView, id);
      if (repaymentNo == null) {
        break missingId;
      }

      id = R.id.repayment_no_txt;
      TextView repaymentNoTxt = ViewBindings.findChildViewById(rootView, id);
      if (repaymentNoTxt == null) {
        break missingId;
      }

      id = R.id.repayment_source;
      TextView repaymentSource = ViewBindings.findChildViewById(rootView, id);
      if (repaymentSource == null) {
        break missingId;
      }

      id = R.id.repayment_source_txt;
      TextView repaymentSourceTxt = ViewBindings.findChildViewById(rootView, id);
      if (repaymentSourceTxt == null) {
        break missingId;
      }

      id = R.id.repayment_time;
      TextView repaymentTime = ViewBindings.findChildViewById(rootView, id);
      if (repaymentTime == null) {
        break missingId;
      }

      id = R.id.repayment_time_txt;
      TextView repaymentTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (repaymentTimeTxt == null) {
        break missingId;
      }

      id = R.id.repayment_type;
      TextView repaymentType = ViewBindings.findChildViewById(rootView, id);
      if (repaymentType == null) {
        break missingId;
      }

      id = R.id.repayment_type_txt;
      TextView repaymentTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (repaymentTypeTxt == null) {
        break missingId;
      }

      // The title bar uses the camelCase ID titleBar, the same name as in the record list layout,
      // so both bindings resolve it through one R.id constant.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens last, so a wrongly typed root surfaces as
      // ClassCastException only after all children are found.
      return new FragmentInstalmentRecordDetailLayoutBinding((ConstraintLayout) rootView, noUseView,
          repayAmountFinish, repayStatus, repaymentDesc, repaymentDescTxt, repaymentMethod,
          repaymentMethodTxt, repaymentNo, repaymentNoTxt, repaymentSource, repaymentSourceTxt,
          repaymentTime, repaymentTimeTxt, repaymentType, repaymentTypeTxt, titleBar);
    }
    // id still holds the value that failed, so getResourceName names exactly that view, for
    // example the repay_status entry if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
