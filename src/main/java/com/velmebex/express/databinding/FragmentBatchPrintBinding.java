/*
 * Binds a batch printing screen layout to typed view references, in the same way for a freshly
 * inflated tree and for an existing root. inflate builds the tree and passes it to bind, which
 * resolves each required child by id in a fixed order and stops at the first one that is absent.
 * The root itself is not looked up but cast and stored twice, as the value getRoot returns and as
 * the public parent field. When any child is missing, bind throws a NullPointerException naming
 * that id. Apart from the root, each public field is a child of the root found by these lookups,
 * so callers can use every field without null checks.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.velmebex.express.R;
import com.velmebex.widget.contacts.AdminContactsView;
import com.velmebex.widget.speed.FreightTabLayout;
import com.velmebex.widget.textview.LoadingTextView;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBatchPrintBinding implements ViewBinding {
  /**
   * Refers to the same ConstraintLayout as the public parent field; both are set from the root
   * view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility or elevation applies to
   * the views it references, so this field switches a whole set of views at once.
   */
  @NonNull
  public final Group completeLayout;

  @NonNull
  public final TextView contactsAddress;

  @NonNull
  public final TextView contactsAddressPostcode;

  @NonNull
  public final TextView contactsAddressRemarks;

  @NonNull
  public final TextView contactsName;

  @NonNull
  public final TextView contactsNamePrinting;

  @NonNull
  public final TextView contactsNum;

  @NonNull
  public final TextView contactsNumPrinting;

  /**
   * Typed as a plain View, so only View methods are available through this field; the layout can
   * use any view class under this id without a change here.
   */
  @NonNull
  public final View cover;

  @NonNull
  public final View deliverBackground;

  /**
   * A custom view type: bind fails with a ClassCastException if the view under this id is of
   * another class.
   */
  @NonNull
  public final AdminContactsView deliveryContactView;

  @NonNull
  public final FreightTabLayout freightLayout;

  /**
   * Another Group, so its visibility also carries over to the views it references.
   */
  @NonNull
  public final Group interuptLayout;

  @NonNull
  public final TextView islandsTips;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button leftButtonInterupt;

  @NonNull
  public final TextView nums;

  /**
   * Not found by an id lookup but taken from the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final Button printActionButton;

  @NonNull
  public final ImageView printImage;

  /**
   * Another Group; setting its visibility changes the visibility of the views it lists.
   */
  @NonNull
  public final Group printLayoutGroup;

  /**
   * A nested ConstraintLayout under the root; the views inside it are still found by bind, because
   * the child search goes through the whole subtree.
   */
  @NonNull
  public final ConstraintLayout printOver;

  /**
   * A custom text view type; like the other custom types, a different class under this id fails
   * the cast during bind.
   */
  @NonNull
  public final LoadingTextView printStatusTips;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final Button rightButtonInterupt;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView toList;

  @NonNull
  public final TextView tvFruitTips;

  @NonNull
  public final TextView typeView;

  @NonNull
  public final TextView typeView1;

  /**
   * A further nested ConstraintLayout, looked up like the other children rather than taken from
   * the root.
   */
  @NonNull
  public final ConstraintLayout view5;

  @NonNull
  public static FragmentBatchPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatchPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately below so that
    // bind always gets the layout's own root and not the container.
    View root = inflater.inflate(R.layout.fragment_batch_print, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  private FragmentBatchPrintBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Group completeLayout, @NonNull TextView contactsAddress,
      @NonNull TextView contactsAddressPostcode, @NonNull TextView contactsAddressRemarks,
      @NonNull TextView contactsName, @NonNull TextView contactsNamePrinting,
      @NonNull TextView contactsNum, @NonNull TextView contactsNumPrinting, @NonNull View cover,
      @NonNull View deliverBackground, @NonNull AdminContactsView deliveryContactView,
      @NonNull FreightTabLayout freightLayout, @NonNull Group interuptLayout,
      @NonNull TextView islandsTips, @NonNull Button leftButton,
      @NonNull Button leftButtonInterupt, @NonNull TextView nums, @NonNull ConstraintLayout parent,
      @NonNull ImageView phoneImage, @NonNull Button printActionButton,
      @NonNull ImageView printImage, @NonNull Group printLayoutGroup,
      @NonNull ConstraintLayout printOver, @NonNull LoadingTextView printStatusTips,
      @NonNull ProgressBar progress, @NonNull Button rightButton,
      @NonNull Button rightButtonInterupt, @NonNull TitleBar titleBar, @NonNull ImageView toList,
      @NonNull TextView tvFruitTips, @NonNull TextView typeView, @NonNull TextView typeView1,
      @NonNull ConstraintLayout view5) {
    this.rootLayout = rootLayout;
    this.completeLayout = completeLayout;
    this.contactsAddress = contactsAddress;
    this.contactsAddressPostcode = contactsAddressPostcode;
    this.contactsAddressRemarks = contactsAddressRemarks;
    this.contactsName = contactsName;
    this.contactsNamePrinting = contactsNamePrinting;
    this.contactsNum = contactsNum;
    this.contactsNumPrinting = contactsNumPrinting;
    this.cover = cover;
    this.deliverBackground = deliverBackground;
    this.deliveryContactView = deliveryContactView;
    this.freightLayout = freightLayout;
    this.interuptLayout = interuptLayout;
    this.islandsTips = islandsTips;
    this.leftButton = leftButton;
    this.leftButtonInterupt = leftButtonInterupt;
    this.nums = nums;
    this.parent = parent;
    this.phoneImage = phoneImage;
    this.printActionButton = printActionButton;
    this.printImage = printImage;
    this.printLayoutGroup = printLayoutGroup;
    this.printOver = printOver;
    this.printStatusTips = printStatusTips;
    this.progress = progress;
    this.rightButton = rightButton;
    this.rightButtonInterupt = rightButtonInterupt;
    this.titleBar = titleBar;
    this.toList = toList;
    this.tvFruitTips = tvFruitTips;
    this.typeView = typeView;
    this.typeView1 = typeView1;
    this.view5 = view5;
  }

  @NonNull
  public static FragmentBatchPrintBinding bind(@NonNull View rootView) {
    // Records the id under test before each lookup; after a break it still holds the id that
    // failed.
    int id;
    // The checks run in a fixed order and the first null breaks out, so when several views are
    // absent only the earliest is reported: with both contactsName and view5 missing, the message
    // names contactsName.
    missingId: {
      id = R.id.complete_layout;
      // A Group is a View in the hierarchy, so it is found by id like any other child.
      Group completeLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeLayout == null) {
        break missingId;
      }

      id = R.id.contactsAddress;
      TextView contactsAddress = ViewBindings.findChildViewById(rootView, id);
      if (contactsAddress == null) {
        break missingId;
      }

      id = R.id.contactsAddress_postcode;
      TextView contactsAddressPostcode = ViewBindings.findChildViewById(rootView, id);
      if (contactsAddressPostcode == null) {
        break missingId;
      }

      id = R.id.contactsAddress_remarks;
      TextView contactsAddressRemarks = ViewBindings.findChildViewById(rootView, id);
      if (contactsAddressRemarks == null) {
        break missingId;
      }

      id = R.id.contactsName;
      TextView contactsName = ViewBindings.findChildViewById(rootView, id);
      if (contactsName == null) {
        break missingId;
      }

      id = R.id.contactsName_printing;
      TextView contactsNamePrinting = ViewBindings.findChildViewById(rootView, id);
      if (contactsNamePrinting == null) {
        break missingId;
      }

      id = R.id.contactsNum;
      TextView contactsNum = ViewBindings.findChildViewById(rootView, id);
      if (contactsNum == null) {
        break missingId;
      }

      id = R.id.contactsNum_printing;
      TextView contactsNumPrinting = ViewBindings.findChildViewById(rootView, id);
      if (contactsNumPrinting == null) {
        break missingId;
      }

      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.deliver_background;
      View deliverBackground = ViewBindings.findChildViewById(rootView, id);
      if (deliverBackground == null) {
        break missingId;
      }

      id = R.id.deliveryContactView;
      AdminContactsView deliveryContactView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContactView == null) {
        break missingId;
      }

      id = R.id.freight_layout;
      FreightTabLayout freightLayout = ViewBindings.findChildViewById(rootView, id);
      if (freightLayout == null) {
        break missingId;
      }

      id = R.id.interupt_layout;
      Group interuptLayout = ViewBindings.findChildViewById(rootView, id);
      if (interuptLayout == null) {
        break missingId;
      }

      id = R.id.islands_tips;
      TextView islandsTips = ViewBindings.findChildViewById(rootView, id);
      if (islandsTips == null) {
        break missingId;
      }

      id = R.id.left_button;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.left_button_interupt;
      Button leftButtonInterupt = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonInterupt == null) {
        break missingId;
      }

      id = R.id.nums;
      TextView nums = ViewBindings.findChildViewById(rootView, id);
      if (nums == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup because the child search never returns
      // the root itself; the cast throws a ClassCastException if the root is not a
      // ConstraintLayout, before the remaining lookups run.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.phone_image;
      ImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.print_action_button;
      Button printActionButton = ViewBindings.findChildViewById(rootView, id);
      if (printActionButton == null) {
        break missingId;
      }

      id = R.id.print_image;
      ImageView printImage = ViewBindings.findChildViewById(rootView, id);
      if (printImage == null) {
        break missingId;
      }

      id = R.id.print_layout_group;
      Group printLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (printLayoutGroup == null) {
        break missingId;
      }

      id = R.id.print_over;
      // The declared type must match the class in the layout, or this assignment throws a
      // ClassCastException instead of breaking out of the block.
      ConstraintLayout printOver = ViewBindings.findChildViewById(rootView, id);
      if (printOver == null) {
        break missingId;
      }

      id = R.id.print_status_tips;
      LoadingTextView printStatusTips = ViewBindings.findChildViewById(rootView, id);
      if (printStatusTips == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.right_button;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.right_button_interupt;
      Button rightButtonInterupt = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonInterupt == null) {
        break missingId;
      }

      // The id name here is titleBar, so a layout that uses another name under this view fails
      // with the missing-view exception.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.to_list;
      ImageView toList = ViewBindings.findChildViewById(rootView, id);
      if (toList == null) {
        break missingId;
      }

      id = R.id.tv_fruit_tips;
      TextView tvFruitTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFruitTips == null) {
        break missingId;
      }

      id = R.id.typeView;
      TextView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      id = R.id.typeView1;
      TextView typeView1 = ViewBindings.findChildViewById(rootView, id);
      if (typeView1 == null) {
        break missingId;
      }

      id = R.id.view5;
      // This is the last check; once it passes, every required child has been found.
      ConstraintLayout view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The root view is passed twice, once cast for rootLayout and once as parent, so the two
      // fields always hold the same instance.
      return new FragmentBatchPrintBinding((ConstraintLayout) rootView, completeLayout,
          contactsAddress, contactsAddressPostcode, contactsAddressRemarks, contactsName,
          contactsNamePrinting, contactsNum, contactsNumPrinting, cover, deliverBackground,
          deliveryContactView, freightLayout, interuptLayout, islandsTips, leftButton,
          leftButtonInterupt, nums, parent, phoneImage, printActionButton, printImage,
          printLayoutGroup, printOver, printStatusTips, progress, rightButton, rightButtonInterupt,
          titleBar, toList, tvFruitTips, typeView, typeView1, view5);
    }
    // Turns the failing id into its package:type/entry name, so a missing view5 gives a message
    // ending in ":id/view5".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partial binding, so no binding
    // exists with a required field left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
