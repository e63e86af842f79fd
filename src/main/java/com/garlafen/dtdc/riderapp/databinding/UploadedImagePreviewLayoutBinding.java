/*
 * Binds the image-preview layout. The constructor maps llTakePhoto, ivImagePreview and tvRetake
 * from the view tree and uses the root itself as llHandleImage. A SettlementViewModel can be
 * stored, but the bindings pass changes nothing. The visibility, image and clicks of these views
 * therefore come from the layout and from code that works with the public fields.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.root.viewmodel.SettlementViewModel;

/** Binding of uploaded_image_preview_layout: the deposit slip's "take photo" box, its preview and a retake link. */
public class UploadedImagePreviewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llHandleImage;
    @NonNull
    public final LinearLayout llTakePhoto;
    @NonNull
    public final ImageView ivImagePreview;
    @NonNull
    public final TextView tvRetake;
    @Nullable
    protected SettlementViewModel mViewModel;

    public UploadedImagePreviewLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots. Slot 0 belongs to the root, which the constructor takes from
        // root directly, and slots 1 to 3 receive the three ids that viewsWithIds registers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds()));
    }

    private UploadedImagePreviewLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root view is itself the llHandleImage container, so the cast requires the layout's
        // root to be a LinearLayout.
        llHandleImage = (LinearLayout) root;
        llTakePhoto = (LinearLayout) bindings[1];
        ivImagePreview = (ImageView) bindings[2];
        tvRetake = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    private static android.util.SparseIntArray viewsWithIds() {
        android.util.SparseIntArray ids = new android.util.SparseIntArray();
        ids.put(R.id.llTakePhoto, 1);
        ids.put(R.id.ivImagePreview, 2);
        ids.put(R.id.tvRetake, 3);
        return ids;
    }

    public void setViewModel(@Nullable SettlementViewModel viewModel) {
        mViewModel = viewModel;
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
