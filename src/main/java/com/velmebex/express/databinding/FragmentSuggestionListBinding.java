/*
 * Binds the fragment_suggestion_list layout to its root ConstraintLayout plus a Button, a
 * RecyclerView and a TitleBar. inflate builds the tree and calls bind, which resolves the three
 * children by ID in order. bind throws with the resource name of the first one absent, so a
 * returned binding always has every field set.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

public final class FragmentSuggestionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button confirm;

  @NonNull
  public final RecyclerView suggestionRecycler;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public static FragmentSuggestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached, without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only, so the inflater returns the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_suggestion_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  private FragmentSuggestionListBinding(@NonNull ConstraintLayout root, @NonNull Button confirm,
      @NonNull RecyclerView suggestionRecycler, @NonNull TitleBar titleBar) {
    this.root = root;
    this.confirm = confirm;
    this.suggestionRecycler = suggestionRecycler;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentSuggestionListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each ID is stored before its lookup, so a break leaves id on the missing view.
    missingId: {
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // With both suggestion_recycler and titleBar missing, the message names suggestion_recycler,
      // since it is checked first.
      id = R.id.suggestion_recycler;
      RecyclerView suggestionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (suggestionRecycler == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a non-ConstraintLayout root
      // fails here with ClassCastException.
      return new FragmentSuggestionListBinding((ConstraintLayout) rootView, confirm,
          suggestionRecycler, titleBar);
    }
    // Converts the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
