/*
 * Wraps the order tag layout, whose root view is itself a TextView, so getRoot and tvOrderTag
 * return the same object and bind needs no child lookup.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class LayoutOrderTagBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvOrderTag;

    private LayoutOrderTagBinding(@NonNull TextView rootView, @NonNull TextView tvOrderTag) {
        this.rootView = rootView;
        this.tvOrderTag = tvOrderTag;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOrderTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrderTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The root is always inflated detached and added afterwards, so bind gets the TextView,
        // not the parent.
        View root = inflater.inflate(R.layout.layout_order_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOrderTagBinding bind(@NonNull View rootView) {
        // The annotation does not stop a Java caller from passing null, so null is checked
        // explicitly and reported with the parameter's name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails this cast with ClassCastException.
        TextView tvOrderTag = (TextView) rootView;

        return new LayoutOrderTagBinding((TextView) rootView, tvOrderTag);
    }
}
