/*
 * Wraps the location request layout. Inflation builds the view tree, bind looks up four required
 * child views and keeps them as fields, and getRoot returns the top-level ConstraintLayout. Both
 * inflate overloads end in bind, so every construction path runs the same lookups. A missing view
 * stops construction with an exception that names that view's resource.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class ActivityLocationRequestBinding implements ViewBinding {

    @NonNull
    public final AppCompatButton btCancel;

    @NonNull
    public final AppCompatButton btCheckPermission;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final TextView tvPermissionText;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityLocationRequestBinding(

            @NonNull ConstraintLayout rootView, @NonNull AppCompatButton btCancel, @NonNull AppCompatButton btCheckPermission,
            @NonNull ImageView imageView3, @NonNull TextView tvPermissionText) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btCheckPermission = btCheckPermission;
        this.imageView3 = imageView3;
        this.tvPermissionText = tvPermissionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * unattached.
     */
    @NonNull
    public static ActivityLocationRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocationRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so its layout params apply to the root, but attaching is always
        // left to addView below; a true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_location_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocationRequestBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so that when a lookup fails the code after the
        // labelled block can report which one was missing.
        int id;
        missingId:
        {
            // The buttons and text use ids from the in.garlafen.riderapp.ondemand.generic R class,
            // while imageView3 uses this app's R. The inflated layout must contain both.
            id = in.garlafen.riderapp.ondemand.generic.R.id.bt_cancel;
            AppCompatButton btCancel = (AppCompatButton) rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.bt_cancel);
            if (btCancel == null) {
                break missingId;
            }

            id = in.garlafen.riderapp.ondemand.generic.R.id.bt_check_permission;
            AppCompatButton btCheckPermission = (AppCompatButton) rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.bt_check_permission);
            if (btCheckPermission == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = (ImageView) rootView.findViewById(R.id.imageView3);
            if (imageView3 == null) {
                break missingId;
            }

            id = in.garlafen.riderapp.ondemand.generic.R.id.tv_permission_text;
            TextView tvPermissionText = (TextView) rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.tv_permission_text);
            if (tvPermissionText == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout whose top view is not a
            // ConstraintLayout fails here with a ClassCastException instead of the missing-view
            // error.
            return new ActivityLocationRequestBinding((ConstraintLayout) rootView, btCancel,
                    btCheckPermission, imageView3, tvPermissionText);
        }
        // getResourceName yields the full package:type/entry name of the failed id, for example
        // one ending in id/bt_cancel when the first lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
