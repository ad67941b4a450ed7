/*
 * Binds dialog_privacy_layout, exposing four text views and one plain View along with the
 * ConstraintLayout root. inflate builds the tree and calls bind. bind checks five ids in field
 * order and builds an instance only after all of them resolve. A binding can therefore be used
 * without null checks on any field, and a layout missing one of the ids fails at bind time rather
 * than at first use.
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
import com.velmebex.express.R;

public final class DialogPrivacyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView PrivacyAgree;

  @NonNull
  public final TextView PrivacyContent;

  @NonNull
  public final TextView PrivacyOpposition;

  @NonNull
  public final TextView PrivacyTitle;

  /**
   * Held as a plain View, so any widget at _view_privacy satisfies the lookup. Only View methods
   * are available on it without a further cast.
   */
  @NonNull
  public final View ViewPrivacy;

  @NonNull
  public static DialogPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root even when parent
    // is given. The optional addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy_layout, parent, false);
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

  private DialogPrivacyLayoutBinding(@NonNull ConstraintLayout root, @NonNull TextView PrivacyAgree,
      @NonNull TextView PrivacyContent, @NonNull TextView PrivacyOpposition, @NonNull TextView PrivacyTitle,
      @NonNull View ViewPrivacy) {
    this.root = root;
    this.PrivacyAgree = PrivacyAgree;
    this.PrivacyContent = PrivacyContent;
    this.PrivacyOpposition = PrivacyOpposition;
    this.PrivacyTitle = PrivacyTitle;
    this.ViewPrivacy = ViewPrivacy;
  }

  @NonNull
  public static DialogPrivacyLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id still holding its resource id for the error message.
    int id;
    // With, say, _privacy_content and _view_privacy both missing, the block stops at
    // _privacy_content. Each failed bind therefore reports just the first absent id in field
    // order.
    missingId: {
      id = R.id._privacy_agree;
      TextView PrivacyAgree = ViewBindings.findChildViewById(rootView, id);
      if (PrivacyAgree == null) {
        break missingId;
      }

      id = R.id._privacy_content;
      TextView PrivacyContent = ViewBindings.findChildViewById(rootView, id);
      if (PrivacyContent == null) {
        break missingId;
      }

      id = R.id._privacy_opposition;
      TextView PrivacyOpposition = ViewBindings.findChildViewById(rootView, id);
      if (PrivacyOpposition == null) {
        break missingId;
      }

      id = R.id._privacy_title;
      TextView PrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (PrivacyTitle == null) {
        break missingId;
      }

      id = R.id._view_privacy;
      View ViewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ViewPrivacy == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout top element. A different root type throws a
      // ClassCastException here after all five lookups succeeded.
      return new DialogPrivacyLayoutBinding((ConstraintLayout) rootView, PrivacyAgree, PrivacyContent,
          PrivacyOpposition, PrivacyTitle, ViewPrivacy);
    }
    // The int id is converted to its package:type/entry name for the message rather than shown as
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
