/*
 * Implements the bar graph binding with dirty flags. Each setter stores its value, sets one bit in
 * mDirtyFlags, fires a property change and requests a rebind. executeBindings later takes and
 * clears the bits under the object's lock and updates only the views those bits touch. The name
 * goes to tvName, the code is wrapped in parentheses for tvCode, and the first three list values
 * become the today, week and month guideline positions. invalidateAll sets a fourth bit that every
 * update mask includes, so a full refresh redraws all bound views.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlafen.dtdc.riderapp.R;

public class BargraphBindingImpl extends BargraphBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array built by mapBindings. Slots 0 to 5 hold the root and the
     * five views the bindings write to, which are not in this map; the constructor clears their
     * tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar_graph, 6);
        sViewsWithIds.put(R.id.line_20, 7);
        sViewsWithIds.put(R.id.line_40, 8);
        sViewsWithIds.put(R.id.line_60, 9);
        sViewsWithIds.put(R.id.line_80, 10);
        sViewsWithIds.put(R.id.tv_0, 11);
        sViewsWithIds.put(R.id.iv_100, 12);
        sViewsWithIds.put(R.id.v_0, 13);
        sViewsWithIds.put(R.id.g_today_start, 14);
        sViewsWithIds.put(R.id.g_today_end, 15);
        sViewsWithIds.put(R.id.g_week_start, 16);
        sViewsWithIds.put(R.id.g_week_end, 17);
        sViewsWithIds.put(R.id.g_month_start, 18);
        sViewsWithIds.put(R.id.g_month_end, 19);
        sViewsWithIds.put(R.id.v_today, 20);
        sViewsWithIds.put(R.id.v_week, 21);
        sViewsWithIds.put(R.id.v_month, 22);
        sViewsWithIds.put(R.id.vertical_line, 23);
        sViewsWithIds.put(R.id.iv_today, 24);
        sViewsWithIds.put(R.id.tv_today, 25);
        sViewsWithIds.put(R.id.iv_week, 26);
        sViewsWithIds.put(R.id.tv_week, 27);
        sViewsWithIds.put(R.id.iv_month, 28);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set so the first pass refreshes everything; invalidateAll in the
     * constructor narrows this to bit 3, which every update mask still includes.
     */
    private long mDirtyFlags = -1L;

    public BargraphBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the size of the bindings array: the root in slot 0 plus indexes 1 to 28 used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private BargraphBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[19]
                , (androidx.constraintlayout.widget.Guideline) bindings[18]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[15]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (androidx.constraintlayout.widget.Guideline) bindings[16]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[26]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[27]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[22]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[21]
                , (androidx.constraintlayout.widget.Guideline) bindings[23]
        );
        this.gMonth.setTag(null);
        this.gToday.setTag(null);
        this.gWeek.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCode.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 3 rather than OR-ing it in; since 0xc, 0xa and 0x9 all contain
     * that bit, the next pass updates the guidelines and both texts.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the invalidate bit, means the views still lag behind the
            // fields.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 5, 2 and 4 select name, code and graph data; an unmatched id returns false and
        // changes nothing. The casts throw ClassCastException on a value of the wrong type.
        if (5 == variableId) {
            setName((java.lang.String) variable);
        } else if (2 == variableId) {
            setCode((java.lang.String) variable);
        } else if (4 == variableId) {
            setGraphData((java.util.List<java.lang.Double>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized (this) {
            // Bit 0 marks the name as stale; the next executeBindings checks it through the 0x9
            // mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setCode(@Nullable java.lang.String Code) {
        this.mCode = Code;
        synchronized (this) {
            // Bit 1 is checked through the 0xa mask, which re-renders only tvCode.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setGraphData(@Nullable java.util.List<java.lang.Double> GraphData) {
        this.mGraphData = GraphData;
        synchronized (this) {
            // Bit 2 is checked through the 0xc mask, which resets all three guidelines.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags together under the lock means a setter running during
            // this pass leaves its bit set for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.String code = mCode;
        java.util.List<java.lang.Double> graphData = mGraphData;
        java.lang.Double graphData0 = null;
        java.lang.Double graphData2 = null;
        double graphDataSafeUnbox2 = 0.0;
        double graphDataSafeUnbox1 = 0.0;
        double graphDataSafeUnbox0 = 0.0;
        java.lang.String stringValueOfCode = null;
        java.lang.Double graphData1 = null;

        // Runs for graph data or a full invalidate. getFromList gives null for a null list or an
        // index past its end, and safeUnbox turns null into 0.0; for example, [0.3, 0.5] gives
        // today 0.3, week 0.5 and month 0.0.
        if ((dirtyFlags & 0xcL) != 0) {

            if (graphData != null) {
                // read graphData[0]
                graphData0 = getFromList(graphData, 0);
                // read graphData[2]
                graphData2 = getFromList(graphData, 2);
                // read graphData[1]
                graphData1 = getFromList(graphData, 1);
            }

            // read safeUnbox(graphData[0])
            graphDataSafeUnbox0 = androidx.databinding.ViewDataBinding.safeUnbox(graphData0);
            // read safeUnbox(graphData[2])
            graphDataSafeUnbox2 = androidx.databinding.ViewDataBinding.safeUnbox(graphData2);
            // read safeUnbox(graphData[1])
            graphDataSafeUnbox1 = androidx.databinding.ViewDataBinding.safeUnbox(graphData1);
        }
        // Runs for code or a full invalidate; string concatenation turns code A1 into (A1) and a
        // null code into the text (null).
        if ((dirtyFlags & 0xaL) != 0) {

            // read ("(" + code) + ")"
            stringValueOfCode = ("(" + code) + ")";
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Index 2 drives gMonth, index 0 drives gToday and index 1 drives gWeek, so the list
            // is ordered today, week, month.
            com.garlafen.dtdc.riderapp.utils.BindingAdapterKt.setGuidelinePercent(this.gMonth, graphDataSafeUnbox2);
            com.garlafen.dtdc.riderapp.utils.BindingAdapterKt.setGuidelinePercent(this.gToday, graphDataSafeUnbox0);
            com.garlafen.dtdc.riderapp.utils.BindingAdapterKt.setGuidelinePercent(this.gWeek, graphDataSafeUnbox1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCode, stringValueOfCode);
        }
        // 0x9 is the name bit or the invalidate bit; the name is set as is, null included.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, name);
        }
    }

    /**
     * The local field count is 0, so no observable fields are tracked and field changes never
     * trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): code
        flag 2 (0x4L): graphData
        flag 3 (0x8L): null
    flag mapping end*/
}
