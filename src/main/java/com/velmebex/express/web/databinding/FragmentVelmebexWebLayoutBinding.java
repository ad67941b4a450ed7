/*
 * Binds two Buttons, a ProgressBar, a ScrollWebView and a title bar from a ConstraintLayout tree
 * inflated from R.layout.fragment_velmebex_web_layout. bind checks ids in the order accept,
 * progress_bar, reject, webTitleBar, webView and stops at the first one missing. The title bar
 * view goes through MergeWebTitleLayoutBinding.bind, and those nested checks run before webView is
 * looked up.
 */
package com.velmebex.express.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.web.ScrollWebView;
import com.velmebex.express.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds fragment_velmebex_web_layout. The title bar is exposed as its own
 * MergeWebTitleLayoutBinding rather than as a raw view.
 */
public final class FragmentVelmebexWebLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button accept;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reject;

  @NonNull
  public final MergeWebTitleLayoutBinding webTitleBar;

  @NonNull
  public final ScrollWebView webView;

  private FragmentVelmebexWebLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button accept, @NonNull ProgressBar progressBar, @NonNull Button reject,
      @NonNull MergeWebTitleLayoutBinding webTitleBar, @NonNull ScrollWebView webView) {
    this.rootView = rootView;
    this.accept = accept;
    this.progressBar = progressBar;
    this.reject = reject;
    this.webTitleBar = webTitleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVelmebexWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVelmebexWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_velmebex_web_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVelmebexWebLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accept;
      Button accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reject;
      Button reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.webTitleBar;
      // Found first as a plain View so its presence is checked by the same missing-id path as the
      // other children.
      View webTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (webTitleBar == null) {
        break missingId;
      }
      // The nested bind searches inside webTitleBar for iv_back, refresh, right_text and tv_title
      // and casts it to ConstraintLayout; a failure there throws from the nested call, naming the
      // inner id, and the id variable here plays no part.
      MergeWebTitleLayoutBinding binding_webTitleBar = MergeWebTitleLayoutBinding.bind(webTitleBar);

      id = R.id.webView;
      // The lookup casts to ScrollWebView, so a view of another class under this id fails with
      // ClassCastException.
      ScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentVelmebexWebLayoutBinding((ConstraintLayout) rootView, accept,
          progressBar, reject, binding_webTitleBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
