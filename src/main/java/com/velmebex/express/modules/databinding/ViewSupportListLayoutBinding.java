/*
 * Collects twelve views from a ConstraintLayout tree inflated from
 * R.layout.view_support_list_layout: eight ImageViews bank1 through bank8, an AppCompatCheckBox, a
 * TextView, a nested ConstraintLayout and a plain View. Both inflate overloads end in bind, which
 * checks each id in turn and either builds the binding or throws, naming the first id it could not
 * find.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;


public final class ViewSupportListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bank1 to bank8 are eight separate fields, each filled by its own lookup below; nothing groups
   * them, so code that treats them as a set must name all eight.
   */
  @NonNull
  public final ImageView bank1;

  @NonNull
  public final ImageView bank2;

  @NonNull
  public final ImageView bank3;

  @NonNull
  public final ImageView bank4;

  @NonNull
  public final ImageView bank5;

  @NonNull
  public final ImageView bank6;

  @NonNull
  public final ImageView bank7;

  @NonNull
  public final ImageView bank8;

  @NonNull
  public final AppCompatCheckBox ivSupport;

  @NonNull
  public final TextView supportList;

  /**
   * A second ConstraintLayout inside the tree, distinct from rootView; getRoot never returns it.
   */
  @NonNull
  public final ConstraintLayout viewBankList;

  /**
   * Typed only as View, so any view class may sit under view_top_bank and callers need a cast for
   * subclass methods.
   */
  @NonNull
  public final View viewTopBank;

  /**
   * Parameters come in the same fixed order as the call at the end of bind; swapping two ImageView
   * arguments would still compile and store each view in the wrong field.
   */
  private ViewSupportListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bank1, @NonNull ImageView bank2, @NonNull ImageView bank3,
      @NonNull ImageView bank4, @NonNull ImageView bank5, @NonNull ImageView bank6,
      @NonNull ImageView bank7, @NonNull ImageView bank8, @NonNull AppCompatCheckBox ivSupport,
      @NonNull TextView supportList, @NonNull ConstraintLayout viewBankList,
      @NonNull View viewTopBank) {
    this.rootView = rootView;
    this.bank1 = bank1;
    this.bank2 = bank2;
    this.bank3 = bank3;
    this.bank4 = bank4;
    this.bank5 = bank5;
    this.bank6 = bank6;
    this.bank7 = bank7;
    this.bank8 = bank8;
    this.ivSupport = ivSupport;
    this.supportList = supportList;
    this.viewBankList = viewBankList;
    this.viewTopBank = viewTopBank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupportListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupportListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_support_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupportListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the twelve lookups, so the exception after this block names
    // the first id missing in the order bank1 to bank8, iv_support, support_list, view_bank_list,
    // view_top_bank.
    missingId: {
      id = R.id.bank1;
      ImageView bank1 = ViewBindings.findChildViewById(rootView, id);
      if (bank1 == null) {
        break missingId;
      }

      id = R.id.bank2;
      ImageView bank2 = ViewBindings.findChildViewById(rootView, id);
      if (bank2 == null) {
        break missingId;
      }

      id = R.id.bank3;
      ImageView bank3 = ViewBindings.findChildViewById(rootView, id);
      if (bank3 == null) {
        break missingId;
      }

      id = R.id.bank4;
      ImageView bank4 = ViewBindings.findChildViewById(rootView, id);
      if (bank4 == null) {
        break missingId;
      }

      id = R.id.bank5;
      ImageView bank5 = ViewBindings.findChildViewById(rootView, id);
      if (bank5 == null) {
        break missingId;
      }

      id = R.id.bank6;
      ImageView bank6 = ViewBindings.findChildViewById(rootView, id);
      if (bank6 == null) {
        break missingId;
      }

      id = R.id.bank7;
      ImageView bank7 = ViewBindings.findChildViewById(rootView, id);
      if (bank7 == null) {
        break missingId;
      }

      id = R.id.bank8;
      ImageView bank8 = ViewBindings.findChildViewById(rootView, id);
      if (bank8 == null) {
        break missingId;
      }

      id = R.id.iv_support;
      // The generic result is cast to AppCompatCheckBox at this assignment, so a view of another
      // class under iv_support throws ClassCastException instead of taking the missing-id path.
      AppCompatCheckBox ivSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivSupport == null) {
        break missingId;
      }

      id = R.id.support_list;
      TextView supportList = ViewBindings.findChildViewById(rootView, id);
      if (supportList == null) {
        break missingId;
      }

      id = R.id.view_bank_list;
      ConstraintLayout viewBankList = ViewBindings.findChildViewById(rootView, id);
      if (viewBankList == null) {
        break missingId;
      }

      id = R.id.view_top_bank;
      View viewTopBank = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBank == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root itself must also be a
      // ConstraintLayout for this cast.
      return new ViewSupportListLayoutBinding((ConstraintLayout) rootView, bank1, bank2, bank3,
          bank4, bank5, bank6, bank7, bank8, ivSupport, supportList, viewBankList, viewTopBank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
