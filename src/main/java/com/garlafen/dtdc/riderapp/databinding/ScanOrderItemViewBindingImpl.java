/*
 * Setters store the order, address, weight texts, visibility flags and click callbacks; each one
 * marks the row dirty and schedules a rebind. executeBindings then copies all of these values into
 * the views in one pass. It switches groups of views between VISIBLE and GONE and rebuilds the
 * child bag rows inside llBagItems. The setters and the bindings pass share mDirtyFlags and guard
 * it by synchronizing on the binding, so values set from another thread still lead to a pass.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.models.CurrentOrder;
import com.garlafen.dtdc.riderapp.models.HUDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Concrete binding of scan_order_item_view: one order row of the pickup and delivery scan lists,
 * with its storage location, address and map button, piece-detail link, actual weight and its
 * proof photo, and one bag_scan_item_view row per HU of the order. Clicks call the callbacks set
 * at the time of the click; a null callback does nothing.
 */
public class ScanOrderItemViewBindingImpl extends ScanOrderItemViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound, so mapBindings receives null for includes.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The order of this array is the slot order, because the loop maps ids[i] to slot i + 1.
        // For example, R.id.btnAddEditActualWeight fills bindings[1] and R.id.viewPieceDetails,
        // the 29th id, fills bindings[29]. The casts in the constructor's super call follow the
        // same order, so inserting an id here shifts every later slot and must be mirrored there.
        int[] ids = {R.id.btnAddEditActualWeight, R.id.btnRemoveOrderImage, R.id.dividerView1, R.id.dividerView2,
            R.id.group2, R.id.group3, R.id.guideline4, R.id.guideline5, R.id.guideline6, R.id.ivAddressNavBtn,
            R.id.ivImagePreview, R.id.llBagItems, R.id.llTakeOrderPhoto, R.id.textView5, R.id.textView7,
            R.id.tvActualWeight, R.id.tvActualWeightLabel, R.id.tvActualWeightMissingError,
            R.id.tvActualWeightProofMissingError, R.id.tvAddress, R.id.tvAddressLabel, R.id.tvOrderNo,
            R.id.tvOrderWeight, R.id.tvOrderWeightLabel, R.id.tvProofOfWeight, R.id.tvStoreLabel,
            R.id.tvStoreLocation, R.id.tvTakePhoto, R.id.viewPieceDetails};
        for (int i = 0; i < ids.length; i++) {
            sViewsWithIds.put(ids[i], i + 1);
        }
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ScanOrderItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 30 slots: slot 0 holds the root ConstraintLayout, and slots 1 to 29 hold
        // the ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ScanOrderItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding watches; it watches none, which is
        // why onFieldChange only returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears whatever tag the inflated root carried; setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        this.ivAddressNavBtn.setOnClickListener(v -> invoke(mOnMapClick));
        this.viewPieceDetails.setOnClickListener(v -> invoke(mAction));
        this.btnAddEditActualWeight.setOnClickListener(v -> invoke(mSetActualWeight));
        this.llTakeOrderPhoto.setOnClickListener(v -> invoke(mTakeOrderImage));
        this.btnRemoveOrderImage.setOnClickListener(v -> invoke(mRemoveOrderImage));
        this.ivImagePreview.setOnClickListener(v -> invoke(mPreviewImage));
        // invalidateAll sets the dirty bit and requests a rebind, so the first pass runs
        // executeBindings even if no setter has been called yet.
        invalidateAll();
    }

    private static void invoke(@Nullable Function0<Unit> callback) {
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the lock because it only schedules the pass;
        // executeBindings takes the lock again to read and clear the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each case number selects the setter beside it. An unlisted id returns false, telling the
        // caller the variable does not belong to this layout. Each cast expects the matching
        // class, so a value of the wrong class throws ClassCastException here.
        switch (variableId) {
            case 7: setAction((Function0<Unit>) variable); break;
            case 8: setActualWeight((java.lang.String) variable); break;
            case 9: setActualWeightInputMissing((java.lang.Boolean) variable); break;
            case 11: setActualWeightProofMissing((java.lang.Boolean) variable); break;
            case 12: setAddress((java.lang.String) variable); break;
            case 13: setClickHandler((com.garlafen.dtdc.riderapp.interfaces.ScanListener) variable); break;
            case 22: setIsActualWeightAdded((java.lang.Boolean) variable); break;
            case 23: setIsActualWeightInputEnabled((java.lang.Boolean) variable); break;
            case 32: setManualEntryEnabled((java.lang.Boolean) variable); break;
            case 38: setOnMapClick((Function0<Unit>) variable); break;
            case 40: setOrder((CurrentOrder) variable); break;
            case 41: setOrderWeight((java.lang.String) variable); break;
            case 45: setPreviewImage((Function0<Unit>) variable); break;
            case 46: setRemoveOrderImage((Function0<Unit>) variable); break;
            case 49: setScanEnabled((java.lang.Boolean) variable); break;
            case 50: setSetActualWeight((Function0<Unit>) variable); break;
            case 51: setShowAddress((java.lang.Boolean) variable); break;
            case 52: setShowPieceDetail((java.lang.Boolean) variable); break;
            case 53: setShowPreview((java.lang.Boolean) variable); break;
            case 54: setShowScanItems((java.lang.Boolean) variable); break;
            case 55: setShowStorageLocation((java.lang.Boolean) variable); break;
            case 56: setShowTakeOrderPhoto((java.lang.Boolean) variable); break;
            case 57: setTakeOrderImage((Function0<Unit>) variable); break;
            default: variableSet = false;
        }
        return variableSet;
    }

    /** Every setter stores its value, marks the row for a rebind and notifies the variable id. */
    private void changed(int variableId) {
        synchronized(this) {
            // OR-ing keeps any pending dirty state; only executeBindings clears the flag.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged runs before the rebind is requested, so property-change listeners
        // learn of the new value before the views show it.
        notifyPropertyChanged(variableId);
        // super.requestRebind bypasses any override in this class. The pass is only scheduled, so
        // several setters called in a row are served by the following pass.
        super.requestRebind();
    }
    /**
     * A null String clears its TextView on the next pass. For setIsActualWeightAdded, a null value
     * picks the "Add actual weight" description.
     */
    public void setAction(@Nullable Function0<Unit> Action) { this.mAction = Action; changed(7); }
    public void setActualWeight(@Nullable java.lang.String ActualWeight) { this.mActualWeight = ActualWeight; changed(8); }
    public void setActualWeightInputMissing(@Nullable java.lang.Boolean ActualWeightInputMissing) { this.mActualWeightInputMissing = ActualWeightInputMissing; changed(9); }
    public void setActualWeightProofMissing(@Nullable java.lang.Boolean ActualWeightProofMissing) { this.mActualWeightProofMissing = ActualWeightProofMissing; changed(11); }
    public void setAddress(@Nullable java.lang.String Address) { this.mAddress = Address; changed(12); }
    public void setClickHandler(@Nullable com.garlafen.dtdc.riderapp.interfaces.ScanListener ClickHandler) { this.mClickHandler = ClickHandler; changed(13); }
    public void setIsActualWeightAdded(@Nullable java.lang.Boolean IsActualWeightAdded) { this.mIsActualWeightAdded = IsActualWeightAdded; changed(22); }
    public void setIsActualWeightInputEnabled(@Nullable java.lang.Boolean IsActualWeightInputEnabled) { this.mIsActualWeightInputEnabled = IsActualWeightInputEnabled; changed(23); }
    public void setManualEntryEnabled(@Nullable java.lang.Boolean ManualEntryEnabled) { this.mManualEntryEnabled = ManualEntryEnabled; changed(32); }
    public void setOnMapClick(@Nullable Function0<Unit> OnMapClick) { this.mOnMapClick = OnMapClick; changed(38); }
    public void setOrder(@Nullable CurrentOrder Order) { this.mOrder = Order; changed(40); }
    public void setOrderWeight(@Nullable java.lang.String OrderWeight) { this.mOrderWeight = OrderWeight; changed(41); }
    public void setPreviewImage(@Nullable Function0<Unit> PreviewImage) { this.mPreviewImage = PreviewImage; changed(45); }
    public void setRemoveOrderImage(@Nullable Function0<Unit> RemoveOrderImage) { this.mRemoveOrderImage = RemoveOrderImage; changed(46); }
    public void setScanEnabled(@Nullable java.lang.Boolean ScanEnabled) { this.mScanEnabled = ScanEnabled; changed(49); }
    public void setSetActualWeight(@Nullable Function0<Unit> SetActualWeight) { this.mSetActualWeight = SetActualWeight; changed(50); }
    public void setShowAddress(@Nullable java.lang.Boolean ShowAddress) { this.mShowAddress = ShowAddress; changed(51); }
    public void setShowPieceDetail(@Nullable java.lang.Boolean ShowPieceDetail) { this.mShowPieceDetail = ShowPieceDetail; changed(52); }
    public void setShowPreview(@Nullable java.lang.Boolean ShowPreview) { this.mShowPreview = ShowPreview; changed(53); }
    public void setShowScanItems(@Nullable java.lang.Boolean ShowScanItems) { this.mShowScanItems = ShowScanItems; changed(54); }
    public void setShowStorageLocation(@Nullable java.lang.Boolean ShowStorageLocation) { this.mShowStorageLocation = ShowStorageLocation; changed(55); }
    public void setShowTakeOrderPhoto(@Nullable java.lang.Boolean ShowTakeOrderPhoto) { this.mShowTakeOrderPhoto = ShowTakeOrderPhoto; changed(56); }
    public void setTakeOrderImage(@Nullable Function0<Unit> TakeOrderImage) { this.mTakeOrderImage = TakeOrderImage; changed(57); }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Visibility is binary here: false means GONE, never INVISIBLE, so hidden views also give up
     * their space.
     */
    private static void setVisible(boolean visible, View... views) {
        for (View view : views) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A null flag counts as false, so a row whose flags were never set shows only the order
     * number. The bag rows are rebuilt on each pass from the order's HU details.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reading and clearing the flags under the lock means a setter that runs after this
            // point marks the row dirty again and gets a pass of its own.
            if (mDirtyFlags == 0) {
                return;
            }
            mDirtyFlags = 0;
        }
        // The order is read into a local once, so the order texts and the bag rows in this pass
        // all come from the same object.
        CurrentOrder order = mOrder;
        // With no order, the order number and storage location are set to null, so text from a
        // previous binding does not remain.
        this.tvOrderNo.setText(order == null ? null : order.getReferenceNumber());
        this.tvStoreLocation.setText(order == null ? null : order.getStorageLocation());
        // A label and its value share one flag, so they appear and disappear together. The same
        // holds below for the address label, the address text and the map button.
        setVisible(safeUnbox(mShowStorageLocation), this.tvStoreLabel, this.tvStoreLocation);
        this.tvAddress.setText(mAddress);
        setVisible(safeUnbox(mShowAddress), this.tvAddressLabel, this.tvAddress, this.ivAddressNavBtn);
        setVisible(safeUnbox(mShowPieceDetail), this.viewPieceDetails);

        // This one flag shows or hides the whole weight block: the divider, both labels, both
        // values and the add/edit button.
        boolean weightInput = safeUnbox(mIsActualWeightInputEnabled);
        this.tvOrderWeight.setText(mOrderWeight);
        this.tvActualWeight.setText(mActualWeight);
        setVisible(weightInput, this.dividerView1, this.tvOrderWeightLabel, this.tvOrderWeight,
            this.tvActualWeightLabel, this.tvActualWeight, this.btnAddEditActualWeight);
        // Only the button's accessibility description depends on mIsActualWeightAdded; its
        // visibility follows the input flag.
        this.btnAddEditActualWeight.setContentDescription(safeUnbox(mIsActualWeightAdded) ? "Edit actual weight" : "Add actual weight");
        setVisible(safeUnbox(mActualWeightInputMissing), this.tvActualWeightMissingError);
        boolean takePhoto = safeUnbox(mShowTakeOrderPhoto);
        boolean preview = safeUnbox(mShowPreview);
        // The proof-of-weight label shows when either the take-photo box or the preview is shown.
        // For example, takePhoto false and preview true hides llTakeOrderPhoto but keeps the
        // label, the preview image and its remove button.
        setVisible(takePhoto || preview, this.tvProofOfWeight);
        setVisible(takePhoto, this.llTakeOrderPhoto);
        setVisible(preview, this.ivImagePreview, this.btnRemoveOrderImage);
        // Both error texts are independent of the weight block's flag, so an error can show while
        // the weight fields are hidden.
        setVisible(safeUnbox(mActualWeightProofMissing), this.tvActualWeightProofMissingError);

        boolean scanItems = safeUnbox(mShowScanItems);
        setVisible(scanItems, this.dividerView2, this.textView7, this.llBagItems);
        // All bag rows are removed on every pass, even when scan items stay visible, so rows never
        // pile up across passes. An order with three HU details ends each pass with exactly three
        // rows.
        this.llBagItems.removeAllViews();
        // Rows are built only when scan items are shown and both the order and its HU list are
        // non-null; an empty list leaves the container empty.
        if (scanItems && order != null && order.getHuDetails() != null) {
            LayoutInflater inflater = LayoutInflater.from(getRoot().getContext());
            for (HUDetail bag : order.getHuDetails()) {
                // With attachToParent true, each row is added to llBagItems as it is built, so the
                // rows appear in the order of getHuDetails.
                BagScanItemViewBinding bagRow = BagScanItemViewBinding.inflate(inflater, this.llBagItems, true);
                bagRow.setBag(bag);
                // Every row gets the same click handler and the same scan and manual-entry flags;
                // only the bag differs from row to row.
                bagRow.setScanClick(mClickHandler);
                bagRow.setScanEnabled(mScanEnabled);
                bagRow.setManualEntryEnabled(mManualEntryEnabled);
                // Running the row's pending bindings now applies its values inside this pass,
                // instead of waiting for the row's own scheduled rebind.
                bagRow.executePendingBindings();
            }
        }
    }

    // Dirty bit: 0x1, set by every setter and by invalidateAll; each pass rebinds the whole row.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
