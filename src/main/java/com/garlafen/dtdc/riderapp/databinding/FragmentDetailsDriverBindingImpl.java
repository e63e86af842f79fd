/*
 * Binds the driver-details screen. All of its views are located once by slot number, and no data
 * is ever pushed to them. The constructor maps 21 slots, wraps the two included layouts in their
 * own bindings, clears tags and requests one bind pass. That pass only resets the dirty flag.
 * Callers fill the views directly through the fields of the base class.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This binding declares no observable slots and has no click callbacks, so its only state is the
 * dirty flag.
 */
public class FragmentDetailsDriverBindingImpl extends FragmentDetailsDriverBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no IncludedLayouts, the two include roots, at slots 2 and 3, are looked up by id
        // like ordinary views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.incMerchantName, 2);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.incMerchantLicense, 3);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.ivEditBasicDetails, 4);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.tvDOJCard, 5);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.tvHubNameIDCard, 6);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.tvBloodGroup, 7);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.tvMobileNumberIDCard, 8);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.tvPanCard, 9);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.tvEmergency, 10);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.tvAddress, 11);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.llBankDetails, 12);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.tvAccountNumber, 13);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.tvIfsc, 14);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.tvAcHolderName, 15);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.tvBankName, 16);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.llDriving, 17);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.ivLicenseEdit, 18);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.dl_progress_bar, 19);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.ivDrivingLicense, 20);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    private long mDirtyFlags = -1L;
    public FragmentDetailsDriverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count is 0, which matches onFieldChange never handling any slot. When an
     * include slot is null, its binding field is null.
     */
    private FragmentDetailsDriverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // included layouts are mapped as plain views and bound here
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[19]
            , (bindings[3] != null) ? com.garlafen.dtdc.riderapp.databinding.AdditionalDetailsItemLayoutBinding.bind((android.view.View) bindings[3]) : null
            , (bindings[2] != null) ? com.garlafen.dtdc.riderapp.databinding.AdditionalDetailsItemLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // llMerchantDetails is at slot 1, the only tagged view besides the root, so its tag is
        // cleared here.
        this.llMerchantDetails.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This starts with all flags set, so the first executeBindings runs soon after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here, because only a full refresh can happen.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views depend on any data, so the pass only clears the flag. hasPendingBindings then
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
