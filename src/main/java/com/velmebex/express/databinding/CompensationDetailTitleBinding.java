/*
 * Binds the views of the compensation_detail_title layout to typed final fields, so callers reach
 * them without their own id lookups. inflate adds the layout's views straight into the given
 * parent and then hands that parent to bind, so the parent itself becomes the binding's root. bind
 * resolves the fourteen child views in a fixed order. It either builds the binding from all of
 * them or throws a NullPointerException naming the first id it could not find.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class CompensationDetailTitleBinding implements ViewBinding {
  /**
   * Held as a plain View because bind accepts any view, so the root is not tied to one layout
   * class; getRoot hands it back unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView Amount;

  @NonNull
  public final TextView AmountDown;

  @NonNull
  public final TextView ApplyTime;

  @NonNull
  public final TextView Dollar;

  @NonNull
  public final LinearLayout NameLayout;

  @NonNull
  public final TextView Num;

  @NonNull
  public final TextView Remark;

  @NonNull
  public final TextView State;

  @NonNull
  public final TextView Tips;

  @NonNull
  public final TextView Type;

  @NonNull
  public final TextView UpdateTime;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final ImageView divider1;

  @NonNull
  public final LinearLayout titleContent;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned a view.
   */
  private CompensationDetailTitleBinding(@NonNull View rootView, @NonNull TextView Amount,
      @NonNull TextView AmountDown, @NonNull TextView ApplyTime, @NonNull TextView Dollar,
      @NonNull LinearLayout NameLayout, @NonNull TextView Num, @NonNull TextView Remark,
      @NonNull TextView State, @NonNull TextView Tips, @NonNull TextView Type,
      @NonNull TextView UpdateTime, @NonNull ImageView divider, @NonNull ImageView divider1,
      @NonNull LinearLayout titleContent) {
    this.rootView = rootView;
    this.Amount = Amount;
    this.AmountDown = AmountDown;
    this.ApplyTime = ApplyTime;
    this.Dollar = Dollar;
    this.NameLayout = NameLayout;
    this.Num = Num;
    this.Remark = Remark;
    this.State = State;
    this.Tips = Tips;
    this.Type = Type;
    this.UpdateTime = UpdateTime;
    this.divider = divider;
    this.divider1 = divider1;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompensationDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated non-null, but this check still fails fast with the message
    // "parent" on a null argument, before any inflation runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent, so the
    // returned view is not needed here.
    inflater.inflate(R.layout.compensation_detail_title, parent);
    // Binding against parent works because the lookups search under parent, which now holds the
    // views just added.
    return bind(parent);
  }

  @NonNull
  public static CompensationDetailTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below with id still holding
    // the failing id, while success returns from inside the block.
    missingId: {
      // The lookups run in this order, so when several views are missing only the first is
      // reported; e.g. with _apply_time and _remark both absent, Amount and AmountDown are found,
      // the third lookup fails, and the message names _apply_time.
      id = R.id._amount;
      // The generic lookup casts to the variable's type, so a view with this id that is not a
      // TextView fails with a ClassCastException rather than the missing-view message.
      TextView Amount = ViewBindings.findChildViewById(rootView, id);
      if (Amount == null) {
        break missingId;
      }

      id = R.id._amount_down;
      TextView AmountDown = ViewBindings.findChildViewById(rootView, id);
      if (AmountDown == null) {
        break missingId;
      }

      id = R.id._apply_time;
      TextView ApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (ApplyTime == null) {
        break missingId;
      }

      id = R.id._dollar;
      TextView Dollar = ViewBindings.findChildViewById(rootView, id);
      if (Dollar == null) {
        break missingId;
      }

      id = R.id._name_layout;
      LinearLayout NameLayout = ViewBindings.findChildViewById(rootView, id);
      if (NameLayout == null) {
        break missingId;
      }

      id = R.id._num;
      TextView Num = ViewBindings.findChildViewById(rootView, id);
      if (Num == null) {
        break missingId;
      }

      id = R.id._remark;
      TextView Remark = ViewBindings.findChildViewById(rootView, id);
      if (Remark == null) {
        break missingId;
      }

      id = R.id._state;
      TextView State = ViewBindings.findChildViewById(rootView, id);
      if (State == null) {
        break missingId;
      }

      id = R.id._tips;
      TextView Tips = ViewBindings.findChildViewById(rootView, id);
      if (Tips == null) {
        break missingId;
      }

      id = R.id._type;
      TextView Type = ViewBindings.findChildViewById(rootView, id);
      if (Type == null) {
        break missingId;
      }

      id = R.id._update_time;
      TextView UpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (UpdateTime == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      ImageView divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.titleContent;
      LinearLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view, so each field of the new binding
      // is non-null.
      return new CompensationDetailTitleBinding(rootView, Amount, AmountDown, ApplyTime, Dollar,
          NameLayout, Num, Remark, State, Tips, Type, UpdateTime, divider, divider1, titleContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception propagates out of inflate as well, with no throws clause on
    // either method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
