/*
 * Binds a performance screen to a PerformanceResponse, a name, a code and a list of doubles. It
 * passes these values into one bar-graph child binding and four progress child bindings, and also
 * fills a suggestions container and a weekly-score label. Each setter stores its value, sets a bit
 * in mDirtyFlags under the object lock and requests a rebind. executeBindings later takes a copy
 * of the flags, clears them, recomputes only the branches whose bits are set, and then runs the
 * children's pending bindings. invalidateAll sets 0x200, which passes every mask test in
 * executeBindings, so a full pass also sets the four child titles.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlafen.dtdc.riderapp.R;

public class FragmentPerformanceBindingImpl extends FragmentPerformanceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 9 to 26. One id comes from the
     * in.garlafen.riderapp.ondemand.generic R class rather than this module's.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 27 slots match the count passed to mapBindings. Slots 0 to 3 are filled without an
        // entry in sViewsWithIds: the scroll view, mboundView1, textView3 and llImprovement. The
        // constructor clears their tags.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // Inside the layout held in slot 1, the included bargraph layout goes to slot 4 and the
        // four performance_collective_progress includes go to slots 5 to 8, in that order.
        sIncludes.setIncludes(1, 
            new String[] {"bargraph", "performance_collective_progress", "performance_collective_progress", "performance_collective_progress", "performance_collective_progress"},
            new int[] {4, 5, 6, 7, 8},
            new int[] {com.garlafen.dtdc.riderapp.R.layout.bargraph, com.garlafen.dtdc.riderapp.R.layout.performance_collective_progress, com.garlafen.dtdc.riderapp.R.layout.performance_collective_progress, com.garlafen.dtdc.riderapp.R.layout.performance_collective_progress, com.garlafen.dtdc.riderapp.R.layout.performance_collective_progress});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.cvMinGuarntee, 9);
        sViewsWithIds.put(in.garlafen.riderapp.ondemand.generic.R.id.tvFilterMonth, 10);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.rvWorkHourManager, 11);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.cvMain, 12);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.imageView, 13);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.guideline, 14);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.guideline2, 15);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.guideline3, 16);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.textView, 17);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.time_filter, 18);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.tv_filtertime, 19);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.div_graph, 20);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.div_adt, 21);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.div_driver_score, 22);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.div_no_trips, 23);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.cvScore, 24);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.imageView2, 25);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.textView4, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentPerformanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 27-element array using sIncludes and sViewsWithIds,
        // and the private constructor then reads that array by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentPerformanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, which matches the localFieldId cases 0 to
        // 4 in onFieldChange. The casts must line up with the slot layout above; for example, slot
        // 4 is the bar graph and slot 0 is the root NestedScrollView.
        super(bindingComponent, root, 5
            , (com.garlafen.dtdc.riderapp.databinding.BargraphBinding) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[25]
            , (com.garlafen.dtdc.riderapp.databinding.PerformanceCollectiveProgressBinding) bindings[5]
            , (com.garlafen.dtdc.riderapp.databinding.PerformanceCollectiveProgressBinding) bindings[6]
            , (com.garlafen.dtdc.riderapp.databinding.PerformanceCollectiveProgressBinding) bindings[8]
            , (com.garlafen.dtdc.riderapp.databinding.PerformanceCollectiveProgressBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            );
        // Registers each child as contained in this binding. This happens before invalidateAll,
        // which calls invalidateAll on each child.
        setContainedBinding(this.barProgress);
        setContainedBinding(this.layoutAdt);
        setContainedBinding(this.layoutDriverScore);
        setContainedBinding(this.layoutNoOrders);
        setContainedBinding(this.layoutNoTrips);
        // The views found without ids lose their tags once they have been captured, so the tags no
        // longer sit on the live views.
        this.llImprovement.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.svPerformance.setTag(null);
        this.textView3.setTag(null);
        // Stores this binding on the root view so it can be recovered from that view later.
        setRootTag(root);
        // Schedules the first full bind; until it runs, the child titles and data are unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x200 alone satisfies every mask
                // checked in executeBindings (0x220, 0x280, 0x300, 0x240 and 0x200).
                mDirtyFlags = 0x200L;
        }
        barProgress.invalidateAll();
        layoutAdt.invalidateAll();
        layoutDriverScore.invalidateAll();
        layoutNoTrips.invalidateAll();
        layoutNoOrders.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bit or any of the five children
            // has pending bindings. The checks stop at the first true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (barProgress.hasPendingBindings()) {
            return true;
        }
        if (layoutAdt.hasPendingBindings()) {
            return true;
        }
        if (layoutDriverScore.hasPendingBindings()) {
            return true;
        }
        if (layoutNoTrips.hasPendingBindings()) {
            return true;
        }
        if (layoutNoOrders.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps variable ids 2 to 5 to the typed setters and returns false for any other id. A
        // value of the wrong type fails at the cast with ClassCastException; the List cast cannot
        // check its element type.
        boolean variableSet = true;
        if (3 == variableId) {
            setData((com.garlafen.dtdc.riderapp.models.performanceresponse.PerformanceResponse) variable);
        }
        else if (5 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setCode((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setGraphData((java.util.List<java.lang.Double>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.garlafen.dtdc.riderapp.models.performanceresponse.PerformanceResponse Data) {
        // The field is written before its bit is set, so a rebind that sees bit 0x20 reads the new
        // value. The other setters follow the same pattern: name uses 0x40, code uses 0x80 and
        // graphData uses 0x100.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setCode(@Nullable java.lang.String Code) {
        this.mCode = Code;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setGraphData(@Nullable java.util.List<java.lang.Double> GraphData) {
        this.mGraphData = GraphData;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner to all five children so that their bindings use this
        // binding's owner too.
        super.setLifecycleOwner(lifecycleOwner);
        barProgress.setLifecycleOwner(lifecycleOwner);
        layoutAdt.setLifecycleOwner(lifecycleOwner);
        layoutDriverScore.setLifecycleOwner(lifecycleOwner);
        layoutNoTrips.setLifecycleOwner(lifecycleOwner);
        layoutNoOrders.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 4 are the five children: no-orders, driver score, ADT, no-trips and
        // the bar graph. Each handler marks its bit (0x1 to 0x10) only for fieldId 0 and returns
        // true, which asks for a rebind; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutNoOrders((com.garlafen.dtdc.riderapp.databinding.PerformanceCollectiveProgressBinding) object, fieldId);
            case 1 :
                return onChangeLayoutDriverScore((com.garlafen.dtdc.riderapp.databinding.PerformanceCollectiveProgressBinding) object, fieldId);
            case 2 :
                return onChangeLayoutAdt((com.garlafen.dtdc.riderapp.databinding.PerformanceCollectiveProgressBinding) object, fieldId);
            case 3 :
                return onChangeLayoutNoTrips((com.garlafen.dtdc.riderapp.databinding.PerformanceCollectiveProgressBinding) object, fieldId);
            case 4 :
                return onChangeBarProgress((com.garlafen.dtdc.riderapp.databinding.BargraphBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutNoOrders(com.garlafen.dtdc.riderapp.databinding.PerformanceCollectiveProgressBinding LayoutNoOrders, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDriverScore(com.garlafen.dtdc.riderapp.databinding.PerformanceCollectiveProgressBinding LayoutDriverScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAdt(com.garlafen.dtdc.riderapp.databinding.PerformanceCollectiveProgressBinding LayoutAdt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutNoTrips(com.garlafen.dtdc.riderapp.databinding.PerformanceCollectiveProgressBinding LayoutNoTrips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBarProgress(com.garlafen.dtdc.riderapp.databinding.BargraphBinding BarProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock. A setter called during this
        // pass therefore sets a bit for the next pass instead of having that bit wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read into locals once, so the whole pass works from one set of values
        // even if a setter runs partway through.
        com.garlafen.dtdc.riderapp.models.performanceresponse.PerformanceResponse data = mData;
        java.lang.String name = mName;
        java.lang.String code = mCode;
        java.util.List<java.lang.Double> graphData = mGraphData;
        java.lang.Double dataWeek_average_score = null;
        java.util.List<java.lang.String> dataSuggestions = null;
        boolean dataIsNull = false;
        java.lang.String javaLangStringLastWeekS = null;
        com.garlafen.dtdc.riderapp.models.performanceresponse.ScoreModel dataAdtInMins = null;
        com.garlafen.dtdc.riderapp.models.performanceresponse.ScoreModel dataAverageScore = null;
        com.garlafen.dtdc.riderapp.models.performanceresponse.ScoreModel dataOrderCount = null;
        com.garlafen.dtdc.riderapp.models.performanceresponse.ScoreModel dataTripCount = null;

        // 0x220 means that setData ran (0x20) or that a full invalidate happened (0x200).
        if (((dirtyFlags & 0x220L) != 0)) {



                // When data is null, both dataSuggestions and dataWeek_average_score stay null.
                if (data != null) {
                    // read Data.suggestions
                    dataSuggestions = data.getSuggestions();
                    // read Data.week_average_score
                    dataWeek_average_score = data.getWeek_average_score();
                }


                // read Data == null
                dataIsNull = (((data) == (null))) ? (true) : (false);
            // The bits 0x400 to 0x20000 are added only to the local copy to record which way the
            // null test went; the reads below test dataIsNull directly.
            if((dirtyFlags & 0x220L) != 0) {
                if(dataIsNull) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }


                // read @string/last_week_s_score + Data.week_average_score
                javaLangStringLastWeekS = textView3.getResources().getString(R.string.last_week_s_score) + dataWeek_average_score;
        }

        // 0x280 is the code bit (0x80) or a full invalidate; the code is only forwarded to the bar
        // graph child.
        if ((dirtyFlags & 0x280L) != 0) {

                barProgress.setCode(code);
        }
        // 0x300 is the graphData bit (0x100) or a full invalidate.
        if ((dirtyFlags & 0x300L) != 0) {

                barProgress.setGraphData(graphData);
        }
        // 0x240 is the name bit (0x40) or a full invalidate.
        if ((dirtyFlags & 0x240L) != 0) {

                barProgress.setName(name);
        }

        if ((dirtyFlags & 0x220L) != 0) {

                // Each of the four ScoreModel reads is guarded, so null data sends null to every
                // progress child instead of throwing.
                if(!dataIsNull) {

                        // read Data.order_count
                        dataOrderCount = data.getOrder_count();
                }
                if(!dataIsNull) {

                        // read Data.average_score
                        dataAverageScore = data.getAverage_score();
                }
                if(!dataIsNull) {

                        // read Data.trip_count
                        dataTripCount = data.getTrip_count();
                }
                if(!dataIsNull) {

                        // read Data.adt_in_mins
                        dataAdtInMins = data.getAdt_in_mins();
                }
            // The ADT, driver-score, no-orders and no-trips children receive adt_in_mins,
            // average_score, order_count and trip_count respectively.
            this.layoutAdt.setData(dataAdtInMins);
            this.layoutDriverScore.setData(dataAverageScore);
            this.layoutNoOrders.setData(dataOrderCount);
            this.layoutNoTrips.setData(dataTripCount);
            // The suggestions list goes to createList with llImprovement; it is null when data is
            // null.
            com.garlafen.dtdc.riderapp.utils.BindingAdapterKt.createList(this.llImprovement, dataSuggestions);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, javaLangStringLastWeekS);
        }
        // No setter sets 0x200, so the four titles are assigned only on a pass that follows
        // invalidateAll, including the one run from the constructor.
        if ((dirtyFlags & 0x200L) != 0) {


            this.layoutAdt.setTitle(getRoot().getResources().getString(R.string.adt_in_mins));
            this.layoutDriverScore.setTitle(getRoot().getResources().getString(R.string.driver_score));
            this.layoutNoOrders.setTitle(getRoot().getResources().getString(R.string.order_count));
            this.layoutNoTrips.setTitle(getRoot().getResources().getString(R.string.trip_count));
        }
        // The children run after all values have been pushed into them, so they render the new
        // data in this same pass.
        executeBindingsOn(barProgress);
        executeBindingsOn(layoutAdt);
        executeBindingsOn(layoutDriverScore);
        executeBindingsOn(layoutNoTrips);
        executeBindingsOn(layoutNoOrders);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
