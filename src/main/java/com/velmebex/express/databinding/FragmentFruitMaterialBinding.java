/*
 * Gives typed access to eight views of the fragment_fruit_material layout: a container, a button,
 * a recycler list, four text views and a title bar. inflate builds the layout and passes its root
 * to bind. bind looks up each ID in order and throws on the first one it cannot find, so an
 * instance always has every field set.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

public final class FragmentFruitMaterialBinding implements ViewBinding {
  /**
   * Root returned by getRoot; unlike the child fields it is not looked up by ID but is the view
   * bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout buttonB;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final RecyclerView materialRecycler;

  @NonNull
  public final TextView noticeFruit;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceTwo;

  @NonNull
  public final TextView size;

  @NonNull
  public final TitleBar titleBar;

  private FragmentFruitMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout buttonB, @NonNull Button confirmBtn,
      @NonNull RecyclerView materialRecycler, @NonNull TextView noticeFruit,
      @NonNull TextView price, @NonNull TextView priceTwo, @NonNull TextView size,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.buttonB = buttonB;
    this.confirmBtn = confirmBtn;
    this.materialRecycler = materialRecycler;
    this.noticeFruit = noticeFruit;
    this.price = price;
    this.priceTwo = priceTwo;
    this.size = size;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFruitMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFruitMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back. When attachToParent is true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_fruit_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFruitMaterialBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, so when several views are missing the message names the first
    // one, button_b ahead of confirmBtn and so on.
    missingId: {
      id = R.id.button_b;
      ConstraintLayout buttonB = ViewBindings.findChildViewById(rootView, id);
      if (buttonB == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.materialRecycler;
      RecyclerView materialRecycler = ViewBindings.findChildViewById(rootView, id);
      if (materialRecycler == null) {
        break missingId;
      }

      id = R.id.notice_fruit;
      TextView noticeFruit = ViewBindings.findChildViewById(rootView, id);
      if (noticeFruit == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_two;
      TextView priceTwo = ViewBindings.findChildViewById(rootView, id);
      if (priceTwo == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, and only after all eight
      // lookups have succeeded.
      return new FragmentFruitMaterialBinding((LinearLayout) rootView, buttonB, confirmBtn,
          materialRecycler, noticeFruit, price, priceTwo, size, titleBar);
    }
    // id still holds the ID whose lookup broke out of the block, and getResourceName turns it into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
