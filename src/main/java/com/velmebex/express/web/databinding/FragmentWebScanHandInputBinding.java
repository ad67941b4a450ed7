/*
 * Binds the Button btnConfirm, a ClearImageEditText and a TitleBar from a ConstraintLayout tree
 * inflated from R.layout.fragment_web_scan_hand_input. inflate creates the tree, and bind resolves
 * the three ids in the order btn_confirm, et_input, titleBar, throwing for the first one not
 * found.
 */
package com.velmebex.express.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;
import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWebScanHandInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as the widget library's ClearImageEditText, so the view under et_input must be that
   * class or a subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final ClearImageEditText etInput;

  @NonNull
  public final TitleBar titleBar;

  private FragmentWebScanHandInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ClearImageEditText etInput,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etInput = etInput;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebScanHandInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebScanHandInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_scan_hand_input, parent, false);
    if (attachToParent) {
      // With attachToParent true the root is added as the parent's last child; a null parent with
      // attachToParent true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebScanHandInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_input;
      ClearImageEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check and runs only after all three lookups
      // succeeded.
      return new FragmentWebScanHandInputBinding((ConstraintLayout) rootView, btnConfirm, etInput,
          titleBar);
    }
    // When et_input is absent, for example, the thrown NullPointerException reads Missing required
    // view with ID: followed by the resource name of et_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
