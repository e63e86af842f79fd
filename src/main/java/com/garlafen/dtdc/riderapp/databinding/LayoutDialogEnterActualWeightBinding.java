/*
 * Gives typed access to the enter-actual-weight dialog layout, which has a ConstraintLayout root
 * with a submit button, a title, a TextInputLayout and a TextInputEditText. Callers inflate it, or
 * bind an already inflated root, and then read the four views from final fields that never change
 * after construction.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garlafen.dtdc.riderapp.R;

public final class LayoutDialogEnterActualWeightBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final TextInputEditText etActualWeightInput;

    @NonNull
    public final TextInputLayout textInputLayout;

    @NonNull
    public final TextView tvDialogTitleActualWeight;

    private LayoutDialogEnterActualWeightBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
        @NonNull TextInputEditText etActualWeightInput, @NonNull TextInputLayout textInputLayout,
        @NonNull TextView tvDialogTitleActualWeight) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etActualWeightInput = etActualWeightInput;
        this.textInputLayout = textInputLayout;
        this.tvDialogTitleActualWeight = tvDialogTitleActualWeight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogEnterActualWeightBinding inflate(@NonNull LayoutInflater inflater) {
        // This form has no parent, so the inflater applies no parent layout params and the root
        // stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogEnterActualWeightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_dialog_enter_actual_weight, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogEnterActualWeightBinding bind(@NonNull View rootView) {
        int id;
        // Views are checked in the order button, input, layout, title; id is reassigned before
        // each lookup so that, after a break, it names the view that was absent.
        missingId: {
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_actual_weight_input;
            TextInputEditText etActualWeightInput = ViewBindings.findChildViewById(rootView, id);
            if (etActualWeightInput == null) {
                break missingId;
            }

            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title_actual_weight;
            TextView tvDialogTitleActualWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitleActualWeight == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view; the root is cast to
            // ConstraintLayout, the layout's root type.
            return new LayoutDialogEnterActualWeightBinding((ConstraintLayout) rootView, btnSubmit, etActualWeightInput,
                textInputLayout, tvDialogTitleActualWeight);
        }
        // getResourceName gives the id's full package:type/name string, e.g. one ending in
        // et_actual_weight_input if the input field was missing, and that string is appended to
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
