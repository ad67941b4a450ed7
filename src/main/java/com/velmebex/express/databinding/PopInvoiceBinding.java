/*
 * Binds the invoice pop-up layout, a LinearLayout root with two TextViews. The fields VoiceDisable
 * and VoiceEnable are looked up from the ids __voice_disable and _voice_enable, in that order.
 * inflate builds the tree and delegates to bind, which throws naming the first missing id.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class PopInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView VoiceDisable;

  @NonNull
  public final TextView VoiceEnable;

  @NonNull
  public static PopInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the LayoutParams only, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.pop_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private PopInvoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView VoiceDisable,
      @NonNull TextView VoiceEnable) {
    this.rootView = rootView;
    this.VoiceDisable = VoiceDisable;
    this.VoiceEnable = VoiceEnable;
  }

  @NonNull
  public static PopInvoiceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The field is public and capitalized, so callers reach it as binding.VoiceDisable, while
      // its id keeps two leading underscores.
      id = R.id.__voice_disable;
      TextView VoiceDisable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (VoiceDisable == null) {
        break missingId;
      }

      id = R.id._voice_enable;
      TextView VoiceEnable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (VoiceEnable == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and any other root type throws ClassCastException here.
      return new PopInvoiceBinding((LinearLayout) rootView, VoiceDisable, VoiceEnable);
    }
    // Example: if _voice_enable is missing, VoiceDisable is found first, id holds
    // R.id._voice_enable, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
