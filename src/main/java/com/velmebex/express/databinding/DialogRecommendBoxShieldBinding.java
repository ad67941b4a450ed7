/*
 * Binds the recommend-box-shield dialog layout, giving typed access to eight text views and two
 * plain View children. inflate produces the view tree from the layout resource, optionally adds it
 * to a parent, and delegates to bind. bind resolves the ten children by id in a fixed order and
 * builds the binding only when none is missing; otherwise it throws with the missing id's resource
 * name.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

/**
 * A view binding class for the layout {@link R.layout#dialog_recommend_box_shield}.
 */
public final class DialogRecommendBoxShieldBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the exact view that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBoxShield;

  @NonNull
  public final TextView confirmBoxShield;

  @NonNull
  public final TextView forYouRecommendBoxShield;

  @NonNull
  public final TextView recommendBoxShieldFee;

  @NonNull
  public final TextView recommendBoxShieldFeeName;

  @NonNull
  public final TextView recommendBoxShieldMsg;

  @NonNull
  public final TextView recommendBoxShieldMsgAgreement;

  @NonNull
  public final TextView recommendBoxShieldMsgContentTitle;

  /**
   * Declared as plain View, so bind accepts any widget type under this id and callers get only
   * View methods.
   */
  @NonNull
  public final View viewBt;

  /**
   * Also a plain View; as with viewBt, its class is not checked beyond being a View.
   */
  @NonNull
  public final View viewSplitCenter;

  /**
   * Private; bind is the only caller and supplies views it has already found, in parameter order.
   */
  private DialogRecommendBoxShieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBoxShield, @NonNull TextView confirmBoxShield,
      @NonNull TextView forYouRecommendBoxShield, @NonNull TextView recommendBoxShieldFee,
      @NonNull TextView recommendBoxShieldFeeName, @NonNull TextView recommendBoxShieldMsg,
      @NonNull TextView recommendBoxShieldMsgAgreement,
      @NonNull TextView recommendBoxShieldMsgContentTitle, @NonNull View viewBt,
      @NonNull View viewSplitCenter) {
    this.rootView = rootView;
    this.cancelBoxShield = cancelBoxShield;
    this.confirmBoxShield = confirmBoxShield;
    this.forYouRecommendBoxShield = forYouRecommendBoxShield;
    this.recommendBoxShieldFee = recommendBoxShieldFee;
    this.recommendBoxShieldFeeName = recommendBoxShieldFeeName;
    this.recommendBoxShieldMsg = recommendBoxShieldMsg;
    this.recommendBoxShieldMsgAgreement = recommendBoxShieldMsgAgreement;
    this.recommendBoxShieldMsgContentTitle = recommendBoxShieldMsgContentTitle;
    this.viewBt = viewBt;
    this.viewSplitCenter = viewSplitCenter;
  }

  /**
   * Covariant override: returns ConstraintLayout instead of View, so no cast is needed by callers.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendBoxShieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent and no
    // LayoutParams taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendBoxShieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the root explicitly and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_recommend_box_shield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendBoxShieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Ten lookups in field order. If cancel_box_shield and confirm_box_shield are found but
    // for_you_recommend_box_shield is not, the block exits with id set to that third id, and the
    // remaining seven are skipped.
    missingId: {
      id = R.id.cancel_box_shield;
      TextView cancelBoxShield = ViewBindings.findChildViewById(rootView, id);
      if (cancelBoxShield == null) {
        break missingId;
      }

      id = R.id.confirm_box_shield;
      TextView confirmBoxShield = ViewBindings.findChildViewById(rootView, id);
      if (confirmBoxShield == null) {
        break missingId;
      }

      id = R.id.for_you_recommend_box_shield;
      TextView forYouRecommendBoxShield = ViewBindings.findChildViewById(rootView, id);
      if (forYouRecommendBoxShield == null) {
        break missingId;
      }

      id = R.id.recommend_box_shield_fee;
      TextView recommendBoxShieldFee = ViewBindings.findChildViewById(rootView, id);
      if (recommendBoxShieldFee == null) {
        break missingId;
      }

      id = R.id.recommend_box_shield_fee_name;
      TextView recommendBoxShieldFeeName = ViewBindings.findChildViewById(rootView, id);
      if (recommendBoxShieldFeeName == null) {
        break missingId;
      }

      id = R.id.recommend_box_shield_msg;
      TextView recommendBoxShieldMsg = ViewBindings.findChildViewById(rootView, id);
      if (recommendBoxShieldMsg == null) {
        break missingId;
      }

      id = R.id.recommend_box_shield_msg_agreement;
      TextView recommendBoxShieldMsgAgreement = ViewBindings.findChildViewById(rootView, id);
      if (recommendBoxShieldMsgAgreement == null) {
        break missingId;
      }

      id = R.id.recommend_box_shield_msg_content_title;
      TextView recommendBoxShieldMsgContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendBoxShieldMsgContentTitle == null) {
        break missingId;
      }

      // The lookup's type parameter is View here, so any view with this id satisfies it.
      id = R.id.view_bt;
      View viewBt = ViewBindings.findChildViewById(rootView, id);
      if (viewBt == null) {
        break missingId;
      }

      id = R.id.view_split_center;
      View viewSplitCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitCenter == null) {
        break missingId;
      }

      // Runs only after all ten lookups returned non-null; a root that is not a ConstraintLayout
      // fails the cast with ClassCastException.
      return new DialogRecommendBoxShieldBinding((ConstraintLayout) rootView, cancelBoxShield,
          confirmBoxShield, forYouRecommendBoxShield, recommendBoxShieldFee,
          recommendBoxShieldFeeName, recommendBoxShieldMsg, recommendBoxShieldMsgAgreement,
          recommendBoxShieldMsgContentTitle, viewBt, viewSplitCenter);
    }
    // The exception message carries the resource name of the id that was being searched when the
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
