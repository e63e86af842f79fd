/*
 * Implements the heading-list binding for score_recycler_item_view. The constructor resolves the
 * layout's views into a 22-slot array, hands them to the base class and requests a full bind.
 * setHeadingList stores the list, sets bit 0x1 and schedules a rebind, while invalidateAll sets
 * bit 0x2. executeBindings later takes and clears those bits under the object lock; when either
 * bit is set, it copies list entries 0 to 3 into the four heading TextViews and passes the list,
 * with the header container, to headerVisibility.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlafen.dtdc.riderapp.R;

import java.util.List;

public class ScoreRecyclerItemViewBindingImpl extends ScoreRecyclerItemViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 to 5 are absent here, so
        // mapBindings fills them from views marked by tag rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_week_number, 6);
        sViewsWithIds.put(R.id.tv_week_data_entry_1, 7);
        sViewsWithIds.put(R.id.iv_week_data_entry_1, 8);
        sViewsWithIds.put(R.id.tv_week_data_entry_2, 9);
        sViewsWithIds.put(R.id.iv_week_data_entry_2, 10);
        sViewsWithIds.put(R.id.tv_week_data_entry_3, 11);
        sViewsWithIds.put(R.id.iv_week_data_entry_3, 12);
        sViewsWithIds.put(R.id.tv_week_total_payout, 13);
        sViewsWithIds.put(R.id.iv_weekly_data_drop, 14);
        sViewsWithIds.put(R.id.ll_week_breakdown, 15);
        sViewsWithIds.put(R.id.tv_week_breakdown_display_name_1, 16);
        sViewsWithIds.put(R.id.tv_week_breakdown_payout_val_1, 17);
        sViewsWithIds.put(R.id.tv_week_breakdown_divider, 18);
        sViewsWithIds.put(R.id.tv_week_breakdown_display_name_2, 19);
        sViewsWithIds.put(R.id.tv_week_breakdown_payout_val_2, 20);
        sViewsWithIds.put(R.id.ll_daily_data, 21);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ScoreRecyclerItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count, one more than the highest index, 21, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ScoreRecyclerItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since no Observable objects are watched. The casts follow the base
        // constructor's parameter order, not slot order: for example the first heading TextView
        // comes from slot 2 and the week number TextView from slot 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view, so the tag is
        // free for other use once binding is set up.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvFirstHeading.setTag(null);
        this.tvFourthHeading.setTag(null);
        this.tvSecondHeading.setTag(null);
        this.tvThirdHeading.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings so the headings are applied even if setHeadingList
        // is never called, in which case they get null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x2 alone means rebind everything, and
                // executeBindings tests 0x3, so a pending 0x1 is still covered.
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
        // 19 is the variable id this class answers to for the heading list, the same id
        // setHeadingList notifies with; any other id returns false and changes nothing.
        if (19 == variableId) {
            // Unchecked cast: a non-List object fails here with ClassCastException, while a list
            // holding non-strings fails only later, when executeBindings reads an entry as a
            // String.
            setHeadingList((List<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeadingList(@Nullable List<java.lang.String> HeadingList) {
        this.mHeadingList = HeadingList;
        synchronized(this) {
            // Sets the data bit under the same lock executeBindings uses, so a change made while
            // bindings run is kept for the next pass instead of being cleared.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        // requestRebind posts executeBindings for a later frame instead of running it now, so
        // several setter calls in a row lead to one view update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset the flags together; bits a setter sets after this point trigger
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvFirstHeadingJavaLangStringHeadingListTagPos0JavaUtilListJavaLangStringCastHeadingListTagPos0AndroidViewViewNullJavaLangStringHeadingListTagPos0JavaUtilListJavaLangString = null;
        java.lang.String tvFourthHeadingJavaLangStringHeadingListTagPos3JavaUtilListJavaLangStringCastHeadingListTagPos3AndroidViewViewNullJavaLangStringHeadingListTagPos3JavaUtilListJavaLangString = null;
        java.lang.String tvSecondHeadingJavaLangStringHeadingListTagPos1JavaUtilListJavaLangStringCastHeadingListTagPos1AndroidViewViewNullJavaLangStringHeadingListTagPos1JavaUtilListJavaLangString = null;
        java.lang.String tvThirdHeadingJavaLangStringHeadingListTagPos2JavaUtilListJavaLangStringCastHeadingListTagPos2AndroidViewViewNullJavaLangStringHeadingListTagPos2JavaUtilListJavaLangString = null;

        java.util.List<java.lang.String> headingList = mHeadingList;

        // 0x3 covers both a new list (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null list the four heading locals stay null. Otherwise getFromList
                // returns null for an index outside the list, so a two-item list fills the first
                // and second headings and leaves the third and fourth blank.
                if (headingList != null) {
                    tvFourthHeadingJavaLangStringHeadingListTagPos3JavaUtilListJavaLangStringCastHeadingListTagPos3AndroidViewViewNullJavaLangStringHeadingListTagPos3JavaUtilListJavaLangString = getFromList(headingList, 3);
                    tvSecondHeadingJavaLangStringHeadingListTagPos1JavaUtilListJavaLangStringCastHeadingListTagPos1AndroidViewViewNullJavaLangStringHeadingListTagPos1JavaUtilListJavaLangString = getFromList(headingList, 1);
                    tvThirdHeadingJavaLangStringHeadingListTagPos2JavaUtilListJavaLangStringCastHeadingListTagPos2AndroidViewViewNullJavaLangStringHeadingListTagPos2JavaUtilListJavaLangString = getFromList(headingList, 2);
                    tvFirstHeadingJavaLangStringHeadingListTagPos0JavaUtilListJavaLangStringCastHeadingListTagPos0AndroidViewViewNullJavaLangStringHeadingListTagPos0JavaUtilListJavaLangString = getFromList(headingList, 0);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // headerVisibility receives the header container and the list even when the list is
            // null, so it has to handle null itself.
            com.garlafen.dtdc.riderapp.utils.ViewBindingHelperKt.headerVisibility(this.mboundView1, headingList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstHeading, tvFirstHeadingJavaLangStringHeadingListTagPos0JavaUtilListJavaLangStringCastHeadingListTagPos0AndroidViewViewNullJavaLangStringHeadingListTagPos0JavaUtilListJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFourthHeading, tvFourthHeadingJavaLangStringHeadingListTagPos3JavaUtilListJavaLangStringCastHeadingListTagPos3AndroidViewViewNullJavaLangStringHeadingListTagPos3JavaUtilListJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondHeading, tvSecondHeadingJavaLangStringHeadingListTagPos1JavaUtilListJavaLangStringCastHeadingListTagPos1AndroidViewViewNullJavaLangStringHeadingListTagPos1JavaUtilListJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThirdHeading, tvThirdHeadingJavaLangStringHeadingListTagPos2JavaUtilListJavaLangStringCastHeadingListTagPos2AndroidViewViewNullJavaLangStringHeadingListTagPos2JavaUtilListJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headingList
        flag 1 (0x2L): null
    flag mapping end*/
}
