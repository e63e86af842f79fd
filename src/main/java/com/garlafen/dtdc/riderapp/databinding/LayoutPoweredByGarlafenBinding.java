/*
 * View binding for a footer layout whose only referenced view is its LinearLayout root. inflate
 * creates the tree detached, adds it to parent when asked, and bind wraps the root without any id
 * lookups.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

/** View binding of layout_powered_by_garlafen: a footer with no views that code reads. */
public final class LayoutPoweredByGarlafenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutPoweredByGarlafenBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPoweredByGarlafenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_powered_by_garlafen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPoweredByGarlafenBinding bind(@NonNull View rootView) {
        // A null root fails here, with a message naming the parameter, rather than later at the
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LinearLayout throws a ClassCastException.
        return new LayoutPoweredByGarlafenBinding((LinearLayout) rootView);
    }
}
