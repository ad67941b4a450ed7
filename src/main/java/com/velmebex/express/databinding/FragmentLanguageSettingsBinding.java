/*
 * Binds the language settings layout, exposing its four UserTabView children and its title bar as
 * typed fields. The inflate methods produce the view tree and always end in bind, which resolves
 * each child by id in a set order and throws a NullPointerException naming the first absent one.
 * Only a fully resolved set reaches the private constructor, so a live binding never holds null
 * views.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLanguageSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * All four tab views are required; a layout missing any one of them cannot be bound at all.
   */
  @NonNull
  public final UserTabView chinese;

  @NonNull
  public final UserTabView english;

  @NonNull
  public final UserTabView la;

  @NonNull
  public final UserTabView thai;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public static FragmentLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is used here, so no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView below runs only when asked and assumes
    // parent is not null.
    View view = inflater.inflate(R.layout.fragment_language_settings, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  private FragmentLanguageSettingsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull UserTabView chinese, @NonNull UserTabView english, @NonNull UserTabView la,
      @NonNull UserTabView thai, @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.chinese = chinese;
    this.english = english;
    this.la = la;
    this.thai = thai;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentLanguageSettingsBinding bind(@NonNull View view) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // With chinese and english present but la absent, id holds R.id.la at the break, and thai and
    // titleBar are never looked up.
    missingId: {
      id = R.id.chinese;
      UserTabView chinese = ViewBindings.findChildViewById(view, id);
      if (chinese == null) {
        break missingId;
      }

      id = R.id.english;
      UserTabView english = ViewBindings.findChildViewById(view, id);
      if (english == null) {
        break missingId;
      }

      id = R.id.la;
      UserTabView la = ViewBindings.findChildViewById(view, id);
      if (la == null) {
        break missingId;
      }

      id = R.id.thai;
      UserTabView thai = ViewBindings.findChildViewById(view, id);
      if (thai == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(view, id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level element to be a ConstraintLayout, or
      // ClassCastException is thrown.
      return new FragmentLanguageSettingsBinding((ConstraintLayout) view, chinese, english, la,
          thai, titleBar);
    }
    // The message is built from the stale id left by the failing step, e.g. ending in id/thai when
    // that is the first view absent.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
