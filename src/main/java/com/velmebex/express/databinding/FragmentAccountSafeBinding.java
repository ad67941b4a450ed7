/*
 * Binds the fragment_account_safe layout, a ConstraintLayout root with five UserTabView rows, a
 * logoff text view and a TitleBar. Both inflate overloads funnel into bind, which resolves all
 * seven children by id in a fixed order. It either returns a holder with every reference set or
 * throws a NullPointerException naming the first id it could not find. getRoot returns the same
 * ConstraintLayout that bind received.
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
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

public final class FragmentAccountSafeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserTabView bindApple;

  @NonNull
  public final UserTabView bindGoogle;

  @NonNull
  public final UserTabView emailMsg;

  @NonNull
  public final TextView logoff;

  @NonNull
  public final UserTabView phoneMsg;

  @NonNull
  public final UserTabView setPassword;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The constructor is private, so instances come only from bind, which passes a view for every
   * argument only after each lookup has succeeded.
   */
  private FragmentAccountSafeBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserTabView bindApple, @NonNull UserTabView bindGoogle,
      @NonNull UserTabView emailMsg, @NonNull TextView logoff, @NonNull UserTabView phoneMsg,
      @NonNull UserTabView setPassword, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bindApple = bindApple;
    this.bindGoogle = bindGoogle;
    this.emailMsg = emailMsg;
    this.logoff = logoff;
    this.phoneMsg = phoneMsg;
    this.setPassword = setPassword;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_safe, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSafeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so its last value survives the break and can be
    // reported below.
    int id;
    missingId: {
      id = R.id.bind_apple;
      UserTabView bindApple = ViewBindings.findChildViewById(rootView, id);
      if (bindApple == null) {
        break missingId;
      }

      id = R.id.bind_google;
      UserTabView bindGoogle = ViewBindings.findChildViewById(rootView, id);
      if (bindGoogle == null) {
        break missingId;
      }

      id = R.id.email_msg;
      UserTabView emailMsg = ViewBindings.findChildViewById(rootView, id);
      if (emailMsg == null) {
        break missingId;
      }

      // logoff is looked up as a TextView while its neighbours are UserTabView. The generic result
      // is checked against the declared type on assignment, so a view of another class under this
      // id throws ClassCastException.
      id = R.id.logoff;
      TextView logoff = ViewBindings.findChildViewById(rootView, id);
      if (logoff == null) {
        break missingId;
      }

      id = R.id.phone_msg;
      UserTabView phoneMsg = ViewBindings.findChildViewById(rootView, id);
      if (phoneMsg == null) {
        break missingId;
      }

      id = R.id.set_password;
      UserTabView setPassword = ViewBindings.findChildViewById(rootView, id);
      if (setPassword == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentAccountSafeBinding((ConstraintLayout) rootView, bindApple, bindGoogle,
          emailMsg, logoff, phoneMsg, setPassword, titleBar);
    }
    // Example: if the tree has bind_apple and bind_google but no email_msg, id still holds
    // R.id.email_msg here, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
