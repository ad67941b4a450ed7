/*
 * Binds fragment_add_material_receiver, which has two ClearImageEditText inputs, a nested
 * ConstraintLayout, a Placeholder, three text views, a submit button and a TitleBar, to final
 * fields. inflate creates the tree and passes it to bind. bind resolves nine ids in field order,
 * stopping at the first absent one. Only when all nine are found does the private constructor run,
 * so every field of a returned binding is non-null and later code needs no lookups or null checks.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;

import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class FragmentAddMaterialReceiverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Both inputs are cast to ClearImageEditText on assignment in bind, so the layout must use that
   * widget at et_receiver_code and et_receiver_phone.
   */
  @NonNull
  public final ClearImageEditText etReceiverCode;

  @NonNull
  public final ClearImageEditText etReceiverPhone;

  /**
   * A second ConstraintLayout found by id, separate from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutReceiverCode;

  /**
   * A ConstraintLayout Placeholder can display another view of its parent in its own position once
   * given that view's id. This class only fetches it.
   */
  @NonNull
  public final Placeholder placeHolder;

  @NonNull
  public final TextView receiverCode;

  @NonNull
  public final TextView receiverPhone;

  @NonNull
  public final TextView sendCode;

  /**
   * Typed as AppCompatButton, so the view at submit must be that class or a subclass.
   */
  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public static FragmentAddMaterialReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMaterialReceiverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which bind needs. The optional
    // addView then attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_material_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  private FragmentAddMaterialReceiverBinding(@NonNull ConstraintLayout root,
      @NonNull ClearImageEditText etReceiverCode, @NonNull ClearImageEditText etReceiverPhone,
      @NonNull ConstraintLayout layoutReceiverCode, @NonNull Placeholder placeHolder,
      @NonNull TextView receiverCode, @NonNull TextView receiverPhone, @NonNull TextView sendCode,
      @NonNull AppCompatButton submit, @NonNull TitleBar titleBar) {
    this.root = root;
    this.etReceiverCode = etReceiverCode;
    this.etReceiverPhone = etReceiverPhone;
    this.layoutReceiverCode = layoutReceiverCode;
    this.placeHolder = placeHolder;
    this.receiverCode = receiverCode;
    this.receiverPhone = receiverPhone;
    this.sendCode = sendCode;
    this.submit = submit;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentAddMaterialReceiverBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id still holding its resource id for the error message.
    int id;
    // Nine lookups run in field order. If receiver_phone and titleBar are both missing, the block
    // breaks at receiver_phone, so only that id is reported and titleBar is never searched.
    missingId: {
      id = R.id.et_receiver_code;
      ClearImageEditText etReceiverCode = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverCode == null) {
        break missingId;
      }

      id = R.id.et_receiver_phone;
      ClearImageEditText etReceiverPhone = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverPhone == null) {
        break missingId;
      }

      id = R.id.layout_receiver_code;
      ConstraintLayout layoutReceiverCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiverCode == null) {
        break missingId;
      }

      id = R.id.place_holder;
      Placeholder placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.receiver_code;
      TextView receiverCode = ViewBindings.findChildViewById(rootView, id);
      if (receiverCode == null) {
        break missingId;
      }

      id = R.id.receiver_phone;
      TextView receiverPhone = ViewBindings.findChildViewById(rootView, id);
      if (receiverPhone == null) {
        break missingId;
      }

      id = R.id.send_code;
      TextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // As in other layouts, this id is camel case while the rest here are snake_case. The layout
      // must match it exactly.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null. The root must be a ConstraintLayout
      // for the cast to succeed, or a ClassCastException is thrown.
      return new FragmentAddMaterialReceiverBinding((ConstraintLayout) rootView, etReceiverCode, etReceiverPhone,
          layoutReceiverCode, placeHolder, receiverCode, receiverPhone, sendCode, submit, titleBar);
    }
    // getResourceName renders the last assigned id as package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
