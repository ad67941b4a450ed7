/*
 * Binds the views of fragment_authentication_layout to typed fields. inflate builds a fresh view
 * tree from that layout and hands its root to bind, which looks up a TitleBar, a RecyclerView and
 * a NoScrollViewPager by id and keeps them with the root. bind either returns an instance in which
 * all three lookups succeeded or throws, so no partly bound object is ever created. The
 * constructor is private, so inflate and bind are the only ways to get an instance.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.widget.titlebar.TitleBar;
import com.velmebex.widget.viewpager.NoScrollViewPager;
import com.velmebex.express.R;

public final class FragmentAuthenticationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar authenticationTitle;

  @NonNull
  public final RecyclerView stepAuthentication;

  @NonNull
  public final NoScrollViewPager viewPagerAuthentication;

  private FragmentAuthenticationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar authenticationTitle, @NonNull RecyclerView stepAuthentication,
      @NonNull NoScrollViewPager viewPagerAuthentication) {
    this.rootView = rootView;
    this.authenticationTitle = authenticationTitle;
    this.stepAuthentication = stepAuthentication;
    this.viewPagerAuthentication = viewPagerAuthentication;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps the
    // root detached until the addView below; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_authentication_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup breaks out with id still set to that view's id; e.g. with the title present
    // but step_authentication absent, the viewPager lookup never runs and the message names
    // step_authentication.
    missingId: {
      id = R.id.authentication_title;
      TitleBar authenticationTitle = ViewBindings.findChildViewById(rootView, id);
      if (authenticationTitle == null) {
        break missingId;
      }

      id = R.id.step_authentication;
      RecyclerView stepAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (stepAuthentication == null) {
        break missingId;
      }

      id = R.id.viewPager_authentication;
      NoScrollViewPager viewPagerAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerAuthentication == null) {
        break missingId;
      }

      return new FragmentAuthenticationLayoutBinding((ConstraintLayout) rootView,
          authenticationTitle, stepAuthentication, viewPagerAuthentication);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
