/*
 * Binds the item_material_record_layout_new tree, a ConstraintLayout root with twenty required
 * descendants. They are held as twelve TextView, two CopyTextView (orderNo, tvParcelNo), two
 * ImageView (materialLogo, statusRight) and four plain View (viewF1 to viewF4). Either inflate
 * overload inflates the layout and passes the root to bind. bind searches the twenty IDs in
 * declaration order and builds the binding only when all are present; otherwise it throws, naming
 * the first absent ID. Instances come only from bind, so each public field is non-null and fixed
 * for the binding's lifetime.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.widget.copytext.CopyTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class ItemMaterialRecordLayoutNewBinding implements ViewBinding {
  /**
   * Private and final, returned by getRoot; bind casts the root to ConstraintLayout before storing
   * it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelOrder;

  @NonNull
  public final TextView materialDesc;

  @NonNull
  public final ImageView materialLogo;

  @NonNull
  public final TextView materialNum;

  @NonNull
  public final TextView materialPrice;

  /**
   * Typed as CopyTextView from the widget package, so bind requires the view with this ID to be of
   * that type.
   */
  @NonNull
  public final CopyTextView orderNo;

  @NonNull
  public final TextView orderNoDesc;

  @NonNull
  public final TextView parcelTime;

  @NonNull
  public final TextView parcelTimeDesc;

  @NonNull
  public final TextView receiverAddress;

  @NonNull
  public final TextView receiverNamePhone;

  @NonNull
  public final TextView signAction;

  @NonNull
  public final ImageView statusRight;

  @NonNull
  public final CopyTextView tvParcelNo;

  @NonNull
  public final TextView tvParcelNoTips;

  @NonNull
  public final TextView tvParcelStatus;

  /**
   * Like viewF2 to viewF4, held as plain View, so any view type with this ID satisfies bind.
   */
  @NonNull
  public final View viewF1;

  @NonNull
  public final View viewF2;

  @NonNull
  public final View viewF3;

  @NonNull
  public final View viewF4;

  /**
   * Takes twenty-one positional arguments, twelve of them TextView, so a reordering that still
   * type-checks would silently point fields at the wrong views. The order must match the call in
   * bind.
   */
  private ItemMaterialRecordLayoutNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelOrder, @NonNull TextView materialDesc,
      @NonNull ImageView materialLogo, @NonNull TextView materialNum,
      @NonNull TextView materialPrice, @NonNull CopyTextView orderNo,
      @NonNull TextView orderNoDesc, @NonNull TextView parcelTime,
      @NonNull TextView parcelTimeDesc, @NonNull TextView receiverAddress,
      @NonNull TextView receiverNamePhone, @NonNull TextView signAction,
      @NonNull ImageView statusRight, @NonNull CopyTextView tvParcelNo,
      @NonNull TextView tvParcelNoTips, @NonNull TextView tvParcelStatus, @NonNull View viewF1,
      @NonNull View viewF2, @NonNull View viewF3, @NonNull View viewF4) {
    this.rootView = rootView;
    this.cancelOrder = cancelOrder;
    this.materialDesc = materialDesc;
    this.materialLogo = materialLogo;
    this.materialNum = materialNum;
    this.materialPrice = materialPrice;
    this.orderNo = orderNo;
    this.orderNoDesc = orderNoDesc;
    this.parcelTime = parcelTime;
    this.parcelTimeDesc = parcelTimeDesc;
    this.receiverAddress = receiverAddress;
    this.receiverNamePhone = receiverNamePhone;
    this.signAction = signAction;
    this.statusRight = statusRight;
    this.tvParcelNo = tvParcelNo;
    this.tvParcelNoTips = tvParcelNoTips;
    this.tvParcelStatus = tvParcelStatus;
    this.viewF1 = viewF1;
    this.viewF2 = viewF2;
    this.viewF3 = viewF3;
    this.viewF4 = viewF4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout instance on every call; nothing here replaces it after
    // construction.
    return rootView;
  }

  @NonNull
  public static ItemMaterialRecordLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against a container and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialRecordLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachment happens only through the explicit addView. A null
    // parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.item_material_record_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialRecordLayoutNewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception can name the first missing view.
    int id;
    // The labeled block is left either by the return at its end or by a break. A break leaves id
    // on the failed lookup, which the code after the block reads.
    missingId: {
      id = R.id.cancel_order;
      TextView cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.material_desc;
      TextView materialDesc = ViewBindings.findChildViewById(rootView, id);
      if (materialDesc == null) {
        break missingId;
      }

      id = R.id.material_logo;
      ImageView materialLogo = ViewBindings.findChildViewById(rootView, id);
      if (materialLogo == null) {
        break missingId;
      }

      id = R.id.material_num;
      TextView materialNum = ViewBindings.findChildViewById(rootView, id);
      if (materialNum == null) {
        break missingId;
      }

      id = R.id.material_price;
      TextView materialPrice = ViewBindings.findChildViewById(rootView, id);
      if (materialPrice == null) {
        break missingId;
      }

      id = R.id.order_no;
      // The result is cast to CopyTextView on assignment, so a plain TextView carrying order_no
      // throws ClassCastException rather than the missing-view error.
      CopyTextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.order_no_desc;
      TextView orderNoDesc = ViewBindings.findChildViewById(rootView, id);
      if (orderNoDesc == null) {
        break missingId;
      }

      id = R.id.parcel_time;
      TextView parcelTime = ViewBindings.findChildViewById(rootView, id);
      if (parcelTime == null) {
        break missingId;
      }

      id = R.id.parcel_time_desc;
      TextView parcelTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (parcelTimeDesc == null) {
        break missingId;
      }

      id = R.id.receiver_address;
      TextView receiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (receiverAddress == null) {
        break missingId;
      }

      id = R.id.receiver_name_phone;
      TextView receiverNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (receiverNamePhone == null) {
        break missingId;
      }

      id = R.id.sign_action;
      TextView signAction = ViewBindings.findChildViewById(rootView, id);
      if (signAction == null) {
        break missingId;
      }

      id = R.id.status_right;
      ImageView statusRight = ViewBindings.findChildViewById(rootView, id);
      if (statusRight == null) {
        break missingId;
      }

      id = R.id.tv_parcel_no;
      // Same type requirement as orderNo: the view with this ID must be a CopyTextView.
      CopyTextView tvParcelNo = ViewBindings.findChildViewById(rootView, id);
      if (tvParcelNo == null) {
        break missingId;
      }

      id = R.id.tv_parcel_no_tips;
      TextView tvParcelNoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvParcelNoTips == null) {
        break missingId;
      }

      id = R.id.tv_parcel_status;
      TextView tvParcelStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvParcelStatus == null) {
        break missingId;
      }

      id = R.id.view_f_1;
      // Because these four lookups use View, no type mismatch can fail them; only a missing ID
      // can.
      View viewF1 = ViewBindings.findChildViewById(rootView, id);
      if (viewF1 == null) {
        break missingId;
      }

      id = R.id.view_f_2;
      View viewF2 = ViewBindings.findChildViewById(rootView, id);
      if (viewF2 == null) {
        break missingId;
      }

      id = R.id.view_f_3;
      View viewF3 = ViewBindings.findChildViewById(rootView, id);
      if (viewF3 == null) {
        break missingId;
      }

      id = R.id.view_f_4;
      View viewF4 = ViewBindings.findChildViewById(rootView, id);
      if (viewF4 == null) {
        break missingId;
      }

      // The argument list follows the same order as the constructor's parameters. A new view must
      // be added to the lookups, the fields, the constructor and this call together.
      return new ItemMaterialRecordLayoutNewBinding((ConstraintLayout) rootView, cancelOrder,
          materialDesc, materialLogo, materialNum, materialPrice, orderNo, orderNoDesc, parcelTime,
          parcelTimeDesc, receiverAddress, receiverNamePhone, signAction, statusRight, tvParcelNo,
          tvParcelNoTips, tvParcelStatus, viewF1, viewF2, viewF3, viewF4);
    }
    // For example, if only view_f_3 is missing, the first seventeen lookups and view_f_2 succeed,
    // the break at view_f_3 leaves id set to R.id.view_f_3, and view_f_4 is never checked.
    // getResourceName turns that ID into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
