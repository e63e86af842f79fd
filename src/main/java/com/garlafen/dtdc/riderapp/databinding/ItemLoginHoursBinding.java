/*
 * Binds the item_login_hours layout, a LinearLayout root that holds a week label, a work-hours
 * text and a week data layout, into typed fields. Both inflate overloads create the hierarchy and
 * delegate to bind. bind reuses the root as llMainHolder, resolves the other three children by ID,
 * and throws with the name of the first one it cannot find.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class ItemLoginHoursBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the same object as rootView, not a separate child view.
     */
    @NonNull
    public final LinearLayout llMainHolder;

    @NonNull
    public final TextView tvWeekText;

    @NonNull
    public final TextView tvWorkHours;

    @NonNull
    public final LinearLayout weekDataLayout;

    private ItemLoginHoursBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llMainHolder, @NonNull TextView tvWeekText,
            @NonNull TextView tvWorkHours, @NonNull LinearLayout weekDataLayout) {
        this.rootView = rootView;
        this.llMainHolder = llMainHolder;
        this.tvWeekText = tvWeekText;
        this.tvWorkHours = tvWorkHours;
        this.weekDataLayout = weekDataLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoginHoursBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoginHoursBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding with addView keeps the inflated root as
        // the value passed to bind. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_login_hours, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoginHoursBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be named in the exception.
        int id;
        missingId: {
            // llMainHolder is the root itself, cast rather than looked up, so it can never be
            // reported missing. If the root is not a LinearLayout, this line throws
            // ClassCastException before any lookup runs.
            LinearLayout llMainHolder = (LinearLayout) rootView;

            id = R.id.tvWeekText;
            TextView tvWeekText = rootView.findViewById(R.id.tvWeekText);
            if (tvWeekText == null) {
                break missingId;
            }

            id = R.id.tvWorkHours;
            TextView tvWorkHours = rootView.findViewById(R.id.tvWorkHours);
            if (tvWorkHours == null) {
                break missingId;
            }

            id = R.id.weekDataLayout;
            LinearLayout weekDataLayout = rootView.findViewById(R.id.weekDataLayout);
            if (weekDataLayout == null) {
                break missingId;
            }

            // rootView and llMainHolder are the same object here, so getRoot and llMainHolder
            // return one view.
            return new ItemLoginHoursBinding((LinearLayout) rootView, llMainHolder, tvWeekText,
                    tvWorkHours, weekDataLayout);
        }
        // id holds the ID of the lookup that broke out. If only tvWorkHours is absent, tvWeekText
        // has already passed, so the message names tvWorkHours.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
