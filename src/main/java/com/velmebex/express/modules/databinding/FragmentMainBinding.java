/*
 * Holds typed references to the ConstraintLayout root of the fragment_main layout, one Group and
 * three ImageViews. The inflate methods create the view tree and pass it to bind. bind finds the
 * four children by id in a fixed order and builds the object only if all four exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is itself a View found by id; it draws nothing, but its visibility is
   * applied to the views it references in the layout.
   */
  @NonNull
  public final Group groupWelcome;

  @NonNull
  public final ImageView screenWelcome;

  @NonNull
  public final ImageView welcomeBottom;

  @NonNull
  public final ImageView welcomeTop;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupWelcome,
      @NonNull ImageView screenWelcome, @NonNull ImageView welcomeBottom,
      @NonNull ImageView welcomeTop) {
    this.rootView = rootView;
    this.groupWelcome = groupWelcome;
    this.screenWelcome = screenWelcome;
    this.welcomeBottom = welcomeBottom;
    this.welcomeTop = welcomeTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, addView attaches the root, and a null
    // parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id so it can be reported.
    int id;
    missingId: {
      // Set before each lookup, so if, for example, group_welcome and screen_welcome are found but
      // welcome_bottom is not, the error names welcome_bottom and welcome_top is never looked up.
      id = R.id.group_welcome;
      Group groupWelcome = ViewBindings.findChildViewById(rootView, id);
      if (groupWelcome == null) {
        break missingId;
      }

      id = R.id.screen_welcome;
      ImageView screenWelcome = ViewBindings.findChildViewById(rootView, id);
      if (screenWelcome == null) {
        break missingId;
      }

      id = R.id.welcome_bottom;
      ImageView welcomeBottom = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBottom == null) {
        break missingId;
      }

      id = R.id.welcome_top;
      ImageView welcomeTop = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTop == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentMainBinding((ConstraintLayout) rootView, groupWelcome, screenWelcome,
          welcomeBottom, welcomeTop);
    }
    // Runs only after a break, with id still naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
