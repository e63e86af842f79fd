/*
 * Data-binding class for the score layout: a month filter, a weekly list and four heading text
 * views, plus a list of heading strings. setHeadingList stores the list and requests a rebind, and
 * executeBindings then copies the list's first four entries into the headings in order. The public
 * constructor maps the tree into seven slots using viewsWithIds, and the private constructor casts
 * slots 1 to 6.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlafen.dtdc.riderapp.R;

/** Binding of fragment_score: the month filter, the week headings and the weekly payout rows. */
public class FragmentScoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvFilterMonth;
    @NonNull
    public final RecyclerView rvWeeklyScoreItems;
    @NonNull
    public final TextView tvHeading1;
    @NonNull
    public final TextView tvHeading2;
    @NonNull
    public final TextView tvHeading3;
    @NonNull
    public final TextView tvHeading4;

    @Nullable
    protected java.util.List<String> mHeadingList;

    public FragmentScoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: slot 0 for the root plus the six ids in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewsWithIds()));
    }

    private FragmentScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        tvFilterMonth = (TextView) bindings[1];
        rvWeeklyScoreItems = (RecyclerView) bindings[2];
        tvHeading1 = (TextView) bindings[3];
        tvHeading2 = (TextView) bindings[4];
        tvHeading3 = (TextView) bindings[5];
        tvHeading4 = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    private static android.util.SparseIntArray viewsWithIds() {
        android.util.SparseIntArray ids = new android.util.SparseIntArray();
        ids.put(R.id.tvFilterMonth, 1);
        ids.put(R.id.rvWeeklyScoreItems, 2);
        ids.put(R.id.tvHeading1, 3);
        ids.put(R.id.tvHeading2, 4);
        ids.put(R.id.tvHeading3, 5);
        ids.put(R.id.tvHeading4, 6);
        return ids;
    }

    @NonNull
    public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_score, root, attachToRoot);
    }

    public void setHeadingList(@Nullable java.util.List<String> headingList) {
        // The list is kept by reference, so later changes to it appear on screen only after
        // another rebind.
        mHeadingList = headingList;
        requestRebind();
    }

    @Nullable
    public java.util.List<String> getHeadingList() {
        return mHeadingList;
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
        // Headings are filled by index: list entry i goes to tvHeading(i+1). A null list, or one
        // shorter than four entries, blanks the remaining headings. For example, ["W1", "W2"] sets
        // headings 1 and 2 and clears 3 and 4, and any entries past the fourth are ignored.
        TextView[] headings = {tvHeading1, tvHeading2, tvHeading3, tvHeading4};
        for (int i = 0; i < headings.length; i++) {
            headings[i].setText(mHeadingList != null && i < mHeadingList.size() ? mHeadingList.get(i) : "");
        }
    }
}
