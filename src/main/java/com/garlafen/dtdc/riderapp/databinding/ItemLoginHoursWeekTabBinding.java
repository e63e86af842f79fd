/*
 * Binds the item_login_hours_week_tab layout, a LinearLayout root with a drop image, a nested
 * login-hours layout and date, day and work-hours texts, into typed fields. Both inflate overloads
 * create the hierarchy and delegate to bind. bind resolves the five children by ID, reuses the
 * root as llMainHolder, and throws, naming the first missing view, before the private constructor
 * stores anything.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class ItemLoginHoursWeekTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only image view in this binding; like the texts, it must exist in the layout or bind
     * throws.
     */
    @NonNull
    public final ImageView ivImageDrop;

    @NonNull
    public final LinearLayout llMainHolder;

    @NonNull
    public final LinearLayout loginHoursLayout;

    @NonNull
    public final TextView tvDateText;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvWorkHours;

    private ItemLoginHoursWeekTabBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivImageDrop, @NonNull LinearLayout llMainHolder,
            @NonNull LinearLayout loginHoursLayout, @NonNull TextView tvDateText,
            @NonNull TextView tvDay, @NonNull TextView tvWorkHours) {
        this.rootView = rootView;
        this.ivImageDrop = ivImageDrop;
        this.llMainHolder = llMainHolder;
        this.loginHoursLayout = loginHoursLayout;
        this.tvDateText = tvDateText;
        this.tvDay = tvDay;
        this.tvWorkHours = tvWorkHours;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoginHoursWeekTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoginHoursWeekTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done with addView rather than by the inflater, so the value handed to bind
        // is always the inflated root. Requesting attachment with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_login_hours_week_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoginHoursWeekTabBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be named in the exception.
        int id;
        // Lookups run in field order: ivImageDrop, then the root cast, then loginHoursLayout,
        // tvDateText, tvDay and tvWorkHours.
        missingId: {
            // ivImageDrop is looked up before the root is cast. A missing image view therefore
            // produces the missing-view exception before the root's type is ever checked.
            id = R.id.ivImageDrop;
            ImageView ivImageDrop = rootView.findViewById(R.id.ivImageDrop);
            if (ivImageDrop == null) {
                break missingId;
            }

            // The root doubles as llMainHolder, so no null check is needed. A root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout llMainHolder = (LinearLayout) rootView;

            id = R.id.loginHoursLayout;
            LinearLayout loginHoursLayout = rootView.findViewById(R.id.loginHoursLayout);
            if (loginHoursLayout == null) {
                break missingId;
            }

            id = R.id.tvDateText;
            TextView tvDateText = rootView.findViewById(R.id.tvDateText);
            if (tvDateText == null) {
                break missingId;
            }

            id = R.id.tvDay;
            TextView tvDay = rootView.findViewById(R.id.tvDay);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tvWorkHours;
            TextView tvWorkHours = rootView.findViewById(R.id.tvWorkHours);
            if (tvWorkHours == null) {
                break missingId;
            }

            // At this point rootView and llMainHolder are the same LinearLayout.
            return new ItemLoginHoursWeekTabBinding((LinearLayout) rootView, ivImageDrop,
                    llMainHolder, loginHoursLayout, tvDateText, tvDay, tvWorkHours);
        }
        // For example, with both tvDay and tvWorkHours absent, the lookups stop at tvDay, so only
        // tvDay's resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
