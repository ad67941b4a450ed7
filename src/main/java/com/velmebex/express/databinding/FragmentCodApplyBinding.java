/*
 * Binds R.layout.fragment_cod_apply to typed fields. inflate builds the views and hands the root
 * to bind, which resolves four children by ID in a fixed order. bind then passes them, with the
 * root cast to ConstraintLayout, to the private constructor. The resulting object does no further
 * lookups.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCodApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCodApply;

  @NonNull
  public final LinearLayout codBg;

  @NonNull
  public final TitleBar codTitle;

  @NonNull
  public final NestedScrollView svCodApply;

  /**
   * Only bind calls this, after each lookup has returned non-null.
   */
  private FragmentCodApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCodApply, @NonNull LinearLayout codBg, @NonNull TitleBar codTitle,
      @NonNull NestedScrollView svCodApply) {
    this.rootView = rootView;
    this.btnCodApply = btnCodApply;
    this.codBg = codBg;
    this.codTitle = codTitle;
    this.svCodApply = svCodApply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only lends layout params. Attaching is left to addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cod_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodApplyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in the order btn_cod_apply, cod_bg, cod_title, sv_cod_apply. If cod_title is
    // absent, id still holds R.id.cod_title at the break, sv_cod_apply is never searched, and
    // cod_title's name appears in the thrown message.
    missingId: {
      id = R.id.btn_cod_apply;
      TextView btnCodApply = ViewBindings.findChildViewById(rootView, id);
      if (btnCodApply == null) {
        break missingId;
      }

      id = R.id.cod_bg;
      LinearLayout codBg = ViewBindings.findChildViewById(rootView, id);
      if (codBg == null) {
        break missingId;
      }

      id = R.id.cod_title;
      TitleBar codTitle = ViewBindings.findChildViewById(rootView, id);
      if (codTitle == null) {
        break missingId;
      }

      id = R.id.sv_cod_apply;
      NestedScrollView svCodApply = ViewBindings.findChildViewById(rootView, id);
      if (svCodApply == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and that is
      // checked only after all four children were found.
      return new FragmentCodApplyBinding((ConstraintLayout) rootView, btnCodApply, codBg, codTitle,
          svCodApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
