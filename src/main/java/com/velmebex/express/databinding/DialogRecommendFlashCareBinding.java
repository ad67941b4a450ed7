/*
 * Wraps the view tree of the dialog_recommend_flash_care layout in an object holding typed
 * references to fourteen child views under a ConstraintLayout root. Both inflate methods build the
 * tree and pass it to bind, and callers with an already inflated tree can call bind directly. bind
 * resolves each child by resource ID in a fixed order and builds an instance only when all
 * fourteen are found, so no public field is null once an instance exists. All references are final
 * and set once in the constructor.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRecommendFlashCareBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot, which returns it as a
   * ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView forYouRecommendFlashCare;

  /**
   * The only child bound as an editable text view; every other child is a TextView or a plain
   * View.
   */
  @NonNull
  public final AppCompatEditText moneyEdit;

  @NonNull
  public final TextView recommendFlashCareDeclaration;

  @NonNull
  public final TextView recommendFlashCareDesc;

  @NonNull
  public final TextView recommendFlashCareFee;

  @NonNull
  public final TextView recommendFlashCareFeeName;

  @NonNull
  public final TextView recommendFlashCareMsg;

  @NonNull
  public final TextView recommendFlashCareMsgAgreement;

  @NonNull
  public final TextView recommendFlashCareMsgContentTitle;

  /**
   * This field and the two below are bound as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View viewBt;

  @NonNull
  public final View viewBtTop;

  @NonNull
  public final View viewSplitCenter;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling here.
   */
  private DialogRecommendFlashCareBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView cancel, @NonNull TextView confirm,
      @NonNull TextView forYouRecommendFlashCare, @NonNull AppCompatEditText moneyEdit,
      @NonNull TextView recommendFlashCareDeclaration, @NonNull TextView recommendFlashCareDesc,
      @NonNull TextView recommendFlashCareFee, @NonNull TextView recommendFlashCareFeeName,
      @NonNull TextView recommendFlashCareMsg, @NonNull TextView recommendFlashCareMsgAgreement,
      @NonNull TextView recommendFlashCareMsgContentTitle, @NonNull View viewBt,
      @NonNull View viewBtTop, @NonNull View viewSplitCenter) {
    this.rootLayout = rootLayout;
    this.cancel = cancel;
    this.confirm = confirm;
    this.forYouRecommendFlashCare = forYouRecommendFlashCare;
    this.moneyEdit = moneyEdit;
    this.recommendFlashCareDeclaration = recommendFlashCareDeclaration;
    this.recommendFlashCareDesc = recommendFlashCareDesc;
    this.recommendFlashCareFee = recommendFlashCareFee;
    this.recommendFlashCareFeeName = recommendFlashCareFeeName;
    this.recommendFlashCareMsg = recommendFlashCareMsg;
    this.recommendFlashCareMsgAgreement = recommendFlashCareMsgAgreement;
    this.recommendFlashCareMsgContentTitle = recommendFlashCareMsgContentTitle;
    this.viewBt = viewBt;
    this.viewBtTop = viewBtTop;
    this.viewSplitCenter = viewSplitCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and the caller must
   * attach it.
   */
  @NonNull
  public static DialogRecommendFlashCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendFlashCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root's layout params
    // can be built from it. When attachToParent is true the root is added with addView instead,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_recommend_flash_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of an already inflated tree and either returns a complete
   * binding or throws, never a partial one.
   */
  @NonNull
  public static DialogRecommendFlashCareBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the ID that was not found.
    // For example, if cancel and confirm resolve but for_you_recommend_flash_care does not, id is
    // left at R.id.for_you_recommend_flash_care, the remaining lookups are skipped and that ID is
    // reported.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.for_you_recommend_flash_care;
      TextView forYouRecommendFlashCare = ViewBindings.findChildViewById(rootView, id);
      if (forYouRecommendFlashCare == null) {
        break missingId;
      }

      id = R.id.money_edit;
      AppCompatEditText moneyEdit = ViewBindings.findChildViewById(rootView, id);
      if (moneyEdit == null) {
        break missingId;
      }

      id = R.id.recommend_flash_care_declaration;
      TextView recommendFlashCareDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (recommendFlashCareDeclaration == null) {
        break missingId;
      }

      id = R.id.recommend_flash_care_desc;
      TextView recommendFlashCareDesc = ViewBindings.findChildViewById(rootView, id);
      if (recommendFlashCareDesc == null) {
        break missingId;
      }

      id = R.id.recommend_flash_care_fee;
      TextView recommendFlashCareFee = ViewBindings.findChildViewById(rootView, id);
      if (recommendFlashCareFee == null) {
        break missingId;
      }

      id = R.id.recommend_flash_care_fee_name;
      TextView recommendFlashCareFeeName = ViewBindings.findChildViewById(rootView, id);
      if (recommendFlashCareFeeName == null) {
        break missingId;
      }

      id = R.id.recommend_flash_care_msg;
      TextView recommendFlashCareMsg = ViewBindings.findChildViewById(rootView, id);
      if (recommendFlashCareMsg == null) {
        break missingId;
      }

      id = R.id.recommend_flash_care_msg_agreement;
      TextView recommendFlashCareMsgAgreement = ViewBindings.findChildViewById(rootView, id);
      if (recommendFlashCareMsgAgreement == null) {
        break missingId;
      }

      id = R.id.recommend_flash_care_msg_content_title;
      TextView recommendFlashCareMsgContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendFlashCareMsgContentTitle == null) {
        break missingId;
      }

      id = R.id.view_bt;
      View viewBt = ViewBindings.findChildViewById(rootView, id);
      if (viewBt == null) {
        break missingId;
      }

      id = R.id.view_bt_top;
      View viewBtTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBtTop == null) {
        break missingId;
      }

      id = R.id.view_split_center;
      View viewSplitCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitCenter == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DialogRecommendFlashCareBinding((ConstraintLayout) rootView, cancel, confirm,
          forYouRecommendFlashCare, moneyEdit, recommendFlashCareDeclaration,
          recommendFlashCareDesc, recommendFlashCareFee, recommendFlashCareFeeName,
          recommendFlashCareMsg, recommendFlashCareMsgAgreement, recommendFlashCareMsgContentTitle,
          viewBt, viewBtTop, viewSplitCenter);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
