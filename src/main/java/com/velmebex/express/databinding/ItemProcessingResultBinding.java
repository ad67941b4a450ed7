/*
 * Binds the item_processing_result layout, a ConstraintLayout root holding one TextView under
 * tv_ipr. inflate creates the tree, optionally adds it to a parent, then calls bind. bind returns
 * a binding with both references, or throws a NullPointerException naming tv_ipr when that view is
 * absent.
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

public final class ItemProcessingResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvIpr;

  private ItemProcessingResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvIpr) {
    this.root = rootView;
    this.tvIpr = tvIpr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemProcessingResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcessingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root is returned and parent only supplies LayoutParams.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_processing_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout without tv_ipr is already attached to parent when bind
    // throws.
    return bind(root);
  }

  @NonNull
  public static ItemProcessingResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // A view other than a TextView under tv_ipr throws ClassCastException on assignment, not the
      // missing-view error.
      id = R.id.tv_ipr;
      TextView tvIpr = ViewBindings.findChildViewById(rootView, id);
      if (tvIpr == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemProcessingResultBinding((ConstraintLayout) rootView, tvIpr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
