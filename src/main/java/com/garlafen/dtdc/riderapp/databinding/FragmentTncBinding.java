/*
 * View binding for the terms layout. inflate creates the tree detached, optionally adds it to
 * parent, and calls bind. bind looks up the single WebView by id and throws with the id's resource
 * name when it is absent, so a binding always holds a WebView.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

/** View binding of fragment_tnc: a WebView showing the stored terms and conditions. */
public final class FragmentTncBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final WebView wbNavTnc;

    private FragmentTncBinding(@NonNull FrameLayout rootView, @NonNull WebView wbNavTnc) {
        this.rootView = rootView;
        this.wbNavTnc = wbNavTnc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passing false and adding the root afterwards keeps parent's layout params on the root,
        // while bind still receives the root itself rather than the parent.
        View root = inflater.inflate(R.layout.fragment_tnc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTncBinding bind(@NonNull View rootView) {
        WebView wbNavTnc = rootView.findViewById(R.id.wb_nav_tnc);
        if (wbNavTnc == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(R.id.wb_nav_tnc)));
        }
        // The cast assumes the layout's root is a FrameLayout.
        return new FragmentTncBinding((FrameLayout) rootView, wbNavTnc);
    }
}
