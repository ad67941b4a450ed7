/*
 * Gives typed access to the twenty-six child views of the fragment_parcel_detial layout, whose
 * root is a ConstraintLayout. The views include nested ConstraintLayouts, a Group, two
 * Placeholders, a TagFlowLayout, a TabLayout with a ViewPager2, and a CopyTextView. Both inflate
 * overloads build a detached tree and pass it to bind, adding it to a parent only when asked. bind
 * resolves each id in a fixed order. It returns a binding only if all twenty-six are found;
 * otherwise it throws a NullPointerException naming the first missing id. Fields are final and set
 * once by the private constructor.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewpager2.widget.ViewPager2;

import com.velmebex.express.R;
import com.velmebex.widget.copytext.CopyTextView;
import com.velmebex.widget.flowlayout.TagFlowLayout;
import com.velmebex.widget.titlebar.TitleBar;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentParcelDetialBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so this layout's top element must be one. Passing
   * a tree with any other root fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView bottomMore;

  /**
   * This is a ConstraintLayout nested under the root. It is found by id like any leaf view, and
   * its own children are reachable only through the separate fields below.
   */
  @NonNull
  public final ConstraintLayout bottomShareContainer;

  @NonNull
  public final ConstraintLayout clPosterContainer;

  @NonNull
  public final TextView dstCity;

  @NonNull
  public final TagFlowLayout dstPhoneView;

  /**
   * A ConstraintLayout Group has no content of its own. ConstraintLayout applies the Group's
   * visibility and elevation to the views it references, but the Group still has to exist under
   * its id for bind to succeed.
   */
  @NonNull
  public final Group groupReceiptPreference;

  /**
   * This field is typed as plain View, so any widget class with this id satisfies the lookup. Its
   * cast can never fail the way the typed fields' casts can.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView ivReceiptPreference;

  @NonNull
  public final ConstraintLayout layoutReceiptPreference;

  @NonNull
  public final TextView lookReceipt;

  @NonNull
  public final TextView parcelDstName;

  /**
   * This field is declared as View, so bind accepts whatever class the layout puts under
   * parcel_item_views. Callers must check or cast the type themselves before using anything beyond
   * View.
   */
  @NonNull
  public final View parcelItemViews;

  @NonNull
  public final CopyTextView pnoText;

  @NonNull
  public final ImageView posterIcon;

  @NonNull
  public final TextView posterName;

  @NonNull
  public final TextView srcCity;

  @NonNull
  public final ImageView stateIndicator;

  /**
   * A Placeholder is a ConstraintLayout helper that can stand in for another view. Here it is only
   * looked up and stored, and it is required like every other field.
   */
  @NonNull
  public final Placeholder statePlaceHolder;

  @NonNull
  public final TabLayout tabParcel;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView toEvaluate;

  @NonNull
  public final TextView toShare;

  /**
   * This is the second Placeholder in the layout. It is required by bind in the same way as
   * statePlaceHolder.
   */
  @NonNull
  public final Placeholder topHolder;

  @NonNull
  public final TextView tvReceiptPreference;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ViewPager2 vpParcel;

  @NonNull
  public static FragmentParcelDetialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The returned root has no container layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParcelDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that the root's layout attributes become params.
    // Attaching is done by hand below, which is why attachToRoot is passed as false.
    View root = inflater.inflate(R.layout.fragment_parcel_detial, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it throws if parent is null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout stored at bind time, so the same root instance is returned on
    // every call.
    return root;
  }

  /**
   * The constructor is private and does no checking. Non-null values are guaranteed only because
   * bind rejects every missing view before calling it.
   */
  private FragmentParcelDetialBinding(@NonNull ConstraintLayout root,
      @NonNull TextView bottomMore, @NonNull ConstraintLayout bottomShareContainer,
      @NonNull ConstraintLayout clPosterContainer, @NonNull TextView dstCity,
      @NonNull TagFlowLayout dstPhoneView, @NonNull Group groupReceiptPreference,
      @NonNull View headerDivider, @NonNull ImageView ivReceiptPreference,
      @NonNull ConstraintLayout layoutReceiptPreference, @NonNull TextView lookReceipt,
      @NonNull TextView parcelDstName, @NonNull View parcelItemViews, @NonNull CopyTextView pnoText,
      @NonNull ImageView posterIcon, @NonNull TextView posterName, @NonNull TextView srcCity,
      @NonNull ImageView stateIndicator, @NonNull Placeholder statePlaceHolder,
      @NonNull TabLayout tabParcel, @NonNull TitleBar title, @NonNull TextView toEvaluate,
      @NonNull TextView toShare, @NonNull Placeholder topHolder,
      @NonNull TextView tvReceiptPreference, @NonNull TextView tvStatus,
      @NonNull ViewPager2 vpParcel) {
    this.root = root;
    this.bottomMore = bottomMore;
    this.bottomShareContainer = bottomShareContainer;
    this.clPosterContainer = clPosterContainer;
    this.dstCity = dstCity;
    this.dstPhoneView = dstPhoneView;
    this.groupReceiptPreference = groupReceiptPreference;
    this.headerDivider = headerDivider;
    this.ivReceiptPreference = ivReceiptPreference;
    this.layoutReceiptPreference = layoutReceiptPreference;
    this.lookReceipt = lookReceipt;
    this.parcelDstName = parcelDstName;
    this.parcelItemViews = parcelItemViews;
    this.pnoText = pnoText;
    this.posterIcon = posterIcon;
    this.posterName = posterName;
    this.srcCity = srcCity;
    this.stateIndicator = stateIndicator;
    this.statePlaceHolder = statePlaceHolder;
    this.tabParcel = tabParcel;
    this.title = title;
    this.toEvaluate = toEvaluate;
    this.toShare = toShare;
    this.topHolder = topHolder;
    this.tvReceiptPreference = tvReceiptPreference;
    this.tvStatus = tvStatus;
    this.vpParcel = vpParcel;
  }

  @NonNull
  public static FragmentParcelDetialBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twenty-six steps writes id before its lookup, so a break leaves id pointing at
    // the view not found. If the layout lacked topHolder, the first twenty-two checks would pass,
    // and id would be R.id.topHolder when control leaves the block.
    missingId: {
      id = R.id.bottom_more;
      TextView bottomMore = ViewBindings.findChildViewById(rootView, id);
      if (bottomMore == null) {
        break missingId;
      }

      id = R.id.bottom_share_container;
      ConstraintLayout bottomShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareContainer == null) {
        break missingId;
      }

      id = R.id.cl_poster_container;
      ConstraintLayout clPosterContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPosterContainer == null) {
        break missingId;
      }

      id = R.id.dstCity;
      TextView dstCity = ViewBindings.findChildViewById(rootView, id);
      if (dstCity == null) {
        break missingId;
      }

      id = R.id.dstPhoneView;
      TagFlowLayout dstPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (dstPhoneView == null) {
        break missingId;
      }

      id = R.id.group_receipt_preference;
      // The Group is searched for like any other view. Its referenced ids are not checked here, so
      // a Group pointing at absent views still binds.
      Group groupReceiptPreference = ViewBindings.findChildViewById(rootView, id);
      if (groupReceiptPreference == null) {
        break missingId;
      }

      id = R.id.header_divider;
      // Because the target type is View, this lookup can only fail by returning null. It never
      // fails with a class mismatch.
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.iv_receipt_preference;
      ImageView ivReceiptPreference = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiptPreference == null) {
        break missingId;
      }

      id = R.id.layout_receipt_preference;
      ConstraintLayout layoutReceiptPreference = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiptPreference == null) {
        break missingId;
      }

      id = R.id.look_receipt;
      TextView lookReceipt = ViewBindings.findChildViewById(rootView, id);
      if (lookReceipt == null) {
        break missingId;
      }

      id = R.id.parcelDstName;
      TextView parcelDstName = ViewBindings.findChildViewById(rootView, id);
      if (parcelDstName == null) {
        break missingId;
      }

      id = R.id.parcel_item_views;
      View parcelItemViews = ViewBindings.findChildViewById(rootView, id);
      if (parcelItemViews == null) {
        break missingId;
      }

      id = R.id.pnoText;
      // This lookup is cast to CopyTextView on assignment. A plain TextView under pnoText would
      // throw ClassCastException here rather than the missing-id exception.
      CopyTextView pnoText = ViewBindings.findChildViewById(rootView, id);
      if (pnoText == null) {
        break missingId;
      }

      id = R.id.poster_icon;
      ImageView posterIcon = ViewBindings.findChildViewById(rootView, id);
      if (posterIcon == null) {
        break missingId;
      }

      id = R.id.poster_name;
      TextView posterName = ViewBindings.findChildViewById(rootView, id);
      if (posterName == null) {
        break missingId;
      }

      id = R.id.srcCity;
      TextView srcCity = ViewBindings.findChildViewById(rootView, id);
      if (srcCity == null) {
        break missingId;
      }

      id = R.id.stateIndicator;
      ImageView stateIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stateIndicator == null) {
        break missingId;
      }

      id = R.id.statePlaceHolder;
      Placeholder statePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (statePlaceHolder == null) {
        break missingId;
      }

      id = R.id.tabParcel;
      TabLayout tabParcel = ViewBindings.findChildViewById(rootView, id);
      if (tabParcel == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toEvaluate;
      TextView toEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (toEvaluate == null) {
        break missingId;
      }

      id = R.id.toShare;
      TextView toShare = ViewBindings.findChildViewById(rootView, id);
      if (toShare == null) {
        break missingId;
      }

      id = R.id.topHolder;
      Placeholder topHolder = ViewBindings.findChildViewById(rootView, id);
      if (topHolder == null) {
        break missingId;
      }

      id = R.id.tv_receipt_preference;
      TextView tvReceiptPreference = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptPreference == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vpParcel;
      ViewPager2 vpParcel = ViewBindings.findChildViewById(rootView, id);
      if (vpParcel == null) {
        break missingId;
      }

      // Every local here is non-null at this point. The root cast happens after all child lookups,
      // so a wrong root type is noticed only after the children pass.
      return new FragmentParcelDetialBinding((ConstraintLayout) rootView, bottomMore,
          bottomShareContainer, clPosterContainer, dstCity, dstPhoneView, groupReceiptPreference,
          headerDivider, ivReceiptPreference, layoutReceiptPreference, lookReceipt, parcelDstName,
          parcelItemViews, pnoText, posterIcon, posterName, srcCity, stateIndicator,
          statePlaceHolder, tabParcel, title, toEvaluate, toShare, topHolder, tvReceiptPreference,
          tvStatus, vpParcel);
    }
    // getResourceName yields the package:type/entry form. Only the first missing id is reported,
    // in the check order above; for example, with both toShare and vpParcel absent, the message
    // names toShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
