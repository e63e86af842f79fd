/*
 * Concrete binding for the fragment_sms_link_payment layout. The public constructor maps the
 * inflated view tree into eight slots, and the private one casts each slot to the view type the
 * base class expects. The layout has no variables or observed fields, so setVariable accepts any
 * id and onFieldChange never reports a change. mDirtyFlags is the only state. invalidateAll sets
 * it and requests a rebind, and executeBindings just clears it, so hasPendingBindings is true from
 * an invalidation until the next binding pass.
 */
package com.garlafen.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garlafen.payment.R;

public class FragmentSmsLinkPaymentBindingImpl extends FragmentSmsLinkPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each view id maps to a slot in the bindings array, and these numbers must match the
        // casts below. For example, button_primary goes to slot 6, which is passed first as
        // buttonPrimary.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.centerImage, 2);
        sViewsWithIds.put(R.id.loader, 3);
        sViewsWithIds.put(R.id.centerGuide, 4);
        sViewsWithIds.put(R.id.button_secondary, 5);
        sViewsWithIds.put(R.id.button_primary, 6);
        sViewsWithIds.put(R.id.timeText, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentSmsLinkPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 plus the seven id'd views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentSmsLinkPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[6]
                , (Button) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (ImageView) bindings[2]
                , (android.widget.ProgressBar) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
        );
        // Slot 0 holds the root ConstraintLayout, which takes no id in the map above.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first binding pass gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning true accepts every variable id, since the layout declares none to reject.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
