/*
 * Binds the views of the fragment_order_verification layout into final fields, so code can reach
 * them without its own lookups. The inflate methods inflate the layout and pass its root to bind.
 * bind looks up each required view in order, throws naming the first id that is absent, and calls
 * the private constructor only when all of them are found.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.code.ImageCodeInputView;
import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.titlebar.TitleBar;

public final class FragmentOrderVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ClearImageEditText etPhone;

  @NonNull
  public final ClearImageEditText etVerification;

  @NonNull
  public final ImageCodeInputView imageCodeInput;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TitleBar titleBarOv;

  @NonNull
  public final TextView warrantQuery;

  /**
   * Every argument arrives non-null from bind. The two ClearImageEditText parameters share a type,
   * so swapping etPhone and etVerification would compile and bind each field to the other's view.
   */
  private FragmentOrderVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirm, @NonNull ClearImageEditText etPhone,
      @NonNull ClearImageEditText etVerification, @NonNull ImageCodeInputView imageCodeInput,
      @NonNull TextView tips, @NonNull TitleBar titleBarOv, @NonNull TextView warrantQuery) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.etPhone = etPhone;
    this.etVerification = etVerification;
    this.imageCodeInput = imageCodeInput;
    this.tips = tips;
    this.titleBarOv = titleBarOv;
    this.warrantQuery = warrantQuery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout's own root, not the parent, reaches bind, while
    // the parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_order_verification, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderVerificationBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the missing view's id. For example,
    // with et_verification absent, id is R.id.et_verification when the throw runs.
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearImageEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verification;
      ClearImageEditText etVerification = ViewBindings.findChildViewById(rootView, id);
      if (etVerification == null) {
        break missingId;
      }

      id = R.id.imageCodeInput;
      ImageCodeInputView imageCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (imageCodeInput == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.titleBar_ov;
      TitleBar titleBarOv = ViewBindings.findChildViewById(rootView, id);
      if (titleBarOv == null) {
        break missingId;
      }

      id = R.id.warrant_query;
      TextView warrantQuery = ViewBindings.findChildViewById(rootView, id);
      if (warrantQuery == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a root that is not a
      // ConstraintLayout gives ClassCastException, and only when all seven views exist.
      return new FragmentOrderVerificationBinding((ConstraintLayout) rootView, confirm, etPhone,
          etVerification, imageCodeInput, tips, titleBarOv, warrantQuery);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
