/*
 * Implements the returnable-asset binding. mapBindings collects three views into an array, with
 * the root at index 0, the text view at 1 and the button at 2. Setters store a value, set a dirty
 * bit, notify observers and request a rebind. executeBindings then takes and clears those bits
 * under a lock and writes only the views whose bits are set. A single click listener forwards to
 * _internalCallbackOnClick, which reads mScanAsset at click time. Because of that, replacing the
 * callback changes click behaviour without reattaching the listener.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlafen.dtdc.riderapp.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ReturnableAssetReturnLayoutBindingImpl extends ReturnableAssetReturnLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback16;

    public ReturnableAssetReturnLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three is the number of views mapped. The null include and ID tables mean only tagged
        // views are collected, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ReturnableAssetReturnLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views, which leaves them free for
        // other uses.
        this.btnReturn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvReturnAsset.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, but both checks in executeBindings include that bit, so a
                // full invalidation refreshes the text and the listener together.
                mDirtyFlags = 0x4L;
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
        // Maps the variable IDs 27 and 47 to their setters. Any other ID returns false, so the
        // caller can tell this layout lacks that variable.
        if (27 == variableId) {
            setLabel((String) variable);
        }
        else if (47 == variableId) {
            setScanAsset((Function0<Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            // Bit 0x1 marks the label. Because 0x1 & 0x5 is non-zero, the next pass rewrites the
            // text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setScanAsset(@Nullable Function0<Unit> ScanAsset) {
        this.mScanAsset = ScanAsset;
        synchronized(this) {
            // Bit 0x2 appears in neither mask in executeBindings. The change therefore only
            // schedules a pass, and the new callback takes effect because the click handler reads
            // mScanAsset directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count passed up is 0), so there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass leaves its
        // bit set for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        kotlin.jvm.functions.Function0<kotlin.Unit> scanAsset = mScanAsset;
        // For example, setLabel alone leaves dirtyFlags at 0x1. 0x1 & 0x5 is 1, so the text
        // updates, while 0x1 & 0x4 is 0, so the listener is not set again.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReturnAsset, label);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener needs attaching only once; later passes triggered by setters skip this
            // step.
            this.btnReturn.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        kotlin.jvm.functions.Function0<kotlin.Unit> scanAsset = mScanAsset;
        // scanAsset != null
        boolean scanAssetJavaLangObjectNull = false;



        // Guards the call so that a click before any callback is set, or after it is cleared, does
        // nothing.
        scanAssetJavaLangObjectNull = (scanAsset) != (null);
        if (scanAssetJavaLangObjectNull) {


            scanAsset.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): scanAsset
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
