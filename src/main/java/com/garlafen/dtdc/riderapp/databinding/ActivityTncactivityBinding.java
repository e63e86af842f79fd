/*
 * Wraps the terms screen layout. inflate builds the tree, and bind checks for the accept and
 * reject buttons, the toolbar and the web view before storing them. The root itself is exposed
 * twice, through getRoot and as the tncRoot field, because tncRoot needs no lookup and is simply
 * the cast root view.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

/**
 * Holds the terms layout's views. The buttons, toolbar and web view use ids from the
 * in.garlafen.riderapp.ondemand.generic R class.
 */
public final class ActivityTncactivityBinding implements ViewBinding {

    @NonNull
    public final AppCompatButton btAccept;

    @NonNull
    public final AppCompatButton btReject;

    @NonNull
    public final Toolbar tbHeading;

    @NonNull
    public final ConstraintLayout tncRoot;

    @NonNull
    public final WebView wbTnc;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private; bind is the only caller, and it passes the same object for rootView and tncRoot.
     */
    private ActivityTncactivityBinding(

            @NonNull ConstraintLayout rootView, @NonNull AppCompatButton btAccept, @NonNull AppCompatButton btReject,
            @NonNull Toolbar tbHeading, @NonNull ConstraintLayout tncRoot, @NonNull WebView wbTnc) {
        this.rootView = rootView;
        this.btAccept = btAccept;
        this.btReject = btReject;
        this.tbHeading = tbHeading;
        this.tncRoot = tncRoot;
        this.wbTnc = wbTnc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTncactivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTncactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding by hand keeps one path for both cases; a
        // true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_tncactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTncactivityBinding bind(@NonNull View rootView) {
        // Remembers the id under lookup so the failure path below can name it; each assignment
        // must stay before its findViewById.
        int id;
        missingId:
        {
            id = in.garlafen.riderapp.ondemand.generic.R.id.bt_accept;
            AppCompatButton btAccept = (AppCompatButton) rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.bt_accept);
            if (btAccept == null) {
                break missingId;
            }

            id = in.garlafen.riderapp.ondemand.generic.R.id.bt_reject;
            AppCompatButton btReject = (AppCompatButton) rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.bt_reject);
            if (btReject == null) {
                break missingId;
            }

            id = in.garlafen.riderapp.ondemand.generic.R.id.tb_heading;
            Toolbar tbHeading = (Toolbar) rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.tb_heading);
            if (tbHeading == null) {
                break missingId;
            }

            // The root cannot be missing, so it is taken directly with no id assigned and no null
            // check; a non-ConstraintLayout root fails this cast with ClassCastException.
            ConstraintLayout tncRoot = (ConstraintLayout) rootView;

            id = in.garlafen.riderapp.ondemand.generic.R.id.wb_tnc;
            WebView wbTnc = (WebView) rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.wb_tnc);
            if (wbTnc == null) {
                break missingId;
            }

            return new ActivityTncactivityBinding((ConstraintLayout) rootView, btAccept, btReject,
                    tbHeading, tncRoot, wbTnc);
        }
        // Runs only after a break, with id holding the failed lookup; for example, it holds the
        // web view id if only wb_tnc is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
