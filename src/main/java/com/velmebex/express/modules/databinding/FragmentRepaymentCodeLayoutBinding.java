/*
 * Wraps the views of the fragment_repayment_code_layout layout in one object of final, typed
 * fields. Callers enter through either inflate method, which inflates the layout and passes the
 * root to bind, or call bind directly with a root that is already inflated. bind looks up all
 * twenty-one required child ids in a fixed order and wraps the include_support child in a nested
 * ViewSupportListLayoutBinding. It builds the instance only if every lookup succeeds; otherwise it
 * throws, naming the first id it could not find. The object keeps only these references, and
 * getRoot returns the ConstraintLayout root.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.widget.titlebar.TitleBar;
import com.velmebex.express.R;


public final class FragmentRepaymentCodeLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails with ClassCastException before an instance
   * exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTobePaid;

  @NonNull
  public final TextView amountTobePaidTxt;

  /**
   * Holds a nested binding rather than a view. bind finds the include_support child as a plain
   * View and wraps it with ViewSupportListLayoutBinding.bind, so the included layout's children
   * are reached through this object.
   */
  @NonNull
  public final ViewSupportListLayoutBinding includeSupport;

  @NonNull
  public final TextView ivQrOne;

  @NonNull
  public final TextView ivQrThree;

  @NonNull
  public final TextView ivQrTwo;

  @NonNull
  public final ConstraintLayout layoutQrCode;

  @NonNull
  public final ConstraintLayout layoutSaveAlbum;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final ConstraintLayout qrCodeTips;

  @NonNull
  public final Button saveAlbum;

  @NonNull
  public final TextView timeArrived;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvQrOne;

  @NonNull
  public final TextView tvQrThree;

  @NonNull
  public final TextView tvQrTwo;

  @NonNull
  public final View viewAdd1;

  @NonNull
  public final View viewAdd3;

  @NonNull
  public final ImageView viewCode;

  @NonNull
  public final View viewCodeTop;

  @NonNull
  public final View viewDash;

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument.
   * The constructor only stores references and does no lookups of its own.
   */
  private FragmentRepaymentCodeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountTobePaid, @NonNull TextView amountTobePaidTxt,
      @NonNull ViewSupportListLayoutBinding includeSupport, @NonNull TextView ivQrOne,
      @NonNull TextView ivQrThree, @NonNull TextView ivQrTwo,
      @NonNull ConstraintLayout layoutQrCode, @NonNull ConstraintLayout layoutSaveAlbum,
      @NonNull ImageView qrCode, @NonNull ConstraintLayout qrCodeTips, @NonNull Button saveAlbum,
      @NonNull TextView timeArrived, @NonNull TitleBar titleBar, @NonNull TextView tvQrOne,
      @NonNull TextView tvQrThree, @NonNull TextView tvQrTwo, @NonNull View viewAdd1,
      @NonNull View viewAdd3, @NonNull ImageView viewCode, @NonNull View viewCodeTop,
      @NonNull View viewDash) {
    this.rootView = rootView;
    this.amountTobePaid = amountTobePaid;
    this.amountTobePaidTxt = amountTobePaidTxt;
    this.includeSupport = includeSupport;
    this.ivQrOne = ivQrOne;
    this.ivQrThree = ivQrThree;
    this.ivQrTwo = ivQrTwo;
    this.layoutQrCode = layoutQrCode;
    this.layoutSaveAlbum = layoutSaveAlbum;
    this.qrCode = qrCode;
    this.qrCodeTips = qrCodeTips;
    this.saveAlbum = saveAlbum;
    this.timeArrived = timeArrived;
    this.titleBar = titleBar;
    this.tvQrOne = tvQrOne;
    this.tvQrThree = tvQrThree;
    this.tvQrTwo = tvQrTwo;
    this.viewAdd1 = viewAdd1;
    this.viewAdd3 = viewAdd3;
    this.viewCode = viewCode;
    this.viewCodeTop = viewCodeTop;
    this.viewDash = viewDash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepaymentCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached;
    // the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepaymentCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets LayoutInflater build the root's layout
    // params from parent. Attaching is done by hand below, so bind always receives the layout's
    // own root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_repayment_code_layout, parent, false);
    if (attachToParent) {
      // parent is used here without a null check, so a caller that passes attachToParent true must
      // also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepaymentCodeLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed, which the message below reports.
    int id;
    // Each lookup breaks out of this block when its result is null, so reaching the return means
    // every id was found. Checks run in the order written and stop at the first missing view.
    missingId: {
      id = R.id.amount_tobe_paid;
      TextView amountTobePaid = ViewBindings.findChildViewById(rootView, id);
      if (amountTobePaid == null) {
        break missingId;
      }

      id = R.id.amount_tobe_paid_txt;
      TextView amountTobePaidTxt = ViewBindings.findChildViewById(rootView, id);
      if (amountTobePaidTxt == null) {
        break missingId;
      }

      id = R.id.include_support;
      View includeSupport = ViewBindings.findChildViewById(rootView, id);
      if (includeSupport == null) {
        break missingId;
      }
      // The nested bind runs as soon as include_support is found and before the remaining ids are
      // checked. Any exception it throws therefore comes out of this method ahead of a later
      // missing id in this layout.
      ViewSupportListLayoutBinding binding_includeSupport = ViewSupportListLayoutBinding.bind(includeSupport);

      id = R.id.iv_qr_one;
      TextView ivQrOne = ViewBindings.findChildViewById(rootView, id);
      if (ivQrOne == null) {
        break missingId;
      }

      id = R.id.iv_qr_three;
      TextView ivQrThree = ViewBindings.findChildViewById(rootView, id);
      if (ivQrThree == null) {
        break missingId;
      }

      id = R.id.iv_qr_two;
      TextView ivQrTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivQrTwo == null) {
        break missingId;
      }

      id = R.id.layout_qr_code;
      ConstraintLayout layoutQrCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCode == null) {
        break missingId;
      }

      id = R.id.layout_save_album;
      ConstraintLayout layoutSaveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveAlbum == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qr_code_tips;
      ConstraintLayout qrCodeTips = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeTips == null) {
        break missingId;
      }

      id = R.id.save_album;
      Button saveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (saveAlbum == null) {
        break missingId;
      }

      id = R.id.time_arrived;
      TextView timeArrived = ViewBindings.findChildViewById(rootView, id);
      if (timeArrived == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_qr_one;
      TextView tvQrOne = ViewBindings.findChildViewById(rootView, id);
      if (tvQrOne == null) {
        break missingId;
      }

      id = R.id.tv_qr_three;
      TextView tvQrThree = ViewBindings.findChildViewById(rootView, id);
      if (tvQrThree == null) {
        break missingId;
      }

      id = R.id.tv_qr_two;
      TextView tvQrTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvQrTwo == null) {
        break missingId;
      }

      id = R.id.view_add_1;
      View viewAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd1 == null) {
        break missingId;
      }

      id = R.id.view_add_3;
      View viewAdd3 = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd3 == null) {
        break missingId;
      }

      id = R.id.view_code;
      ImageView viewCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCode == null) {
        break missingId;
      }

      id = R.id.view_code_top;
      View viewCodeTop = ViewBindings.findChildViewById(rootView, id);
      if (viewCodeTop == null) {
        break missingId;
      }

      id = R.id.view_dash;
      View viewDash = ViewBindings.findChildViewById(rootView, id);
      if (viewDash == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. All other arguments are known to be
      // non-null at this point.
      return new FragmentRepaymentCodeLayoutBinding((ConstraintLayout) rootView, amountTobePaid,
          amountTobePaidTxt, binding_includeSupport, ivQrOne, ivQrThree, ivQrTwo, layoutQrCode,
          layoutSaveAlbum, qrCode, qrCodeTips, saveAlbum, timeArrived, titleBar, tvQrOne,
          tvQrThree, tvQrTwo, viewAdd1, viewAdd3, viewCode, viewCodeTop, viewDash);
    }
    // Example: if amount_tobe_paid is found but amount_tobe_paid_txt is not, id holds
    // R.id.amount_tobe_paid_txt. getResourceName turns it into a package:type/entry string, which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
