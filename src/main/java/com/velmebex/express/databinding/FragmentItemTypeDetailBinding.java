/*
 * Binds the item type detail layout to typed view fields: both inflate methods inflate that layout
 * and hand its root to bind, which looks up each required child by id and passes them to the
 * private constructor. bind checks the children in a fixed order and stops at the first one that
 * is absent, so a binding is only ever built when all six children were found. Callers keep the
 * returned binding and read its public final fields or getRoot, and instances share no state.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is assigned once in the constructor and never changes, so a reference read from a
 * binding stays valid for as long as the inflated view tree does.
 */
public final class FragmentItemTypeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView itConfirm;

  @NonNull
  public final AppCompatEditText itemColor;

  @NonNull
  public final AppCompatEditText itemName;

  @NonNull
  public final AppCompatEditText itemNum;

  @NonNull
  public final AppCompatEditText itemSpecifications;

  @NonNull
  public final TitleBar itemTypeTitleBar;

  @NonNull
  public static FragmentItemTypeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent without attaching, so the inflated root gets no layout params
    // generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemTypeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is
    // always false here and is done by hand below; attachToParent true therefore needs a non-null
    // parent.
    View view = inflater.inflate(R.layout.fragment_item_type_detail, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  private FragmentItemTypeDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView itConfirm, @NonNull AppCompatEditText itemColor,
      @NonNull AppCompatEditText itemName, @NonNull AppCompatEditText itemNum,
      @NonNull AppCompatEditText itemSpecifications, @NonNull TitleBar itemTypeTitleBar) {
    this.rootLayout = rootLayout;
    this.itConfirm = itConfirm;
    this.itemColor = itemColor;
    this.itemName = itemName;
    this.itemNum = itemNum;
    this.itemSpecifications = itemSpecifications;
    this.itemTypeTitleBar = itemTypeTitleBar;
  }

  @NonNull
  public static FragmentItemTypeDetailBinding bind(@NonNull View view) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // If item_color is absent, id still holds R.id.item_color when the break runs, so that is the
    // id reported, and the checks for item_name through the title bar never run.
    missingId: {
      id = R.id.it_confirm;
      TextView itConfirm = ViewBindings.findChildViewById(view, id);
      if (itConfirm == null) {
        break missingId;
      }

      id = R.id.item_color;
      AppCompatEditText itemColor = ViewBindings.findChildViewById(view, id);
      if (itemColor == null) {
        break missingId;
      }

      id = R.id.item_name;
      AppCompatEditText itemName = ViewBindings.findChildViewById(view, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_num;
      AppCompatEditText itemNum = ViewBindings.findChildViewById(view, id);
      if (itemNum == null) {
        break missingId;
      }

      id = R.id.item_specifications;
      AppCompatEditText itemSpecifications = ViewBindings.findChildViewById(view, id);
      if (itemSpecifications == null) {
        break missingId;
      }

      id = R.id.item_type_titleBar;
      TitleBar itemTypeTitleBar = ViewBindings.findChildViewById(view, id);
      if (itemTypeTitleBar == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here even after every child was found.
      return new FragmentItemTypeDetailBinding((ConstraintLayout) view, itConfirm, itemColor,
          itemName, itemNum, itemSpecifications, itemTypeTitleBar);
    }
    // getResourceName returns the full name in the form package:type/entry, so a missing
    // item_color gives a message ending in id/item_color.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
