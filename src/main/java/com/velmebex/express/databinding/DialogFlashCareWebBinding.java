/*
 * Wraps the dialog_flash_care_web layout: a ConstraintLayout root holding a ScrollWebView, two
 * AppCompatTextViews (agreeAgreement, disagreeAgreement) and a title TextView. Callers use
 * inflate, or bind on a view they already have. bind resolves the four children in a fixed order
 * and builds an immutable holder. If any child is absent, no binding is made and a
 * NullPointerException reports the first absent id.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;
import com.velmebex.express.web.ScrollWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFlashCareWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView agreeAgreement;

  @NonNull
  public final ScrollWebView agreementWeb;

  @NonNull
  public final AppCompatTextView disagreeAgreement;

  @NonNull
  public final TextView title;

  /**
   * Reachable only from bind, which guarantees that each argument is non-null.
   */
  private DialogFlashCareWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView agreeAgreement, @NonNull ScrollWebView agreementWeb,
      @NonNull AppCompatTextView disagreeAgreement, @NonNull TextView title) {
    this.rootView = rootView;
    this.agreeAgreement = agreeAgreement;
    this.agreementWeb = agreementWeb;
    this.disagreeAgreement = disagreeAgreement;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlashCareWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlashCareWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it, so root is the layout's own top view; the
    // optional addView afterward attaches it. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_flash_care_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlashCareWebBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress. For example, if agreement_web is missing, the break
    // happens while id equals R.id.agreement_web, and that name appears in the message.
    int id;
    missingId: {
      id = R.id.agree_agreement;
      AppCompatTextView agreeAgreement = ViewBindings.findChildViewById(rootView, R.id.agree_agreement);
      if (agreeAgreement == null) {
        break missingId;
      }

      id = R.id.agreement_web;
      // The assignment casts the found view to ScrollWebView; a view with this id of a different
      // class throws ClassCastException rather than being reported as missing.
      ScrollWebView agreementWeb = ViewBindings.findChildViewById(rootView, R.id.agreement_web);
      if (agreementWeb == null) {
        break missingId;
      }

      id = R.id.disagree_agreement;
      AppCompatTextView disagreeAgreement = ViewBindings.findChildViewById(rootView, R.id.disagree_agreement);
      if (disagreeAgreement == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The views are stored exactly as found; rootView is cast to ConstraintLayout, so a
      // different root type fails here.
      return new DialogFlashCareWebBinding((ConstraintLayout) rootView, agreeAgreement,
          agreementWeb, disagreeAgreement, title);
    }
    // The numeric id is turned into a readable resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
