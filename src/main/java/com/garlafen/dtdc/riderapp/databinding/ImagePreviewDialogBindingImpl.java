/*
 * Implements the image preview binding. Setting imageUri stores the value, raises dirty bit 0x1
 * and requests a rebind; executeBindings later pushes the value into the ImageView through
 * setImageFromUrl. mDirtyFlags is shared by the setter, invalidateAll and executeBindings, and
 * each reads or writes it while synchronized on this. The constructor calls invalidateAll, so the
 * first binding pass runs even if no URI is ever set.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImagePreviewDialogBindingImpl extends ImagePreviewDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ImagePreviewDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 matches the two slots read in the private constructor: the root
        // ConstraintLayout at index 0 and the ImageView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ImagePreviewDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.ivImagePreview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, yet executeBindings tests the mask 0x3, so a full invalidate
                // still reapplies the current imageUri.
                mDirtyFlags = 0x2L;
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
        // variable id of imageUri
        if (20 == variableId) {
            setImageUri((java.lang.String) variable);
        }
        else {
            // Any other ID returns false, telling the caller that the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUri(@Nullable java.lang.String ImageUri) {
        this.mImageUri = ImageUri;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock, so a setter that runs during
        // binding sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUri = mImageUri;
        // 0x3 combines the imageUri bit and the invalidate bit; e.g. after only setImageUri the
        // flags are 0x1, 0x1 & 0x3 is nonzero, and the image is set, with a null imageUri passed
        // on as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            com.garlafen.dtdc.riderapp.utils.BindingAdapterKt.setImageFromUrl(this.ivImagePreview, imageUri);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUri
        flag 1 (0x2L): null
    flag mapping end*/
}
