/*
 * Data-binding class for the returnable-assets layout, exposing its scan container, no-assets
 * view, asset list and return slider, plus a view-model field. inflate goes through
 * DataBindingUtil, which constructs this class. The public constructor maps the tree into five
 * slots using viewsWithIds, and the private constructor casts slots 1 to 4 to their fields.
 * setViewModel stores the model, which can be read back through getViewModel, and requests a
 * rebind.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.ncorti.slidetoact.SlideToActView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlafen.dtdc.riderapp.R;

/** Binding of fragment_returnable_assets: the assets to return with a slider, or a no-assets view. */
public class FragmentReturnableAssetsBinding extends ViewDataBinding {
    @NonNull
    public final View clAssetScan;
    @NonNull
    public final View clNoAssetView;
    @NonNull
    public final RecyclerView rvReturnableAssets;
    @NonNull
    public final SlideToActView slideReturn;

    @Nullable
    protected com.garlafen.dtdc.riderapp.root.viewmodel.ReturnableAssetsViewModel mViewModel;

    public FragmentReturnableAssetsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: slot 0 for the root and slots 1 to 4 for the ids listed in
        // viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds()));
    }

    private FragmentReturnableAssetsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Both containers are typed as plain View, so callers can toggle their visibility but
        // cannot use layout-specific methods without a cast.
        clAssetScan = (View) bindings[1];
        clNoAssetView = (View) bindings[2];
        rvReturnableAssets = (RecyclerView) bindings[3];
        slideReturn = (SlideToActView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    private static android.util.SparseIntArray viewsWithIds() {
        android.util.SparseIntArray ids = new android.util.SparseIntArray();
        ids.put(R.id.clAssetScan, 1);
        ids.put(R.id.clNoAssetView, 2);
        ids.put(R.id.rvReturnableAssets, 3);
        ids.put(R.id.slideReturn, 4);
        return ids;
    }

    @NonNull
    public static FragmentReturnableAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_returnable_assets, root, attachToRoot);
    }

    /**
     * requestRebind schedules executeBindings for a later frame rather than running it at once.
     */
    public void setViewModel(@Nullable com.garlafen.dtdc.riderapp.root.viewmodel.ReturnableAssetsViewModel viewModel) {
        mViewModel = viewModel;
        requestRebind();
    }

    @Nullable
    public com.garlafen.dtdc.riderapp.root.viewmodel.ReturnableAssetsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
