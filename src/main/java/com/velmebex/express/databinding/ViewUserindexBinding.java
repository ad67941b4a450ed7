/*
 * Binds a LinearLayout holding a login button and a register button. inflate builds the layout,
 * optionally adds it to a parent, and hands the root to bind. bind looks up both buttons, loginBtn
 * first, and throws naming the first one that is absent before it casts the root.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class ViewUserindexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final Button registerBtn;

  /**
   * Only bind calls this, and only once both buttons are found, so neither field is ever null.
   */
  private ViewUserindexBinding(@NonNull LinearLayout rootView, @NonNull Button loginBtn,
      @NonNull Button registerBtn) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.registerBtn = registerBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserindexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserindexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_userindex, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserindexBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break goes to the resource-name lookup below, where id names whichever
    // button was not found; for example, R.id.registerBtn when loginBtn exists but registerBtn
    // does not.
    missingId: {
      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      Button registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      return new ViewUserindexBinding((LinearLayout) rootView, loginBtn, registerBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
