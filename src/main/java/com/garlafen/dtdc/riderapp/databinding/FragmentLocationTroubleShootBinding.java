/*
 * Exposes the views of the location troubleshooting layout and six bindable values (accuracy,
 * latitude, longitude, an outdated flag, a permission flag and a time) to callers, but leaves it
 * to a subclass to decide how those values reach the views. The getters read the protected fields
 * directly. The setters are abstract, so FragmentLocationTroubleShootBindingImpl can store the
 * value and also schedule a rebind. The static inflate overloads go through
 * ViewDataBinding.inflateInternal with the fragment_location_trouble_shoot layout, and the bind
 * overloads attach to a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.garlafen.dtdc.riderapp.R;

public abstract class FragmentLocationTroubleShootBinding extends ViewDataBinding {
  /**
   * View references are assigned once in the constructor from the views the subclass resolves, so
   * they stay fixed for the life of the binding.
   */
  @NonNull
  public final Button btnRefresh;

  /**
   * This holds the binding of an included layout rather than a plain view; the subclass sets its
   * message and show values and runs its pending bindings during its own pass.
   */
  @NonNull
  public final LayoutTroubleshootPermissionNotGrantedBinding locationPermissionInfoDenied;

  @NonNull
  public final LayoutTroubleshootPermissionGrantedBinding locationPermissionInfoGranted;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final LinearLayout permissionInfo;

  @NonNull
  public final CardView troubleshootInfo;

  @NonNull
  public final TextView tvLatLng;

  @NonNull
  public final TextView tvLocationAccuracy;

  @NonNull
  public final TextView tvLocationOutdated;

  @NonNull
  public final TextView tvTimeAtLocationFetched;

  @NonNull
  public final TextView tvTroubleshootInfo;

  /**
   * Bindable fields start null and hold whatever the matching setter last stored. The getters
   * return them without touching the views, so a getter reflects a new value even before the
   * rebind has run.
   */
  @Bindable
  protected String mAccuracy;

  @Bindable
  protected String mLat;

  @Bindable
  protected String mLng;

  @Bindable
  protected Boolean mLocationOutdated;

  @Bindable
  protected Boolean mLocationPermissionGranted;

  @Bindable
  protected String mTime;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the subclass passes
   * 2, one for each included binding.
   */
  protected FragmentLocationTroubleShootBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRefresh,
      LayoutTroubleshootPermissionNotGrantedBinding locationPermissionInfoDenied,
      LayoutTroubleshootPermissionGrantedBinding locationPermissionInfoGranted, MapView mapView,
      LinearLayout permissionInfo, CardView troubleshootInfo, TextView tvLatLng,
      TextView tvLocationAccuracy, TextView tvLocationOutdated, TextView tvTimeAtLocationFetched,
      TextView tvTroubleshootInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
    this.locationPermissionInfoDenied = locationPermissionInfoDenied;
    this.locationPermissionInfoGranted = locationPermissionInfoGranted;
    this.mapView = mapView;
    this.permissionInfo = permissionInfo;
    this.troubleshootInfo = troubleshootInfo;
    this.tvLatLng = tvLatLng;
    this.tvLocationAccuracy = tvLocationAccuracy;
    this.tvLocationOutdated = tvLocationOutdated;
    this.tvTimeAtLocationFetched = tvTimeAtLocationFetched;
    this.tvTroubleshootInfo = tvTroubleshootInfo;
  }

  /**
   * Abstract so that an implementation can record a dirty bit and request a rebind as well as
   * store the value; each setter below follows the same pattern.
   */
  public abstract void setAccuracy(@Nullable String Accuracy);

  @Nullable
  public String getAccuracy() {
    return mAccuracy;
  }

  public abstract void setLat(@Nullable String Lat);

  @Nullable
  public String getLat() {
    return mLat;
  }

  public abstract void setLng(@Nullable String Lng);

  @Nullable
  public String getLng() {
    return mLng;
  }

  public abstract void setLocationOutdated(@Nullable Boolean LocationOutdated);

  @Nullable
  public Boolean getLocationOutdated() {
    return mLocationOutdated;
  }

  public abstract void setLocationPermissionGranted(@Nullable Boolean LocationPermissionGranted);

  @Nullable
  public Boolean getLocationPermissionGranted() {
    return mLocationPermissionGranted;
  }

  public abstract void setTime(@Nullable String Time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  /**
   * Uses the default binding component and no parent, delegating to the deprecated two-argument
   * overload, which inflates with attachToRoot false.
   */
  @NonNull
  public static FragmentLocationTroubleShootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLocationTroubleShootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationTroubleShootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLocationTroubleShootBinding>inflateInternal(inflater, R.layout.fragment_location_trouble_shoot, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLocationTroubleShootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLocationTroubleShootBinding>inflateInternal(inflater, R.layout.fragment_location_trouble_shoot, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_location_trouble_shoot; the cast narrows the
   * general ViewDataBinding returned by the base bind.
   */
  public static FragmentLocationTroubleShootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationTroubleShootBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLocationTroubleShootBinding)bind(component, view, R.layout.fragment_location_trouble_shoot);
  }
}
