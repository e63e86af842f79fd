/*
 * Binds the item_login_hours_hourly_tab layout, a LinearLayout root with a nested login-hours
 * layout and two shift texts, into typed fields. Both inflate overloads inflate the layout and
 * delegate to bind. bind reuses the root as llMainHolder, finds the other three views by ID, and
 * throws, naming the first one missing, before the private constructor runs.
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

public final class ItemLoginHoursHourlyTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the root itself; bind never searches for it.
     */
    @NonNull
    public final LinearLayout llMainHolder;

    @NonNull
    public final LinearLayout loginHoursLayout;

    @NonNull
    public final TextView tvShiftHours;

    @NonNull
    public final TextView tvShiftText;

    private ItemLoginHoursHourlyTabBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llMainHolder, @NonNull LinearLayout loginHoursLayout,
            @NonNull TextView tvShiftHours, @NonNull TextView tvShiftText) {
        this.rootView = rootView;
        this.llMainHolder = llMainHolder;
        this.loginHoursLayout = loginHoursLayout;
        this.tvShiftHours = tvShiftHours;
        this.tvShiftText = tvShiftText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoginHoursHourlyTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoginHoursHourlyTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params without attaching
        // it, so bind receives the inflated root. addView then attaches it when asked; this needs
        // a non-null parent, or it throws.
        View root = inflater.inflate(R.layout.item_login_hours_hourly_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoginHoursHourlyTabBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be named in the exception.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException first, and no missing-view message is produced.
            LinearLayout llMainHolder = (LinearLayout) rootView;

            // loginHoursLayout is searched for below the root, while llMainHolder is the root. The
            // two are distinct LinearLayouts even though they share a type.
            id = R.id.loginHoursLayout;
            LinearLayout loginHoursLayout = rootView.findViewById(R.id.loginHoursLayout);
            if (loginHoursLayout == null) {
                break missingId;
            }

            id = R.id.tvShiftHours;
            TextView tvShiftHours = rootView.findViewById(R.id.tvShiftHours);
            if (tvShiftHours == null) {
                break missingId;
            }

            id = R.id.tvShiftText;
            TextView tvShiftText = rootView.findViewById(R.id.tvShiftText);
            if (tvShiftText == null) {
                break missingId;
            }

            // Only reached once loginHoursLayout, tvShiftHours and tvShiftText have all been
            // found.
            return new ItemLoginHoursHourlyTabBinding((LinearLayout) rootView, llMainHolder,
                    loginHoursLayout, tvShiftHours, tvShiftText);
        }
        // For example, a layout lacking tvShiftText fails on the last lookup, and id then names
        // tvShiftText in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
