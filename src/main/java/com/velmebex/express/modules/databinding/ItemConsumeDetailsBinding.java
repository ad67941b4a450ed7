/*
 * Wraps the item_consume_details layout, giving typed access to its root ConstraintLayout and four
 * child views. Both inflate overloads end in bind, which finds each child by ID in a fixed order
 * and builds an instance only when all are present, so a built binding never holds a null view.
 * Callers may also call bind directly on a view they inflated themselves.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;


public final class ItemConsumeDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView ConsumeGroupTitle;

    @NonNull
    public final ConstraintLayout LayoutTop;

    @NonNull
    public final View SplitGroup;

    @NonNull
    public final RecyclerView rvConsumeDetailsList;

    @NonNull
    public static ItemConsumeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConsumeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent but passing false lets it create layout params for that
        // parent while still returning the root itself. Attaching happens by hand on the next
        // lines, so a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_consume_details, parent, false);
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

    private ItemConsumeDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ConsumeGroupTitle, @NonNull ConstraintLayout LayoutTop, @NonNull View SplitGroup, @NonNull RecyclerView rvConsumeDetailsList) {
        this.rootView = rootView;
        this.ConsumeGroupTitle = ConsumeGroupTitle;
        this.LayoutTop = LayoutTop;
        this.SplitGroup = SplitGroup;
        this.rvConsumeDetailsList = rvConsumeDetailsList;
    }

    @NonNull
    public static ItemConsumeDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so a break leaves id holding the first missing ID.
        // For example, if the title and top layout are found but _split_group is not, the error
        // names _split_group and the RecyclerView is never searched.
        missingId: {
            id = R.id._consume_group_title;
            TextView ConsumeGroupTitle = ViewBindings.findChildViewById(rootView, id);
            if (ConsumeGroupTitle == null) {
                break missingId;
            }

            id = R.id._layout_top;
            ConstraintLayout LayoutTop = ViewBindings.findChildViewById(rootView, id);
            if (LayoutTop == null) {
                break missingId;
            }

            id = R.id._split_group;
            View SplitGroup = ViewBindings.findChildViewById(rootView, id);
            if (SplitGroup == null) {
                break missingId;
            }

            id = R.id.rv_consume_details_list;
            RecyclerView rvConsumeDetailsList = ViewBindings.findChildViewById(rootView, id);
            if (rvConsumeDetailsList == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root given to bind is not a
            // ConstraintLayout.
            return new ItemConsumeDetailsBinding((ConstraintLayout) rootView, ConsumeGroupTitle, LayoutTop, SplitGroup, rvConsumeDetailsList);
        }
        // This is reached only by a break, and it turns the integer ID into a readable resource
        // name for the message.
        String missingId2 =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
