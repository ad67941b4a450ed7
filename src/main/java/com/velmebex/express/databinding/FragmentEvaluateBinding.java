/*
 * Holds typed references to every view with an id that the evaluate fragment layout requires. The
 * inflate overloads build the tree from R.layout.fragment_evaluate and hand it to bind. bind looks
 * up each view by id under the root, throws naming the first one it cannot find, and otherwise
 * passes them all to the private constructor.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.flowlayout.TagFlowLayout;
import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.titlebar.TitleBar;
import com.hedgehog.ratingbar.RatingBar;

public final class FragmentEvaluateBinding implements ViewBinding {
  /**
   * The root of the inflated layout, the same object bind received; it is private and reached
   * through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagFlowLayout TagChoose;

  @NonNull
  public final TextView chooseLabelTitle;

  /**
   * This RatingBar is the class from com.hedgehog.ratingbar, not android.widget.RatingBar, so its
   * API is that library's.
   */
  @NonNull
  public final RatingBar chooseStar;

  @NonNull
  public final ConstraintLayout clBottomContainer;

  @NonNull
  public final ConstraintLayout clContainer0;

  @NonNull
  public final ConstraintLayout clContainer1;

  @NonNull
  public final ConstraintLayout clContainer2;

  @NonNull
  public final ConstraintLayout clContainer3;

  @NonNull
  public final TextView evaluateLabelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView imageListView;

  @NonNull
  public final ClearImageEditText inputEvaluateText;

  /**
   * Refers to the very same view as rootView: bind casts the root again and passes it for this
   * parameter, so no lookup by id is made for it and it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView staffInfo;

  @NonNull
  public final TextView submitEvaluate;

  @NonNull
  public final Switch switchEv;

  @NonNull
  public final TitleBar titleBar;

  private FragmentEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout TagChoose, @NonNull TextView chooseLabelTitle,
      @NonNull RatingBar chooseStar, @NonNull ConstraintLayout clBottomContainer,
      @NonNull ConstraintLayout clContainer0, @NonNull ConstraintLayout clContainer1,
      @NonNull ConstraintLayout clContainer2, @NonNull ConstraintLayout clContainer3,
      @NonNull TextView evaluateLabelText, @NonNull TextView hintText, @NonNull ImageView icon,
      @NonNull RecyclerView imageListView, @NonNull ClearImageEditText inputEvaluateText,
      @NonNull ConstraintLayout root, @NonNull TextView staffInfo,
      @NonNull TextView submitEvaluate, @NonNull Switch switchEv, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.TagChoose = TagChoose;
    this.chooseLabelTitle = chooseLabelTitle;
    this.chooseStar = chooseStar;
    this.clBottomContainer = clBottomContainer;
    this.clContainer0 = clContainer0;
    this.clContainer1 = clContainer1;
    this.clContainer2 = clContainer2;
    this.clContainer3 = clContainer3;
    this.evaluateLabelText = evaluateLabelText;
    this.hintText = hintText;
    this.icon = icon;
    this.imageListView = imageListView;
    this.inputEvaluateText = inputEvaluateText;
    this.root = root;
    this.staffInfo = staffInfo;
    this.submitEvaluate = submitEvaluate;
    this.switchEv = switchEv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the layout's root element are not
   * resolved against any parent, and the caller must supply layout params when adding the view.
   */
  @NonNull
  public static FragmentEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout params suited to that parent. The attach is done by hand below,
    // so bind always receives the layout's own root rather than the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.fragment_evaluate, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup break straight to the throw after it. id keeps the
    // id of the lookup that failed, so the message names that view. Lookups run in constructor
    // parameter order, so if several views are missing only the first in this order is reported.
    missingId: {
      id = R.id.TagChoose;
      // The generic result of findChildViewById is cast to the declared type at this assignment,
      // so a view with this id but a different class fails here with ClassCastException rather
      // than at the null check.
      TagFlowLayout TagChoose = ViewBindings.findChildViewById(rootView, id);
      if (TagChoose == null) {
        break missingId;
      }

      id = R.id.chooseLabelTitle;
      TextView chooseLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseLabelTitle == null) {
        break missingId;
      }

      id = R.id.chooseStar;
      RatingBar chooseStar = ViewBindings.findChildViewById(rootView, id);
      if (chooseStar == null) {
        break missingId;
      }

      id = R.id.cl_bottom_container;
      ConstraintLayout clBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBottomContainer == null) {
        break missingId;
      }

      id = R.id.cl_container_0;
      ConstraintLayout clContainer0 = ViewBindings.findChildViewById(rootView, id);
      if (clContainer0 == null) {
        break missingId;
      }

      id = R.id.cl_container_1;
      ConstraintLayout clContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (clContainer1 == null) {
        break missingId;
      }

      id = R.id.cl_container_2;
      ConstraintLayout clContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (clContainer2 == null) {
        break missingId;
      }

      id = R.id.cl_container_3;
      ConstraintLayout clContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (clContainer3 == null) {
        break missingId;
      }

      id = R.id.evaluateLabelText;
      TextView evaluateLabelText = ViewBindings.findChildViewById(rootView, id);
      if (evaluateLabelText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageListView;
      RecyclerView imageListView = ViewBindings.findChildViewById(rootView, id);
      if (imageListView == null) {
        break missingId;
      }

      id = R.id.inputEvaluateText;
      ClearImageEditText inputEvaluateText = ViewBindings.findChildViewById(rootView, id);
      if (inputEvaluateText == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If the layout root is not a ConstraintLayout this
      // throws ClassCastException, and because it runs before the remaining lookups, that failure
      // hides any missing views after it.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.staff_info;
      TextView staffInfo = ViewBindings.findChildViewById(rootView, id);
      if (staffInfo == null) {
        break missingId;
      }

      id = R.id.submitEvaluate;
      TextView submitEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (submitEvaluate == null) {
        break missingId;
      }

      id = R.id.switch_ev;
      Switch switchEv = ViewBindings.findChildViewById(rootView, id);
      if (switchEv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentEvaluateBinding((ConstraintLayout) rootView, TagChoose, chooseLabelTitle,
          chooseStar, clBottomContainer, clContainer0, clContainer1, clContainer2, clContainer3,
          evaluateLabelText, hintText, icon, imageListView, inputEvaluateText, root, staffInfo,
          submitEvaluate, switchEv, titleBar);
    }
    // getResourceName turns the numeric id into a readable name such as
    // "com.velmebex.express:id/switch_ev" for the crash message.
    String missingId = rootView.getResources().getResourceName(id);
    // Views after the first missing one are never searched, so fixing one missing id can reveal
    // the next on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
