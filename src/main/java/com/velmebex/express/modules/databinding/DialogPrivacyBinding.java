/*
 * Wraps the dialog_privacy view tree, giving typed access to agree and disagree text views, a
 * title and a ScrollWebView. inflate creates the tree and passes it to bind. bind resolves the
 * four ids in the order agree, disagree, privacy, title, and it calls the constructor only when
 * all four are present. Otherwise it throws a NullPointerException that carries the resource name
 * of the first missing id.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.web.ScrollWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view found at _agree must be that
   * class or a subclass. Otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView Agree;

  @NonNull
  public final TextView Disagree;

  /**
   * The lookup result is cast to ScrollWebView, so the layout must declare that exact widget at
   * _privacy.
   */
  @NonNull
  public final ScrollWebView Privacy;

  @NonNull
  public final TextView Title;

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView below, which
    // keeps the inflated root as the argument to bind.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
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

  private DialogPrivacyBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView Agree,
      @NonNull TextView Disagree, @NonNull ScrollWebView Privacy, @NonNull TextView Title) {
    this.root = root;
    this.Agree = Agree;
    this.Disagree = Disagree;
    this.Privacy = Privacy;
    this.Title = Title;
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id still holding its resource id for the error message.
    int id;
    missingId: {
      id = R.id._agree;
      AppCompatTextView Agree = ViewBindings.findChildViewById(rootView, id);
      if (Agree == null) {
        break missingId;
      }

      id = R.id._disagree;
      TextView Disagree = ViewBindings.findChildViewById(rootView, id);
      if (Disagree == null) {
        break missingId;
      }

      id = R.id._privacy;
      ScrollWebView Privacy = ViewBindings.findChildViewById(rootView, id);
      if (Privacy == null) {
        break missingId;
      }

      id = R.id._title;
      TextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // All four locals become final fields at once, so later code reads them without searching
      // the tree again.
      return new DialogPrivacyBinding((ConstraintLayout) rootView, Agree, Disagree, Privacy, Title);
    }
    // For example, if _privacy is absent, id still holds R.id._privacy, _title is skipped, and the
    // message ends with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
