/*
 * Binds the fragment_guide_layout layout, whose root is a ConstraintLayout, and exposes its single
 * required child, a NoScrollViewPager, as highGuideVp. inflate builds the layout and hands the
 * root to bind, which throws with the ID's name if the pager is absent.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.viewpager.NoScrollViewPager;

public final class FragmentGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoScrollViewPager highGuideVp;

  private FragmentGuideLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoScrollViewPager highGuideVp) {
    this.rootView = rootView;
    this.highGuideVp = highGuideVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.high_guide_vp;
      NoScrollViewPager highGuideVp = ViewBindings.findChildViewById(rootView, id);
      if (highGuideVp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, and
      // this is checked only after the pager was found.
      return new FragmentGuideLayoutBinding((ConstraintLayout) rootView, highGuideVp);
    }
    // With a single lookup, this message can only ever name high_guide_vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
