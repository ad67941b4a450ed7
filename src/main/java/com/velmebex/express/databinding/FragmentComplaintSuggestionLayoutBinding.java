/*
 * Binds R.layout.fragment_complaint_suggestion_layout: a ConstraintLayout root holding a
 * ViewPager, a TabLayout, a TitleBar and two TextViews. Either inflate overload ends in bind,
 * which looks up the five children by ID in the order ViewPager, cs_title, go_complaint,
 * go_suggestion, tab_cs. bind builds the holder only when all five are present, and the instance
 * does no lookups after construction.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentComplaintSuggestionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field has the same simple name as its type. In an expression, the name resolves to the
   * variable, so code in this class that needs static members of the ViewPager class must use the
   * qualified type name.
   */
  @NonNull
  public final ViewPager ViewPager;

  @NonNull
  public final TitleBar csTitle;

  @NonNull
  public final TextView goComplaint;

  @NonNull
  public final TextView goSuggestion;

  @NonNull
  public final TabLayout tabCs;

  private FragmentComplaintSuggestionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager ViewPager, @NonNull TitleBar csTitle, @NonNull TextView goComplaint,
      @NonNull TextView goSuggestion, @NonNull TabLayout tabCs) {
    this.rootView = rootView;
    this.ViewPager = ViewPager;
    this.csTitle = csTitle;
    this.goComplaint = goComplaint;
    this.goSuggestion = goSuggestion;
    this.tabCs = tabCs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplaintSuggestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplaintSuggestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so bind receives the layout's own root rather than parent.
    // addView then attaches it, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_complaint_suggestion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplaintSuggestionLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If go_suggestion is missing, the first three lookups succeed and id is R.id.go_suggestion at
    // the break. tab_cs is never searched, and the message below names go_suggestion.
    missingId: {
      id = R.id.ViewPager;
      ViewPager ViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ViewPager == null) {
        break missingId;
      }

      id = R.id.cs_title;
      TitleBar csTitle = ViewBindings.findChildViewById(rootView, id);
      if (csTitle == null) {
        break missingId;
      }

      id = R.id.go_complaint;
      TextView goComplaint = ViewBindings.findChildViewById(rootView, id);
      if (goComplaint == null) {
        break missingId;
      }

      id = R.id.go_suggestion;
      TextView goSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (goSuggestion == null) {
        break missingId;
      }

      id = R.id.tab_cs;
      TabLayout tabCs = ViewBindings.findChildViewById(rootView, id);
      if (tabCs == null) {
        break missingId;
      }

      return new FragmentComplaintSuggestionLayoutBinding((ConstraintLayout) rootView, ViewPager,
          csTitle, goComplaint, goSuggestion, tabCs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
