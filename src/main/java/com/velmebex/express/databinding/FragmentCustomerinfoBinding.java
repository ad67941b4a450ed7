/*
 * Binds a LinearLayout-rooted layout to a TitleBar and two UserTabView rows, stored in
 * customerAccount and customerName. Both inflate overloads inflate the layout and route the root
 * through bind. bind resolves the three children by id in order and either returns a fully filled
 * instance or throws NullPointerException naming the first child it could not find.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

public final class FragmentCustomerinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserTabView customerAccount;

  @NonNull
  public final UserTabView customerName;

  @NonNull
  public final TitleBar titleBar;

  private FragmentCustomerinfoBinding(@NonNull LinearLayout rootView,
      @NonNull UserTabView customerAccount, @NonNull UserTabView customerName,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.customerAccount = customerAccount;
    this.customerName = customerName;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customerinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerinfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Each lookup assigns id first so that, on a break, id still names the child that was not
    // found; customerAccount is tried before customerName and titleBar.
    missingId: {
      id = R.id.customerAccount;
      UserTabView customerAccount = ViewBindings.findChildViewById(rootView, id);
      if (customerAccount == null) {
        break missingId;
      }

      id = R.id.customerName;
      UserTabView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentCustomerinfoBinding((LinearLayout) rootView, customerAccount, customerName,
          titleBar);
    }
    // The message carries the resource name, not the raw int, so a missing titleBar reads as its
    // named id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
