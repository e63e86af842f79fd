/*
 * View binding for four EditText fields under a LinearLayout root. inflate creates the tree
 * detached, adds it to parent if asked, and calls bind. bind looks up editText1 to editText4 in
 * order through ViewBindings.findChildViewById. The first missing field stops the lookup and
 * raises an exception naming its resource, so a binding exists only when all four fields are
 * present.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlafen.dtdc.riderapp.R;

/** View binding of layout_otp_inputs: the four one-digit OTP fields. */
public final class LayoutOtpInputsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editText1;

    @NonNull
    public final EditText editText2;

    @NonNull
    public final EditText editText3;

    @NonNull
    public final EditText editText4;

    private LayoutOtpInputsBinding(@NonNull LinearLayout rootView, @NonNull EditText editText1,
        @NonNull EditText editText2, @NonNull EditText editText3, @NonNull EditText editText4) {
        this.rootView = rootView;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOtpInputsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attach set to false and adding the root by hand means bind gets the
        // inflated root, not the parent that inflate would return when attaching.
        View root = inflater.inflate(R.layout.layout_otp_inputs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOtpInputsBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so that, on a break, it names the missing field. For
        // example, if the first two fields are found and editText3 is absent, the message carries
        // R.id.editText3's resource name and editText4 is never looked up.
        missingId: {
            id = R.id.editText1;
            EditText editText1 = ViewBindings.findChildViewById(rootView, id);
            if (editText1 == null) {
                break missingId;
            }
            id = R.id.editText2;
            EditText editText2 = ViewBindings.findChildViewById(rootView, id);
            if (editText2 == null) {
                break missingId;
            }
            id = R.id.editText3;
            EditText editText3 = ViewBindings.findChildViewById(rootView, id);
            if (editText3 == null) {
                break missingId;
            }
            id = R.id.editText4;
            EditText editText4 = ViewBindings.findChildViewById(rootView, id);
            if (editText4 == null) {
                break missingId;
            }
            return new LayoutOtpInputsBinding((LinearLayout) rootView, editText1, editText2, editText3, editText4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
