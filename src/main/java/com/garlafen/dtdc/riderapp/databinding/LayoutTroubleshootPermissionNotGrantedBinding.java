/*
 * Data-binding class for a message panel with a button, driven by two variables. setMessage and
 * setShow store their values and request a rebind. executeBindings then writes the message into
 * tvMessage and makes the root visible only when show is true. The public constructor maps the
 * tree into three slots using viewsWithIds, and the private constructor reads the message view
 * from slot 1 and the button from slot 2.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlafen.dtdc.riderapp.R;

/** Binding of layout_troubleshoot_permission_not_granted: a permission-missing message and a button to fix it, shown while `show` is true. */
public class LayoutTroubleshootPermissionNotGrantedBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final Button btnFixPermission;

    @Nullable
    private String mMessage;
    @Nullable
    private Boolean mShow;

    public LayoutTroubleshootPermissionNotGrantedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds()));
    }

    private LayoutTroubleshootPermissionNotGrantedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        tvMessage = (TextView) bindings[1];
        // No binding step touches the button; its behaviour is left to whoever holds this binding.
        btnFixPermission = (Button) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    private static android.util.SparseIntArray viewsWithIds() {
        android.util.SparseIntArray ids = new android.util.SparseIntArray();
        ids.put(R.id.tvMessage, 1);
        ids.put(R.id.btnFixPermission, 2);
        return ids;
    }

    public void setMessage(@Nullable String message) {
        mMessage = message;
        requestRebind();
    }

    public void setShow(@Nullable Boolean show) {
        mShow = show;
        requestRebind();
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
        tvMessage.setText(mMessage);
        // safeUnbox maps a null show to false, so the whole panel, button included, stays GONE
        // until setShow(true) is called. A null message leaves the text empty.
        getRoot().setVisibility(safeUnbox(mShow) ? View.VISIBLE : View.GONE);
    }
}
