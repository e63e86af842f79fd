/*
 * Implements the order event item binding: the five bound views have no ids and sit in bindings
 * slots 0 to 4, and each of the three variables owns one dirty bit. Setters store a value, set its
 * bit under the lock and request a rebind. executeBindings then copies and clears the bits and
 * refreshes only the views whose source changed. Bit 0x8 stands for everything and is included in
 * each mask, so invalidateAll refreshes all four written views.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutOrderEventListItemBindingImpl extends LayoutOrderEventListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because no bound view has an id or comes from an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public LayoutOrderEventListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the LinearLayout root at 0 and the four views written by executeBindings at 1
        // to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutOrderEventListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Each view's tag is cleared and the root is tagged with this binding before the first
        // invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids 16, 25 and 15 are the same ids each setter passes to notifyPropertyChanged. Any
        // other id leaves every variable as it was and returns false, and a value of the wrong
        // type fails the cast.
        if (16 == variableId) {
            setDominoEventModel((com.garlafen.dtdc.riderapp.models.DominoEventModel) variable);
        }
        else if (25 == variableId) {
            setIsLastItem((java.lang.Boolean) variable);
        }
        else if (15 == variableId) {
            setDeliveryStateData((com.garlafen.dtdc.riderapp.models.DeliveryStateData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDominoEventModel(@Nullable com.garlafen.dtdc.riderapp.models.DominoEventModel DominoEventModel) {
        this.mDominoEventModel = DominoEventModel;
        synchronized(this) {
            // Bit 0x1 marks the event model as changed; it is set under the lock because
            // executeBindings reads and clears the flags under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setIsLastItem(@Nullable java.lang.Boolean IsLastItem) {
        this.mIsLastItem = IsLastItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setDeliveryStateData(@Nullable com.garlafen.dtdc.riderapp.models.DeliveryStateData DeliveryStateData) {
        this.mDeliveryStateData = DeliveryStateData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs after this point
            // sets a fresh bit and gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals so every view in this pass sees the same values.
        com.garlafen.dtdc.riderapp.models.DominoEventModel dominoEventModel = mDominoEventModel;
        java.lang.Boolean isLastItem = mIsLastItem;
        com.garlafen.dtdc.riderapp.models.DeliveryStateData deliveryStateData = mDeliveryStateData;
        java.lang.String dominoEventModelEventTimeDisplayText = null;
        boolean isLastItemBoolean = false;
        java.lang.String deliveryStateDataDisplayName = null;
        java.lang.String deliveryStateDataUrl = null;
        int viewVISIBLEViewVISIBLE4 = 0;

        // 0x9 is the event model bit 0x1 plus the invalidate bit 0x8; a null model leaves the time
        // text null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (dominoEventModel != null) {
                    // read domino_event_model.eventTimeDisplayText
                    dominoEventModelEventTimeDisplayText = dominoEventModel.getEventTimeDisplayText();
                }
        }
        // 0xa is isLastItem's bit 0x2 plus 0x8. safeUnbox maps null to false, so a null isLastItem
        // counts as not last. For example, true becomes !true = false, giving INVISIBLE, which
        // hides the view but keeps its space; false or null gives VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isLastItem)
                isLastItemBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLastItem);
            if((dirtyFlags & 0xaL) != 0) {
                if(isLastItemBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(isLastItem)
                isLastItemBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(isLastItem);


                // read !androidx.databinding.ViewDataBinding.safeUnbox(isLastItem) ? View.VISIBLE : View.INVISIBLE
                viewVISIBLEViewVISIBLE4 = ((isLastItemBoolean) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // 0xc is the delivery state bit 0x4 plus 0x8; url and name come from the same object, so a
        // null deliveryStateData leaves both null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (deliveryStateData != null) {
                    // read deliveryStateData.Url
                    deliveryStateDataUrl = deliveryStateData.getUrl();
                    // read deliveryStateData.DisplayName
                    deliveryStateDataDisplayName = deliveryStateData.getDisplayName();
                }
        }
        // Writes use the same masks as the reads, so a view is only touched when its source
        // changed or after invalidateAll; the image and name views share one mask because they
        // share one source.
        if ((dirtyFlags & 0xcL) != 0) {

            com.garlafen.dtdc.riderapp.utils.BindingAdapterKt.setImageFromUrl(this.mboundView1, deliveryStateDataUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, deliveryStateDataDisplayName);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView2.setVisibility(viewVISIBLEViewVISIBLE4);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dominoEventModelEventTimeDisplayText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dominoEventModel
        flag 1 (0x2L): isLastItem
        flag 2 (0x4L): deliveryStateData
        flag 3 (0x8L): null
    flag mapping end*/
}
