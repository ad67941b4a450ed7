/*
 * Inflates the parcel detail layout and binds its views into final fields, failing at once if any
 * expected view is absent. inflate builds the view tree without a parent, looks each ID up in a
 * fixed order and hands the found views to the constructor, which only stores them. Lookups run
 * inside a labeled block; the first null result breaks out, and the shared id variable then names
 * the missing view in the thrown NullPointerException. Five of the looked-up views must exist yet
 * get no field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewpager2.widget.ViewPager2;

import app.imaging.ViewFinder;

import com.velmebex.express.R;
import com.velmebex.widget.copytext.CopyTextView;
import com.velmebex.widget.flowlayout.TagFlowLayout;
import com.velmebex.widget.titlebar.TitleBar;
import com.google.android.material.tabs.TabLayout;

public final class ParcelDetailBinding {
  /**
   * The inflated layout root; inflate casts it to ConstraintLayout, so the layout's top element
   * must be one, or a ClassCastException follows.
   */
  public final ConstraintLayout rootView;

  public final TextView bottomMore;

  public final ConstraintLayout posterContainer;

  public final TextView dstCity;

  public final TagFlowLayout dstPhoneView;

  public final Group receiptPreferenceGroup;

  /**
   * Like parcelItemViews, kept as a plain View with no cast in inflate, so the layout may use any
   * view class under this ID.
   */
  public final View headerDivider;

  public final ImageView receiptPreferenceIcon;

  public final TextView lookReceipt;

  public final TextView parcelDstName;

  public final View parcelItemViews;

  public final CopyTextView pnoText;

  public final ImageView posterIcon;

  public final TextView posterName;

  public final TextView srcCity;

  public final TabLayout tabParcel;

  public final TitleBar titleBar;

  public final TextView toEvaluate;

  public final TextView toShare;

  public final TextView receiptPreferenceText;

  public final TextView statusText;

  public final ViewPager2 parcelPager;

  /**
   * Only stores references; the arguments are positional, so inflate must pass the views in
   * exactly this order or fields receive the wrong views, and the casts in inflate set each
   * argument's type.
   */
  public ParcelDetailBinding(ConstraintLayout rootView, TextView bottomMore,
      ConstraintLayout posterContainer, TextView dstCity,
      TagFlowLayout dstPhoneView, Group receiptPreferenceGroup,
      View headerDivider, ImageView receiptPreferenceIcon,
      TextView lookReceipt, TextView parcelDstName,
      View parcelItemViews, CopyTextView pnoText, ImageView posterIcon,
      TextView posterName, TextView srcCity, TabLayout tabParcel,
      TitleBar titleBar, TextView toEvaluate, TextView toShare,
      TextView receiptPreferenceText, TextView statusText,
      ViewPager2 parcelPager) {
    this.rootView = rootView;
    this.bottomMore = bottomMore;
    this.posterContainer = posterContainer;
    this.dstCity = dstCity;
    this.dstPhoneView = dstPhoneView;
    this.receiptPreferenceGroup = receiptPreferenceGroup;
    this.headerDivider = headerDivider;
    this.receiptPreferenceIcon = receiptPreferenceIcon;
    this.lookReceipt = lookReceipt;
    this.parcelDstName = parcelDstName;
    this.parcelItemViews = parcelItemViews;
    this.pnoText = pnoText;
    this.posterIcon = posterIcon;
    this.posterName = posterName;
    this.srcCity = srcCity;
    this.tabParcel = tabParcel;
    this.titleBar = titleBar;
    this.toEvaluate = toEvaluate;
    this.toShare = toShare;
    this.receiptPreferenceText = receiptPreferenceText;
    this.statusText = statusText;
    this.parcelPager = parcelPager;
  }

  /**
   * Throws a NullPointerException naming the first missing ID instead of returning null, so
   * callers never receive a partly filled binding.
   */
  public static ParcelDetailBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root, detached, leaving the
    // caller to attach rootView.
    View view = inflater.inflate(R.layout.fragment_parcel_detial, null, false);
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup returned null.
    int id;
    // Any missing view leaves this block and ends in the exception below.
    missingId: {
      // Checks run top to bottom and stop at the first miss; e.g. if bottom_more is found but
      // bottom_share_container is not, id ends as bottom_share_container and only that ID is
      // reported.
      id = R.id.bottom_more;
      TextView bottomMore = (TextView) ViewFinder.findChildViewById(id, view);
      if (bottomMore == null) {
        break missingId;
      }

      // Required to exist even though the binding keeps no field for it; removing it from the
      // layout makes inflate throw.
      id = R.id.bottom_share_container;
      ConstraintLayout bottomShareContainer = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
      if (bottomShareContainer == null) {
        break missingId;
      }

      id = R.id.cl_poster_container;
      ConstraintLayout posterContainer = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
      if (posterContainer == null) {
        break missingId;
      }

      id = R.id.dstCity;
      TextView dstCity = (TextView) ViewFinder.findChildViewById(id, view);
      if (dstCity == null) {
        break missingId;
      }

      id = R.id.dstPhoneView;
      TagFlowLayout dstPhoneView = (TagFlowLayout) ViewFinder.findChildViewById(id, view);
      if (dstPhoneView == null) {
        break missingId;
      }

      id = R.id.group_receipt_preference;
      Group receiptPreferenceGroup = (Group) ViewFinder.findChildViewById(id, view);
      if (receiptPreferenceGroup == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewFinder.findChildViewById(id, view);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.iv_receipt_preference;
      ImageView receiptPreferenceIcon = (ImageView) ViewFinder.findChildViewById(id, view);
      if (receiptPreferenceIcon == null) {
        break missingId;
      }

      // Another view checked for presence only; it has no field, but its absence still aborts
      // inflate.
      id = R.id.layout_receipt_preference;
      ConstraintLayout layoutReceiptPreference = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
      if (layoutReceiptPreference == null) {
        break missingId;
      }

      id = R.id.look_receipt;
      TextView lookReceipt = (TextView) ViewFinder.findChildViewById(id, view);
      if (lookReceipt == null) {
        break missingId;
      }

      id = R.id.parcelDstName;
      TextView parcelDstName = (TextView) ViewFinder.findChildViewById(id, view);
      if (parcelDstName == null) {
        break missingId;
      }

      id = R.id.parcel_item_views;
      View parcelItemViews = ViewFinder.findChildViewById(id, view);
      if (parcelItemViews == null) {
        break missingId;
      }

      id = R.id.pnoText;
      CopyTextView pnoText = (CopyTextView) ViewFinder.findChildViewById(id, view);
      if (pnoText == null) {
        break missingId;
      }

      id = R.id.poster_icon;
      ImageView posterIcon = (ImageView) ViewFinder.findChildViewById(id, view);
      if (posterIcon == null) {
        break missingId;
      }

      id = R.id.poster_name;
      TextView posterName = (TextView) ViewFinder.findChildViewById(id, view);
      if (posterName == null) {
        break missingId;
      }

      id = R.id.srcCity;
      TextView srcCity = (TextView) ViewFinder.findChildViewById(id, view);
      if (srcCity == null) {
        break missingId;
      }

      // stateIndicator and the Placeholder below are also presence checks only, with no matching
      // field.
      id = R.id.stateIndicator;
      ImageView stateIndicator = (ImageView) ViewFinder.findChildViewById(id, view);
      if (stateIndicator == null) {
        break missingId;
      }

      id = R.id.statePlaceHolder;
      Placeholder statePlaceHolder = (Placeholder) ViewFinder.findChildViewById(id, view);
      if (statePlaceHolder == null) {
        break missingId;
      }

      id = R.id.tabParcel;
      TabLayout tabParcel = (TabLayout) ViewFinder.findChildViewById(id, view);
      if (tabParcel == null) {
        break missingId;
      }

      // This ID comes from the com.youth.banner R class, not the app's own, so the layout's title
      // bar must carry that library ID; the cast also requires it to be a TitleBar.
      id = com.youth.banner.R.id.title;
      TitleBar title = (TitleBar) ViewFinder.findChildViewById(id, view);
      if (title == null) {
        break missingId;
      }

      id = R.id.toEvaluate;
      TextView toEvaluate = (TextView) ViewFinder.findChildViewById(id, view);
      if (toEvaluate == null) {
        break missingId;
      }

      id = R.id.toShare;
      TextView toShare = (TextView) ViewFinder.findChildViewById(id, view);
      if (toShare == null) {
        break missingId;
      }

      // topHolder, like statePlaceHolder, must exist but is not stored.
      id = R.id.topHolder;
      Placeholder topHolder = (Placeholder) ViewFinder.findChildViewById(id, view);
      if (topHolder == null) {
        break missingId;
      }

      id = R.id.tv_receipt_preference;
      TextView tvReceiptPreference = (TextView) ViewFinder.findChildViewById(id, view);
      if (tvReceiptPreference == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) ViewFinder.findChildViewById(id, view);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vpParcel;
      ViewPager2 vpParcel = (ViewPager2) ViewFinder.findChildViewById(id, view);
      if (vpParcel == null) {
        break missingId;
      }

      // Local names differ from the fields here: title fills titleBar, tvReceiptPreference fills
      // receiptPreferenceText, tvStatus fills statusText and vpParcel fills parcelPager, all by
      // position.
      return new ParcelDetailBinding((ConstraintLayout) view, bottomMore, posterContainer, dstCity, dstPhoneView, receiptPreferenceGroup, headerDivider, receiptPreferenceIcon, lookReceipt, parcelDstName, parcelItemViews, pnoText, posterIcon, posterName, srcCity, tabParcel, title, toEvaluate, toShare, tvReceiptPreference, tvStatus, vpParcel);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry form of the
    // missing ID for the message.
    String name = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
