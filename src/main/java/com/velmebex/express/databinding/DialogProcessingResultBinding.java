/*
 * Binds R.layout.dialog_processing_result, a ConstraintLayout root with an AppCompatButton and a
 * RecyclerView, and exposes both as final fields. Instances come only from bind, reached directly
 * or through either inflate overload.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class DialogProcessingResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btDprCancel;

    @NonNull
    public final RecyclerView rvDpr;

    private DialogProcessingResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btDprCancel, @NonNull RecyclerView rvDpr) {
        this.rootView = rootView;
        this.btDprCancel = btDprCancel;
        this.rvDpr = rvDpr;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProcessingResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProcessingResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_processing_result, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true and then needs parent to be non-null, or it
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProcessingResultBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.bt_dpr_cancel;
            // The generic lookup result is cast to AppCompatButton on assignment, so a view of
            // another class under this id throws ClassCastException instead of returning null.
            AppCompatButton btDprCancel = ViewBindings.findChildViewById(rootView, id);
            if (btDprCancel == null) {
                break missingId;
            }

            // The button is checked first, so when both views are missing the message names
            // bt_dpr_cancel.
            id = R.id.rv_dpr;
            RecyclerView rvDpr = ViewBindings.findChildViewById(rootView, id);
            if (rvDpr == null) {
                break missingId;
            }

            return new DialogProcessingResultBinding((ConstraintLayout) rootView, btDprCancel,
                    rvDpr);
        }
        // id is the last value set before the break, here either R.id.bt_dpr_cancel or
        // R.id.rv_dpr.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
