/*
 * Binds the item_open_cn_list layout, whose root is a ConstraintLayout, to a checkbox, a divider,
 * and amount, number and time texts. Both inflate overloads inflate the layout and delegate to
 * bind. bind looks up the five children by ID, reuses the root as openCnListItemParent, and throws
 * with the name of the first missing view; only then does the private constructor store the
 * references.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class ItemOpenCnListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkboxCN;

    /**
     * Typed as a plain View, so any view class carrying this ID satisfies the lookup.
     */
    @NonNull
    public final View dividerView;

    /**
     * The same object as rootView, exposed under its own field name.
     */
    @NonNull
    public final ConstraintLayout openCnListItemParent;

    @NonNull
    public final TextView tvCnAmount;

    @NonNull
    public final TextView tvCnNumber;

    @NonNull
    public final TextView tvCnTime;

    private ItemOpenCnListBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox checkboxCN, @NonNull View dividerView,
            @NonNull ConstraintLayout openCnListItemParent, @NonNull TextView tvCnAmount,
            @NonNull TextView tvCnNumber, @NonNull TextView tvCnTime) {
        this.rootView = rootView;
        this.checkboxCN = checkboxCN;
        this.dividerView = dividerView;
        this.openCnListItemParent = openCnListItemParent;
        this.tvCnAmount = tvCnAmount;
        this.tvCnNumber = tvCnNumber;
        this.tvCnTime = tvCnTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOpenCnListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOpenCnListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so that bind sees the inflated root and not the
        // parent. addView then does the attaching, which throws if parent is null.
        View root = inflater.inflate(R.layout.item_open_cn_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOpenCnListBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.checkboxCN;
            // The checkbox is typed as AppCompatCheckBox. A view with this ID that is of another
            // class throws ClassCastException here instead of breaking out of the block.
            AppCompatCheckBox checkboxCN = rootView.findViewById(R.id.checkboxCN);
            if (checkboxCN == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = rootView.findViewById(R.id.dividerView);
            if (dividerView == null) {
                break missingId;
            }

            // No lookup is needed because the root is this item's parent layout. If the root is
            // not a ConstraintLayout, the cast throws ClassCastException.
            ConstraintLayout openCnListItemParent = (ConstraintLayout) rootView;

            id = R.id.tvCnAmount;
            TextView tvCnAmount = rootView.findViewById(R.id.tvCnAmount);
            if (tvCnAmount == null) {
                break missingId;
            }

            id = R.id.tvCnNumber;
            TextView tvCnNumber = rootView.findViewById(R.id.tvCnNumber);
            if (tvCnNumber == null) {
                break missingId;
            }

            id = R.id.tvCnTime;
            TextView tvCnTime = rootView.findViewById(R.id.tvCnTime);
            if (tvCnTime == null) {
                break missingId;
            }

            // Reached only once all five lookups have found a view.
            return new ItemOpenCnListBinding((ConstraintLayout) rootView, checkboxCN, dividerView,
                    openCnListItemParent, tvCnAmount, tvCnNumber, tvCnTime);
        }
        // For example, if checkboxCN and dividerView exist but tvCnAmount does not, id is
        // tvCnAmount's ID, and the message ends with its resource name in the form
        // package:id/tvCnAmount.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
