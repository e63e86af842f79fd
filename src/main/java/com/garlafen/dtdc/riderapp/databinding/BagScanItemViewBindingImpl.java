/*
 * Implements the bag-scan row binding. Each setter stores its variable, sets one bit in
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings later snapshots and
 * clears those bits, recomputes only the values whose inputs changed, and writes them to the
 * views. Both buttons are shown only while the bag is absent or not yet scanned and their own
 * Boolean flag is true; the status icon and the label follow the bag. Clicks go through two
 * numbered callbacks that route back to _internalCallbackOnClick, which reads the current listener
 * and bag when the click happens.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlafen.dtdc.riderapp.interfaces.ScanListener;
import com.garlafen.dtdc.riderapp.models.HUDetail;

public class BagScanItemViewBindingImpl extends BagScanItemViewBinding implements com.garlafen.dtdc.riderapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final View.OnClickListener mCallback4;
    @NonNull
    private final View.OnClickListener mCallback3;

    public BagScanItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's five views into an array. The private constructor
        // reads index 0 as the ConstraintLayout root, 1 as tvBagNo, 2 as btnScan, 3 as
        // btnEnterManually and 4 as ivScanStatus.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BagScanItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the layout's binding markers from the bound views; setRootTag
        // then ties this binding to the root view.
        this.btnEnterManually.setTag(null);
        this.btnScan.setTag(null);
        this.ivScanStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBagNo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.garlafen.dtdc.riderapp.generated.callback.OnClickListener(this, 2);
        // In _internalCallbackOnClick, source id 1 calls scanClicked and source id 2 calls
        // manualClicked. The buttons receive these listeners only on a full rebind.
        mCallback3 = new com.garlafen.dtdc.riderapp.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts as all ones from its initializer. This call replaces that value with
        // only the full-rebind bit 0x10 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings, so it forces every view to
                // be rewritten and the click listeners to be attached.
                mDirtyFlags = 0x10L;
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
        // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false so the caller knows this layout has no such variable, and a value of the
        // wrong type throws ClassCastException at the cast.
        if (32 == variableId) {
            setManualEntryEnabled((Boolean) variable);
        }
        else if (48 == variableId) {
            setScanClick((ScanListener) variable);
        }
        else if (10 == variableId) {
            setBag((HUDetail) variable);
        }
        else if (49 == variableId) {
            setScanEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setManualEntryEnabled(@Nullable Boolean ManualEntryEnabled) {
        this.mManualEntryEnabled = ManualEntryEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The steps run in the order store, mark dirty, notify, rebind, so the field already holds
        // the new value when executeBindings reads it.
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Bit 0x2 appears in no mask of executeBindings, so a new listener rewrites no view. It takes
     * effect because the click callback reads mScanClick when the click happens.
     */
    public void setScanClick(@Nullable ScanListener ScanClick) {
        this.mScanClick = ScanClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setBag(@Nullable HUDetail Bag) {
        this.mBag = Bag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setScanEnabled(@Nullable Boolean ScanEnabled) {
        this.mScanEnabled = ScanEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Returns false for every change because the constructor registered 0 observable local fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock means a setter that runs during this pass
        // sets its bit again for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean manualEntryEnabled = mManualEntryEnabled;
        com.garlafen.dtdc.riderapp.models.HUDetail bag = mBag;
        java.lang.Boolean scanEnabled = mScanEnabled;

        boolean bagNotScanned = false;
        java.lang.String bagStatus = null;
        java.lang.String bagLabel = null;
        boolean manualEntryVisible = false;
        boolean scanVisible = false;
        int btnEnterManuallyVisibility = 0;
        int btnScanVisibility = 0;

        // 0x1d covers manualEntryEnabled, bag, scanEnabled and full rebind, which are all the
        // inputs that depend on bagNotScanned or the bag. A null bag counts as not scanned, so
        // both buttons can still show on a row with no bag.
        if ((dirtyFlags & 0x1dL) != 0) {
                // read !(((bag) != (null)) ? (bag.isScanned()) : (false))
                bagNotScanned = !(((bag) != (null)) ? (bag.isScanned()) : (false));
            if((dirtyFlags & 0x1cL) != 0) {
                if(bagNotScanned) {
                        // 0x100 means scanEnabled must be unboxed below. When the bag is already
                        // scanned, the flag is skipped because the scan button will be hidden
                        // anyway.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x15L) != 0) {
                if(bagNotScanned) {
                        // 0x1000 does the same for manualEntryEnabled under the manual-entry mask
                        // 0x15.
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (bag != null) {
                    bagStatus = bag.getStatus();
                    bagLabel = bag.getLabel();
                }
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(manualEntryEnabled)
                manualEntryVisible = androidx.databinding.ViewDataBinding.safeUnbox(manualEntryEnabled);
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(scanEnabled)
                scanVisible = androidx.databinding.ViewDataBinding.safeUnbox(scanEnabled);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // read (bagNotScanned) ? (safeUnbox(scanEnabled)) : (false)
                scanVisible = (bagNotScanned) ? (scanVisible) : (false);
            if(scanVisible) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
                btnScanVisibility = (scanVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                // read (bagNotScanned) ? (safeUnbox(manualEntryEnabled)) : (false)
                manualEntryVisible = (bagNotScanned) ? (manualEntryVisible) : (false);
            if(manualEntryVisible) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
                btnEnterManuallyVisibility = (manualEntryVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // This runs only on the full rebind from invalidateAll; the callbacks are final, so
            // they never need to be replaced.
            this.btnEnterManually.setOnClickListener(mCallback4);
            this.btnScan.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.btnEnterManually.setVisibility(btnEnterManuallyVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.btnScan.setVisibility(btnScanVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // When bag is null, both calls receive null, so the label text is cleared.
            com.garlafen.dtdc.riderapp.utils.BindingAdapterKt.scanStatus(this.ivScanStatus, bagStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBagNo, bagLabel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // scanClick
        com.garlafen.dtdc.riderapp.interfaces.ScanListener scanClick = mScanClick;
        // bag
        com.garlafen.dtdc.riderapp.models.HUDetail bag = mBag;
        // scanClick != null
        boolean scanClickJavaLangObjectNull = false;



        // A null listener makes either click do nothing. The bag passed on may be null if none has
        // been set.
        switch(sourceId) {
            case 1: {
                // scanClick.scanClicked(bag)
                scanClickJavaLangObjectNull = (scanClick) != (null);
                if (scanClickJavaLangObjectNull) {


                    scanClick.scanClicked(bag);
                }
                break;
            }
            case 2: {
                // scanClick.manualClicked(bag)
                scanClickJavaLangObjectNull = (scanClick) != (null);
                if (scanClickJavaLangObjectNull) {


                    scanClick.manualClicked(bag);
                }
                break;
            }
        }
    }
    // Dirty bits: 0x1 manualEntryEnabled, 0x2 scanClick, 0x4 bag, 0x8 scanEnabled, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
