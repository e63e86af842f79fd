/*
 * Gives typed access to the image preview dialog layout, a ConstraintLayout root holding one
 * ImageView. bind looks that view up by id and wraps both in the binding, or throws naming the id
 * when the view is absent.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlafen.dtdc.riderapp.R;

public final class LayoutImagePreviewDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImagePreview;

    private LayoutImagePreviewDialogBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView ivImagePreview) {
        this.rootView = rootView;
        this.ivImagePreview = ivImagePreview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutImagePreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutImagePreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always returned detached and attached afterwards if asked, so bind receives
        // the layout root in both cases.
        View root = inflater.inflate(R.layout.layout_image_preview_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutImagePreviewDialogBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the labeled block only ever exits with id set to iv_image_preview.
        missingId: {
            id = R.id.iv_image_preview;
            ImageView ivImagePreview = ViewBindings.findChildViewById(rootView, id);
            if (ivImagePreview == null) {
                break missingId;
            }

            return new LayoutImagePreviewDialogBinding((ConstraintLayout) rootView, ivImagePreview);
        }
        // Turns the id into its resource name so the NullPointerException message says which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
