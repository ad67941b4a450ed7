/*
 * Binds the flash-care notice dialog layout: seven text views and one plain View, all found under
 * a ConstraintLayout root. The inflate overloads create the view tree and pass it to bind. bind
 * checks each id in order and constructs the binding only if all eight are found.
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
 * A view binding class for the layout {@link R.layout#dialog_recommend_flashcare_notice}.
 */
public final class DialogRecommendFlashcareNoticeBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView buyFlashCareTips1;

  @NonNull
  public final TextView buyFlashCareTips2;

  @NonNull
  public final TextView buyFlashCareTipsTitle;

  @NonNull
  public final TextView disagree;

  @NonNull
  public final TextView forYouRecommendFlashCare;

  @NonNull
  public final TextView recommendFlashCareMsg;

  /**
   * Plain View type: bind does not require any particular widget class for this id.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so every instance comes from bind with each argument already checked for null.
   */
  private DialogRecommendFlashcareNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agree, @NonNull TextView buyFlashCareTips1,
      @NonNull TextView buyFlashCareTips2, @NonNull TextView buyFlashCareTipsTitle,
      @NonNull TextView disagree, @NonNull TextView forYouRecommendFlashCare,
      @NonNull TextView recommendFlashCareMsg, @NonNull View view1) {
    this.rootView = rootView;
    this.agree = agree;
    this.buyFlashCareTips1 = buyFlashCareTips1;
    this.buyFlashCareTips2 = buyFlashCareTips2;
    this.buyFlashCareTipsTitle = buyFlashCareTipsTitle;
    this.disagree = disagree;
    this.forYouRecommendFlashCare = forYouRecommendFlashCare;
    this.recommendFlashCareMsg = recommendFlashCareMsg;
    this.view1 = view1;
  }

  /**
   * Returns the root as ConstraintLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendFlashcareNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached, without LayoutParams built from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendFlashcareNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so bind receives the layout's root either way. A true
    // attachToParent requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_recommend_flashcare_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendFlashcareNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Eight lookups in order; the first miss breaks out. If agree is found but
    // buy_flash_care_tips_1 is not, id holds that second id, so it is the one named in the
    // exception, and the other six views are not searched.
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.buy_flash_care_tips_1;
      TextView buyFlashCareTips1 = ViewBindings.findChildViewById(rootView, id);
      if (buyFlashCareTips1 == null) {
        break missingId;
      }

      id = R.id.buy_flash_care_tips_2;
      TextView buyFlashCareTips2 = ViewBindings.findChildViewById(rootView, id);
      if (buyFlashCareTips2 == null) {
        break missingId;
      }

      id = R.id.buy_flash_care_tips_title;
      TextView buyFlashCareTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyFlashCareTipsTitle == null) {
        break missingId;
      }

      id = R.id.disagree;
      TextView disagree = ViewBindings.findChildViewById(rootView, id);
      if (disagree == null) {
        break missingId;
      }

      id = R.id.for_you_recommend_flash_care;
      TextView forYouRecommendFlashCare = ViewBindings.findChildViewById(rootView, id);
      if (forYouRecommendFlashCare == null) {
        break missingId;
      }

      id = R.id.recommend_flash_care_msg;
      TextView recommendFlashCareMsg = ViewBindings.findChildViewById(rootView, id);
      if (recommendFlashCareMsg == null) {
        break missingId;
      }

      // Only this lookup asks for a plain View, so any view class under this id passes.
      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all eight views exist; the cast throws ClassCastException if the root is
      // some other layout type.
      return new DialogRecommendFlashcareNoticeBinding((ConstraintLayout) rootView, agree,
          buyFlashCareTips1, buyFlashCareTips2, buyFlashCareTipsTitle, disagree,
          forYouRecommendFlashCare, recommendFlashCareMsg, view1);
    }
    // Converts the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
