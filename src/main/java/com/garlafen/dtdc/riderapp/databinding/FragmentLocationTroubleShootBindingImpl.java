/*
 * Drives the location troubleshooting views from six bindable values, using a long as a set of
 * dirty bits. Each setter stores its value, sets one bit under the object lock, notifies listeners
 * and requests a rebind. executeBindings then takes and clears the bits, recomputes only the
 * derived strings and booleans whose inputs changed, and pushes them into the views and the two
 * included bindings. invalidateAll sets a bit that every block checks, and the constructor calls
 * it so that the first pass binds everything.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.utils.BindingAdapterKt;
import com.garlafen.payment.ext.BindingAdaptersKt;

public class FragmentLocationTroubleShootBindingImpl extends FragmentLocationTroubleShootBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The twelve slots cover every tracked view. The included permission layouts sit inside
        // the view at slot 1 (permissionInfo) and fill slots 7 and 8. mapView, troubleshoot_info
        // and tv_troubleshoot_info have ids but no expressions, and are found by id into slots 9
        // to 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"layout_troubleshoot_permission_not_granted", "layout_troubleshoot_permission_granted"},
            new int[] {7, 8},
            new int[] {com.garlafen.dtdc.riderapp.R.layout.layout_troubleshoot_permission_not_granted,
                com.garlafen.dtdc.riderapp.R.layout.layout_troubleshoot_permission_granted});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.mapView, 9);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.troubleshoot_info, 10);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.tv_troubleshoot_info, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root once and fills a 12-entry array, which the private constructor
     * unpacks by slot: 0 root, 1 permissionInfo, 2 tvLatLng, 3 tvLocationAccuracy, 4
     * tvTimeAtLocationFetched, 5 tvLocationOutdated, 6 btnRefresh, 7 and 8 the includes. The 2
     * passed to super is one local field per include.
     */
    public FragmentLocationTroubleShootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLocationTroubleShootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (com.garlafen.dtdc.riderapp.databinding.LayoutTroubleshootPermissionNotGrantedBinding) bindings[7]
            , (com.garlafen.dtdc.riderapp.databinding.LayoutTroubleshootPermissionGrantedBinding) bindings[8]
            , (com.google.android.gms.maps.MapView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        this.btnRefresh.setTag(null);
        // Marks the includes as children of this binding; their pending bindings are then run from
        // this binding's executeBindings.
        setContainedBinding(this.locationPermissionInfoDenied);
        setContainedBinding(this.locationPermissionInfoGranted);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.permissionInfo.setTag(null);
        this.tvLatLng.setTag(null);
        this.tvLocationAccuracy.setTag(null);
        this.tvLocationOutdated.setTag(null);
        this.tvTimeAtLocationFetched.setTag(null);
        // The root is tagged with this binding first, and then invalidateAll marks everything
        // dirty, so the first pass sets all text, visibility and include values.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, not OR: any bits already set, including the all-ones
                // initial value, are replaced by 0x100. Every mask in executeBindings includes
                // 0x100, so the next pass recomputes everything.
                mDirtyFlags = 0x100L;
        }
        locationPermissionInfoDenied.invalidateAll();
        locationPermissionInfoGranted.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding or either include still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (locationPermissionInfoDenied.hasPendingBindings()) {
            return true;
        }
        if (locationPermissionInfoGranted.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps each variable id to its typed setter; each id matches the one that setter passes to
        // notifyPropertyChanged. An unknown id returns false and changes nothing, and a value of
        // the wrong type fails at the cast.
        boolean variableSet = true;
        if (30 == variableId) {
            setLocationOutdated((Boolean) variable);
        }
        else if (1 == variableId) {
            setAccuracy((String) variable);
        }
        else if (28 == variableId) {
            setLat((String) variable);
        }
        else if (31 == variableId) {
            setLocationPermissionGranted((Boolean) variable);
        }
        else if (29 == variableId) {
            setLng((String) variable);
        }
        else if (60 == variableId) {
            setTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocationOutdated(@Nullable Boolean LocationOutdated) {
        // The field is written before the bit is set, so a pass that sees the bit reads the new
        // value. Bits by variable: 0x4 locationOutdated, 0x8 accuracy, 0x10 lat, 0x20
        // locationPermissionGranted, 0x40 lng, 0x80 time.
        this.mLocationOutdated = LocationOutdated;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setAccuracy(@Nullable String Accuracy) {
        this.mAccuracy = Accuracy;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLat(@Nullable String Lat) {
        this.mLat = Lat;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setLocationPermissionGranted(@Nullable Boolean LocationPermissionGranted) {
        this.mLocationPermissionGranted = LocationPermissionGranted;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setLng(@Nullable String Lng) {
        this.mLng = Lng;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        locationPermissionInfoDenied.setLifecycleOwner(lifecycleOwner);
        locationPermissionInfoGranted.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the granted include and field 1 the denied include. Only fieldId 0 sets
        // a bit (0x1 or 0x2); any other id returns false. No block in executeBindings tests these
        // two bits: they only cause a pass, at whose end the includes run.
        switch (localFieldId) {
            case 0 :
                return onChangeLocationPermissionInfoGranted((com.garlafen.dtdc.riderapp.databinding.LayoutTroubleshootPermissionGrantedBinding) object, fieldId);
            case 1 :
                return onChangeLocationPermissionInfoDenied((com.garlafen.dtdc.riderapp.databinding.LayoutTroubleshootPermissionNotGrantedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocationPermissionInfoGranted(com.garlafen.dtdc.riderapp.databinding.LayoutTroubleshootPermissionGrantedBinding LocationPermissionInfoGranted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocationPermissionInfoDenied(com.garlafen.dtdc.riderapp.databinding.LayoutTroubleshootPermissionNotGrantedBinding LocationPermissionInfoDenied, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter called while the views are
            // updating sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every block in this pass sees the same value.
        java.lang.Boolean locationOutdated = mLocationOutdated;
        java.lang.String accuracy = mAccuracy;
        java.lang.String lat = mLat;
        java.lang.Boolean locationPermissionGranted = mLocationPermissionGranted;
        java.lang.String lng = mLng;
        java.lang.String time = mTime;

        java.lang.String javaLangStringAccuracyAccuracy = null;
        boolean accuracyNull = false;
        java.lang.String javaLangStringLatLatLngLng = null;
        boolean latNull = false;
        boolean latNullLngNull = false;
        boolean locationPermissionGrantedNot = false;
        java.lang.String javaLangStringLocationTimeTime = null;
        boolean timeNull = false;

        // Mask 0x108 means accuracy changed or a full invalidate. The text is built even for null:
        // null gives "Accuracy: null" with accuracyNull false, while "4.5" gives "Accuracy: 4.5"
        // with true.
        if ((dirtyFlags & 0x108L) != 0) {

                // read ("Accuracy: " + Accuracy)
                javaLangStringAccuracyAccuracy = ("Accuracy: ") + (accuracy);

                // read Accuracy != null
                accuracyNull = accuracy != null;
        }
        // Mask 0x150 covers lat, lng and a full invalidate, so a change to lng alone also
        // recomputes latNull. Bits 0x400 and 0x200 are set only in the local copy, to record which
        // branch lat took for the check further down.
        if ((dirtyFlags & 0x150L) != 0) {

                // read Lat != null
                latNull = lat != null;
            if(latNull) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }

                // read ((((("Lat:" + Lat)) + (", Lng:"))) + (Lng))
                javaLangStringLatLatLngLng = (((("Lat:") + (lat)) + (", Lng:")) + (lng));
        }
        // safeUnbox turns null into false, so a null permission value yields true here and sets
        // show on the denied include.
        if ((dirtyFlags & 0x120L) != 0) {

                // read !LocationPermissionGranted
                locationPermissionGrantedNot = !androidx.databinding.ViewDataBinding.safeUnbox(locationPermissionGranted);
        }
        if ((dirtyFlags & 0x180L) != 0) {

                // read Time != null
                timeNull = time != null;

                // read ("Location time: " + Time)
                javaLangStringLocationTimeTime = ("Location time: ") + (time);
        }
        if ((dirtyFlags & 0x150L) != 0) {

                // read Lat != null && Lng != null
                latNullLngNull = ((latNull) ? (((dirtyFlags & 0x400L) != 0) && (lng != null)) : (false));
        }

        if ((dirtyFlags & 0x104L) != 0) {
            // The Boolean reaches the payment package's setVisibility without unboxing, so null is
            // passed on as null; the button and the outdated label share the value.
            BindingAdaptersKt.setVisibility(this.btnRefresh, locationOutdated);
            BindingAdaptersKt.setVisibility(this.tvLocationOutdated, locationOutdated);
        }
        // These values depend on no variable, so they are written only on a full invalidate, with
        // the strings read from resources.
        if ((dirtyFlags & 0x100L) != 0) {
            this.locationPermissionInfoDenied.setMessage(getRoot().getResources().getString(R.string.info_location_permission_not_granted));
            this.locationPermissionInfoGranted.setMessage(getRoot().getResources().getString(R.string.info_location_permission_granted));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationOutdated, tvLocationOutdated.getResources().getString(R.string.location_is_outdated));
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // The includes get opposite values: the denied include gets the unboxed negation, and
            // the granted include gets the raw Boolean, which can be null.
            this.locationPermissionInfoDenied.setShow(locationPermissionGrantedNot);
            this.locationPermissionInfoGranted.setShow(locationPermissionGranted);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLatLng, javaLangStringLatLatLngLng);
            BindingAdapterKt.setVisibility(this.tvLatLng, latNullLngNull);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationAccuracy, javaLangStringAccuracyAccuracy);
            BindingAdapterKt.setVisibility(this.tvLocationAccuracy, accuracyNull);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeAtLocationFetched, javaLangStringLocationTimeTime);
            BindingAdapterKt.setVisibility(this.tvTimeAtLocationFetched, timeNull);
        }
        // Runs the includes' pending bindings after their message and show were set above, so they
        // reflect this pass.
        executeBindingsOn(locationPermissionInfoDenied);
        executeBindingsOn(locationPermissionInfoGranted);
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
