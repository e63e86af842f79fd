/*
 * Wraps the organisation name layout, whose root is a RelativeLayout. inflate builds the view tree
 * and hands it to bind, which looks up six required child views in a fixed order and stores them
 * as public fields. A missing view stops construction with a NullPointerException carrying that
 * view's resource name, so any binding that exists has every field set. Unlike the location and
 * terms bindings, every id here comes from this app's own R class.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.garlafen.dtdc.riderapp.R;

public final class ActivityOrganisationNameBinding implements ViewBinding {

    @NonNull
    public final Button btOrgSubmit;

    @NonNull
    public final EditText etOrgName;

    @NonNull
    public final ImageView ivCompanyLogo;

    @NonNull
    public final LinearLayout llOrgMainHolder;

    @NonNull
    public final LinearLayout llOrgNameHolder;

    @NonNull
    public final TextInputLayout tilOrgName;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Reached only through bind, after each lookup has succeeded.
     */
    private ActivityOrganisationNameBinding(

            @NonNull RelativeLayout rootView, @NonNull Button btOrgSubmit, @NonNull EditText etOrgName,
            @NonNull ImageView ivCompanyLogo, @NonNull LinearLayout llOrgMainHolder, @NonNull LinearLayout llOrgNameHolder,
            @NonNull TextInputLayout tilOrgName) {
        this.rootView = rootView;
        this.btOrgSubmit = btOrgSubmit;
        this.etOrgName = etOrgName;
        this.ivCompanyLogo = ivCompanyLogo;
        this.llOrgMainHolder = llOrgMainHolder;
        this.llOrgNameHolder = llOrgNameHolder;
        this.tilOrgName = tilOrgName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with a null parent and no attaching.
     */
    @NonNull
    public static ActivityOrganisationNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrganisationNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params. Attaching,
        // when asked, happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_organisation_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrganisationNameBinding bind(@NonNull View rootView) {
        // id is updated before each findViewById so that, after a break out of the labelled block,
        // it names the lookup that returned null.
        int id;
        missingId:
        {
            // Lookups run in field order and stop at the first miss; if both the submit button and
            // the name field were absent, only bt_org_submit is reported.
            id = R.id.bt_org_submit;
            Button btOrgSubmit = (Button) rootView.findViewById(R.id.bt_org_submit);
            if (btOrgSubmit == null) {
                break missingId;
            }

            id = R.id.et_org_name;
            EditText etOrgName = (EditText) rootView.findViewById(R.id.et_org_name);
            if (etOrgName == null) {
                break missingId;
            }

            id = R.id.iv_company_logo;
            ImageView ivCompanyLogo = (ImageView) rootView.findViewById(R.id.iv_company_logo);
            if (ivCompanyLogo == null) {
                break missingId;
            }

            id = R.id.ll_org_main_holder;
            LinearLayout llOrgMainHolder = (LinearLayout) rootView.findViewById(R.id.ll_org_main_holder);
            if (llOrgMainHolder == null) {
                break missingId;
            }

            id = R.id.ll_org_name_holder;
            LinearLayout llOrgNameHolder = (LinearLayout) rootView.findViewById(R.id.ll_org_name_holder);
            if (llOrgNameHolder == null) {
                break missingId;
            }

            id = R.id.til_org_name;
            TextInputLayout tilOrgName = (TextInputLayout) rootView.findViewById(R.id.til_org_name);
            if (tilOrgName == null) {
                break missingId;
            }

            // The root is cast unchecked; a layout with another root type fails here with
            // ClassCastException rather than the missing-view error.
            return new ActivityOrganisationNameBinding((RelativeLayout) rootView, btOrgSubmit, etOrgName,
                    ivCompanyLogo, llOrgMainHolder, llOrgNameHolder, tilOrgName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
