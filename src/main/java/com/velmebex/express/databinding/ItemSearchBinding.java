/*
 * Binds the search history item, a ConstraintLayout root with a single TextView child,
 * searchHistoryItem. Both inflate overloads end in bind, which either returns the binding or
 * throws, naming the missing id.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchHistoryItem;

  private ItemSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchHistoryItem) {
    this.rootView = rootView;
    this.searchHistoryItem = searchHistoryItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attachToParent true needs a non-null parent for
    // addView below.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // A missing child view is reported by its resource name.
    int id;
    // With a single lookup, a break can only leave id at R.id.searchHistoryItem, so that is the
    // only name the throw can report.
    missingId: {
      id = R.id.searchHistoryItem;
      TextView searchHistoryItem = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryItem == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after the lookup, so a root of another type fails with
      // ClassCastException.
      return new ItemSearchBinding((ConstraintLayout) rootView, searchHistoryItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
