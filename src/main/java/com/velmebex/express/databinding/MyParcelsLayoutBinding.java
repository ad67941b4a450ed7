/*
 * Binds the my-parcels screen layout: a ConstraintLayout root holding a FrameLayout content area,
 * a RadioGroup with two RadioButtons, and a TitleBar. inflate creates the tree and passes it to
 * bind, which looks up the five children in a fixed order and builds the holder only if all of
 * them are present. The first absent id stops the lookup and is reported in a
 * NullPointerException, so a constructed binding never has a null field.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

public final class MyParcelsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RadioGroup myParcelRecord;

  @NonNull
  public final RadioButton myReceive;

  @NonNull
  public final RadioButton mySend;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public static MyParcelsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyParcelsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the LayoutParams only, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.my_parcels_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private MyParcelsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull RadioGroup myParcelRecord,
      @NonNull RadioButton myReceive, @NonNull RadioButton mySend, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.myParcelRecord = myParcelRecord;
    this.myReceive = myReceive;
    this.mySend = mySend;
    this.titleBar = titleBar;
  }

  @NonNull
  public static MyParcelsLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves the failing id in place; the checks
    // run in the order contentLayout, myParcelRecord, myReceive, mySend, titleBar.
    missingId: {
      id = R.id.contentLayout;
      FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.myParcelRecord;
      RadioGroup myParcelRecord = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (myParcelRecord == null) {
        break missingId;
      }

      // myReceive and mySend are searched from rootView, not from myParcelRecord, so this code
      // does not require them to be children of the RadioGroup.
      id = R.id.myReceive;
      RadioButton myReceive = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (myReceive == null) {
        break missingId;
      }

      id = R.id.mySend;
      RadioButton mySend = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (mySend == null) {
        break missingId;
      }

      // The cast demands a com.velmebex.widget.titlebar TitleBar, or a subclass of it, at this id.
      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new MyParcelsLayoutBinding((ConstraintLayout) rootView, contentLayout, myParcelRecord,
          myReceive, mySend, titleBar);
    }
    // Example: if mySend is absent, contentLayout through myReceive are found, id holds
    // R.id.mySend at the break, and the message names mySend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
