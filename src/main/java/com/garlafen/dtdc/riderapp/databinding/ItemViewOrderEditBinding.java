/*
 * Gives typed access to the views of the item_view_order_edit layout, which has a ConstraintLayout
 * root with a guideline, an included counter layout and two text views. The inflate overloads
 * build the view tree and pass its root to bind. bind looks each child up by id and returns a
 * binding holding them all, or throws naming the first id it could not find.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlafen.dtdc.riderapp.R;

public final class ItemViewOrderEditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline15;

    /**
     * Holds a binding built from the include's root view rather than the view itself, so the
     * included layout's children are reached through it.
     */
    @NonNull
    public final NumberCounterViewBinding include2;

    @NonNull
    public final TextView tvPiecewiseOrderedCount;

    @NonNull
    public final TextView tvPiecewiseOrderedItem;

    private ItemViewOrderEditBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline15,
        @NonNull NumberCounterViewBinding include2, @NonNull TextView tvPiecewiseOrderedCount,
        @NonNull TextView tvPiecewiseOrderedItem) {
        this.rootView = rootView;
        this.guideline15 = guideline15;
        this.include2 = include2;
        this.tvPiecewiseOrderedCount = tvPiecewiseOrderedCount;
        this.tvPiecewiseOrderedItem = tvPiecewiseOrderedItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewOrderEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewOrderEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root, not the parent; attaching
        // is done by hand afterwards so bind still receives that root.
        View root = inflater.inflate(R.layout.item_view_order_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewOrderEditBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the id that was
        // not found; lookups run in a fixed order, so only the first missing view is reported.
        missingId: {
            id = R.id.guideline15;
            Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
            if (guideline15 == null) {
                break missingId;
            }

            id = R.id.include2;
            View include2 = ViewBindings.findChildViewById(rootView, id);
            if (include2 == null) {
                break missingId;
            }
            NumberCounterViewBinding binding_include2 = NumberCounterViewBinding.bind(include2);

            id = R.id.tv_piecewise_ordered_count;
            TextView tvPiecewiseOrderedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPiecewiseOrderedCount == null) {
                break missingId;
            }

            id = R.id.tv_piecewise_ordered_item;
            TextView tvPiecewiseOrderedItem = ViewBindings.findChildViewById(rootView, id);
            if (tvPiecewiseOrderedItem == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
            // ClassCastException.
            return new ItemViewOrderEditBinding((ConstraintLayout) rootView, guideline15, binding_include2,
                tvPiecewiseOrderedCount, tvPiecewiseOrderedItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
