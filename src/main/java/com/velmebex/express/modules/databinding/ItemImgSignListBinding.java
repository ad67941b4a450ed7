/*
 * Wraps the item_img_sign_list layout, whose root ConstraintLayout holds a single ImageView.
 * inflate builds the tree, and bind checks that sign_img_new exists before creating the binding.
 * So signImgNew is never null once constructed.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;


public final class ItemImgSignListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView signImgNew;

    @NonNull
    public static ItemImgSignListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImgSignListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_img_sign_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ItemImgSignListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView signImgNew) {
        this.rootView = rootView;
        this.signImgNew = signImgNew;
    }

    @NonNull
    public static ItemImgSignListBinding bind(@NonNull View rootView) {
        int id;
        // There is one lookup only: if sign_img_new is absent, id still holds it. The exception
        // then names sign_img_new rather than returning a partial binding.
        missingId: {
            id = R.id.sign_img_new;
            ImageView signImgNew = ViewBindings.findChildViewById(rootView, id);
            if (signImgNew == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ConstraintLayout.
            return new ItemImgSignListBinding((ConstraintLayout) rootView, signImgNew);
        }
        String missingId2 =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
