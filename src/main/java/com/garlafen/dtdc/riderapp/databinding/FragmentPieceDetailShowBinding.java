/*
 * Data-binding class for the piece-detail list layout, exposing only its RecyclerView. inflate
 * goes through DataBindingUtil, which builds the tree and constructs this class. The public
 * constructor maps the tree into a two-slot array, with the root in slot 0 and the list in slot 1,
 * and the private constructor reads slot 1. With no variables, setVariable rejects every id and
 * executeBindings does nothing.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlafen.dtdc.riderapp.R;

/** Binding of fragment_piece_detail_show: the list of an order's pieces. */
public class FragmentPieceDetailShowBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvPieceDetails;

    public FragmentPieceDetailShowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewsWithIds()));
    }

    private FragmentPieceDetailShowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 1 must match the value given to R.id.rvPieceDetails in viewsWithIds; changing one
        // without the other casts the wrong entry.
        rvPieceDetails = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    private static android.util.SparseIntArray viewsWithIds() {
        android.util.SparseIntArray ids = new android.util.SparseIntArray();
        ids.put(R.id.rvPieceDetails, 1);
        return ids;
    }

    @NonNull
    public static FragmentPieceDetailShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_piece_detail_show, root, attachToRoot);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the data-binding runtime that no variable id belongs to this
        // layout.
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
