/*
 * Binds the item_item_type layout, a ConstraintLayout, to thirteen child views: four typed only as
 * View and nine TextViews. inflate creates the tree from the resource and passes it to bind. bind
 * looks up each id in a fixed order and either constructs the binding with every child or throws
 * for the first id that has no view. The constructor is private and only stores its arguments, so
 * an instance always refers to one root and to views found under that root.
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

public final class ItemItemTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four View fields carry no widget type, so bind accepts whatever class the layout uses for
   * these ids. Code that needs a subtype must cast the view itself.
   */
  @NonNull
  public final View iit1;

  @NonNull
  public final View iit2;

  @NonNull
  public final View iit3;

  @NonNull
  public final View iit5;

  @NonNull
  public final TextView iitColor;

  @NonNull
  public final TextView iitColorValue;

  /**
   * iitDel and iitEdit are TextViews, so the layout must declare these ids as TextView or a
   * subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final TextView iitDel;

  @NonNull
  public final TextView iitEdit;

  @NonNull
  public final TextView iitNum;

  @NonNull
  public final TextView iitNumValue;

  @NonNull
  public final TextView iitSpecifications;

  @NonNull
  public final TextView iitSpecificationsValue;

  @NonNull
  public final TextView itemTypeDetailIndex;

  /**
   * Arguments are stored in the order bind passes them. Adding a view means adding a field, a
   * parameter here, an assignment, and a lookup in bind, all in matching positions.
   */
  private ItemItemTypeBinding(@NonNull ConstraintLayout rootView, @NonNull View iit1,
      @NonNull View iit2, @NonNull View iit3, @NonNull View iit5, @NonNull TextView iitColor,
      @NonNull TextView iitColorValue, @NonNull TextView iitDel, @NonNull TextView iitEdit,
      @NonNull TextView iitNum, @NonNull TextView iitNumValue,
      @NonNull TextView iitSpecifications, @NonNull TextView iitSpecificationsValue,
      @NonNull TextView itemTypeDetailIndex) {
    this.rootView = rootView;
    this.iit1 = iit1;
    this.iit2 = iit2;
    this.iit3 = iit3;
    this.iit5 = iit5;
    this.iitColor = iitColor;
    this.iitColorValue = iitColorValue;
    this.iitDel = iitDel;
    this.iitEdit = iitEdit;
    this.iitNum = iitNum;
    this.iitNumValue = iitNumValue;
    this.iitSpecifications = iitSpecifications;
    this.iitSpecificationsValue = iitSpecificationsValue;
    this.itemTypeDetailIndex = itemTypeDetailIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent yields a detached root without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation because letting the inflater attach would return
    // the parent instead of this layout's root. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_item_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup so the throw below can name the view that failed.
      // Lookups run from iit_1 through item_type_detail_index, and the first null ends the search.
      id = R.id.iit_1;
      View iit1 = ViewBindings.findChildViewById(rootView, id);
      if (iit1 == null) {
        break missingId;
      }

      id = R.id.iit_2;
      View iit2 = ViewBindings.findChildViewById(rootView, id);
      if (iit2 == null) {
        break missingId;
      }

      id = R.id.iit_3;
      View iit3 = ViewBindings.findChildViewById(rootView, id);
      if (iit3 == null) {
        break missingId;
      }

      id = R.id.iit_5;
      View iit5 = ViewBindings.findChildViewById(rootView, id);
      if (iit5 == null) {
        break missingId;
      }

      id = R.id.iit_color;
      // From here on, each result is assigned to a TextView. A view of another class with this id
      // fails with a ClassCastException instead of returning null.
      TextView iitColor = ViewBindings.findChildViewById(rootView, id);
      if (iitColor == null) {
        break missingId;
      }

      id = R.id.iit_color_value;
      TextView iitColorValue = ViewBindings.findChildViewById(rootView, id);
      if (iitColorValue == null) {
        break missingId;
      }

      id = R.id.iit_del;
      TextView iitDel = ViewBindings.findChildViewById(rootView, id);
      if (iitDel == null) {
        break missingId;
      }

      id = R.id.iit_edit;
      TextView iitEdit = ViewBindings.findChildViewById(rootView, id);
      if (iitEdit == null) {
        break missingId;
      }

      id = R.id.iit_num;
      TextView iitNum = ViewBindings.findChildViewById(rootView, id);
      if (iitNum == null) {
        break missingId;
      }

      id = R.id.iit_num_value;
      TextView iitNumValue = ViewBindings.findChildViewById(rootView, id);
      if (iitNumValue == null) {
        break missingId;
      }

      id = R.id.iit_specifications;
      TextView iitSpecifications = ViewBindings.findChildViewById(rootView, id);
      if (iitSpecifications == null) {
        break missingId;
      }

      id = R.id.iit_specifications_value;
      TextView iitSpecificationsValue = ViewBindings.findChildViewById(rootView, id);
      if (iitSpecificationsValue == null) {
        break missingId;
      }

      id = R.id.item_type_detail_index;
      TextView itemTypeDetailIndex = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeDetailIndex == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; the root cast requires a
      // ConstraintLayout.
      return new ItemItemTypeBinding((ConstraintLayout) rootView, iit1, iit2, iit3, iit5,
          iitColor, iitColorValue, iitDel, iitEdit, iitNum, iitNumValue, iitSpecifications,
          iitSpecificationsValue, itemTypeDetailIndex);
    }
    // For example, if iit_5 and iit_del were both absent, the search stops at iit_5 and the
    // message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
