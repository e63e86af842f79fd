/*
 * Implements the activity-timeline binding: it maps the layout's views into slots, keeps the view
 * model, and on each binding pass copies the model's display date, distance and time into three
 * text views. The left and right date arrows get click listeners that call the model's
 * decrementDate and incrementDate. Two dirty bits coordinate the work: bit 0 marks a new view
 * model and refreshes only the text, while bit 1 marks a full invalidation and also attaches the
 * listeners. setViewModel and invalidateAll set bits under the object's lock, and executeBindings
 * takes and clears them before reading the model.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlafen.dtdc.riderapp.R;

public class FragmentActivityTimelineBindingImpl extends FragmentActivityTimelineBinding implements com.garlafen.dtdc.riderapp.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no binding expression to slots 6 through 15 of the bindings
        // array; slots 0 through 5 hold the root and the views that carry expressions or
        // listeners, as the constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardDistanceTime, 6);
        sViewsWithIds.put(R.id.distanceIcon, 7);
        sViewsWithIds.put(R.id.totalDistanceLabel, 8);
        sViewsWithIds.put(R.id.boundaryView, 9);
        sViewsWithIds.put(R.id.timeIcon, 10);
        sViewsWithIds.put(R.id.totalTimeLabel, 11);
        sViewsWithIds.put(R.id.date_layout, 12);
        sViewsWithIds.put(R.id.boundaryView2, 13);
        sViewsWithIds.put(R.id.activity_list_recycler_view, 14);
        sViewsWithIds.put(R.id.tvNoData, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public FragmentActivityTimelineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 16 slots, indexes 0 to 15, matching the highest slot used, 15 for
        // tvNoData.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentActivityTimelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tags on the views that take part in binding, and on the root below; the root
        // is then tagged through setRootTag.
        this.ivLeftDate.setTag(null);
        this.ivRightDate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.totalDistanceValue.setTag(null);
        this.totalTimeValue.setTag(null);
        this.tvDate.setTag(null);
        // setRootTag ties this binding to the root view so the binding can be found again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.garlafen.dtdc.riderapp.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.garlafen.dtdc.riderapp.generated.callback.OnClickListener(this, 2);
        // Sets bit 1, so the first binding pass both attaches the click listeners and sets the
        // three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs and sets only bit 1; because the text step tests the
                // mask 0x3, this still refreshes the text as well as the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, meaning either the view model changed or a full rebind
            // is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 is the id of the viewModel variable
        if (66 == variableId) {
            setViewModel((com.garlafen.dtdc.riderapp.root.viewmodel.ActivityTimelineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garlafen.dtdc.riderapp.root.viewmodel.ActivityTimelineViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 alone refreshes the text but not the listeners: for example, a dirty value of
            // 0x1 gives 0x1 & 0x3 = 0x1, so the text is set, and 0x1 & 0x2 = 0, so the listener
            // step is skipped.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding, then schedules the pass that applies the
        // new model.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change made while this pass runs
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDisplayTime = null;
        java.lang.String viewModelDisplayDistance = null;
        java.lang.String viewModelDisplayDate = null;
        // The field is read once into a local, so the whole pass uses one model even if
        // setViewModel runs on another thread.
        com.garlafen.dtdc.riderapp.root.viewmodel.ActivityTimelineViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the three strings stay null, and the text views below are set
                // with null, which clears them.
                if (viewModel != null) {
                    // read viewModel.displayTime
                    viewModelDisplayTime = viewModel.getDisplayTime();
                    // read viewModel.displayDistance
                    viewModelDisplayDistance = viewModel.getDisplayDistance();
                    // read viewModel.displayDate
                    viewModelDisplayDate = viewModel.getDisplayDate();
                }
        }
        // Listeners are attached only on a full invalidation; they do not need resetting when the
        // model changes, because the click handler reads the current model at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivLeftDate.setOnClickListener(mCallback1);
            this.ivRightDate.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The three text views are updated together on any set bit, so a model change always
            // refreshes the date, distance and time at once.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalDistanceValue, viewModelDisplayDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalTimeValue, viewModelDisplayTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelDisplayDate);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.garlafen.dtdc.riderapp.root.viewmodel.ActivityTimelineViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source 1 (left arrow) moves the date back and source 2 (right arrow) moves it forward;
        // when no model is set, the click is ignored rather than throwing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.decrementDate()
                    viewModel.decrementDate();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull_1 = false;


                // viewModel != null
                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {

                    // viewModel.incrementDate()
                    viewModel.incrementDate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
