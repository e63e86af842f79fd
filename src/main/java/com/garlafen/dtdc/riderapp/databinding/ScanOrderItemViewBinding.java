/*
 * Gives typed access to the views of the scan_order_item_view layout and to the variables it is
 * bound with: an order, an address, weight strings, visibility and enable flags, and no-argument
 * callbacks. Callers get an instance through inflate or bind, which hand the work to the data
 * binding library, and then push values in through the setters. The setters are abstract, so
 * storing a value and refreshing the views is left to the concrete subclass. The getters only read
 * back the protected fields, which hold null until something assigns them.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.interfaces.ScanListener;
import com.garlafen.dtdc.riderapp.models.CurrentOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Extending ViewDataBinding means rebind scheduling, lifecycle handling and observable tracking
 * come from the library base class; this class adds only view references and variable accessors.
 */
public abstract class ScanOrderItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnAddEditActualWeight;

  @NonNull
  public final ImageButton btnRemoveOrderImage;

  @NonNull
  public final View dividerView1;

  @NonNull
  public final View dividerView2;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so each
   * group shows or hides several views as one block.
   */
  @NonNull
  public final Group group2;

  @NonNull
  public final Group group3;

  /**
   * Guidelines are invisible anchors that other views are constrained against; they draw nothing
   * and carry no data.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView ivAddressNavBtn;

  @NonNull
  public final ImageView ivImagePreview;

  @NonNull
  public final LinearLayout llBagItems;

  @NonNull
  public final LinearLayout llTakeOrderPhoto;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvActualWeight;

  @NonNull
  public final TextView tvActualWeightLabel;

  @NonNull
  public final TextView tvActualWeightMissingError;

  @NonNull
  public final TextView tvActualWeightProofMissingError;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressLabel;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderWeight;

  @NonNull
  public final TextView tvOrderWeightLabel;

  @NonNull
  public final TextView tvProofOfWeight;

  @NonNull
  public final TextView tvStoreLabel;

  @NonNull
  public final TextView tvStoreLocation;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView viewPieceDetails;

  /**
   * Function0<Unit> is the Kotlin type of a lambda with no parameters and no meaningful result, so
   * each callback field holds an action rather than data.
   */
  @Bindable
  protected Function0<Unit> mAction;

  @Bindable
  protected String mActualWeight;

  /**
   * Flags are boxed Boolean rather than boolean, so each can also be null; code reading them must
   * decide what null means, for example by unboxing with a default, because plain auto-unboxing
   * throws on null.
   */
  @Bindable
  protected Boolean mActualWeightInputMissing;

  @Bindable
  protected Boolean mActualWeightProofMissing;

  @Bindable
  protected String mAddress;

  @Bindable
  protected ScanListener mClickHandler;

  @Bindable
  protected Boolean mIsActualWeightAdded;

  @Bindable
  protected Boolean mIsActualWeightInputEnabled;

  @Bindable
  protected Boolean mManualEntryEnabled;

  @Bindable
  protected Function0<Unit> mOnMapClick;

  @Bindable
  protected CurrentOrder mOrder;

  @Bindable
  protected String mOrderWeight;

  @Bindable
  protected Function0<Unit> mPreviewImage;

  @Bindable
  protected Function0<Unit> mRemoveOrderImage;

  @Bindable
  protected Boolean mScanEnabled;

  @Bindable
  protected Function0<Unit> mSetActualWeight;

  @Bindable
  protected Boolean mShowAddress;

  @Bindable
  protected Boolean mShowPieceDetail;

  @Bindable
  protected Boolean mShowPreview;

  @Bindable
  protected Boolean mShowScanItems;

  @Bindable
  protected Boolean mShowStorageLocation;

  @Bindable
  protected Boolean mShowTakeOrderPhoto;

  @Bindable
  protected Function0<Unit> mTakeOrderImage;

  /**
   * Receives every view already resolved, in a fixed parameter order; a subclass must pass them in
   * exactly this order, because exchanging two of the sixteen TextView arguments would compile and
   * bind the wrong view with no cast failing.
   */
  protected ScanOrderItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnAddEditActualWeight, ImageButton btnRemoveOrderImage, View dividerView1,
      View dividerView2, Group group2, Group group3, Guideline guideline4, Guideline guideline5,
      Guideline guideline6, ImageView ivAddressNavBtn, ImageView ivImagePreview,
      LinearLayout llBagItems, LinearLayout llTakeOrderPhoto, TextView textView5, TextView textView7,
      TextView tvActualWeight, TextView tvActualWeightLabel, TextView tvActualWeightMissingError,
      TextView tvActualWeightProofMissingError, TextView tvAddress, TextView tvAddressLabel,
      TextView tvOrderNo, TextView tvOrderWeight, TextView tvOrderWeightLabel,
      TextView tvProofOfWeight, TextView tvStoreLabel, TextView tvStoreLocation, TextView tvTakePhoto,
      TextView viewPieceDetails) {
    // _localFieldCount sizes the base class's table of watched observable fields, and the
    // component is the object from which any instance binding adapters are taken.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddEditActualWeight = btnAddEditActualWeight;
    this.btnRemoveOrderImage = btnRemoveOrderImage;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.group2 = group2;
    this.group3 = group3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.ivAddressNavBtn = ivAddressNavBtn;
    this.ivImagePreview = ivImagePreview;
    this.llBagItems = llBagItems;
    this.llTakeOrderPhoto = llTakeOrderPhoto;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.tvActualWeight = tvActualWeight;
    this.tvActualWeightLabel = tvActualWeightLabel;
    this.tvActualWeightMissingError = tvActualWeightMissingError;
    this.tvActualWeightProofMissingError = tvActualWeightProofMissingError;
    this.tvAddress = tvAddress;
    this.tvAddressLabel = tvAddressLabel;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderWeight = tvOrderWeight;
    this.tvOrderWeightLabel = tvOrderWeightLabel;
    this.tvProofOfWeight = tvProofOfWeight;
    this.tvStoreLabel = tvStoreLabel;
    this.tvStoreLocation = tvStoreLocation;
    this.tvTakePhoto = tvTakePhoto;
    this.viewPieceDetails = viewPieceDetails;
  }

  /**
   * Fills in the process-wide default component from DataBindingUtil, which is null unless one was
   * registered with setDefaultComponent.
   */
  @NonNull
  public static ScanOrderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanOrderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as parent, attaching only when attachToRoot is
    // true, and returns the binding for the layout's root view; a non-null root still supplies
    // layout params when not attached.
    return ViewDataBinding.<ScanOrderItemViewBinding>inflateInternal(inflater, R.layout.scan_order_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static ScanOrderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the layout's root are not turned into layout
    // params, so whichever container later adds the view decides its size.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanOrderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScanOrderItemViewBinding>inflateInternal(inflater, R.layout.scan_order_item_view, null, false, component);
  }

  /**
   * The view must be the root of an inflated scan_order_item_view layout; this maps its existing
   * children into the fields instead of inflating anything.
   */
  public static ScanOrderItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanOrderItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind call builds the binding registered for this layout id;
    // a view from a different layout cannot yield this type.
    return (ScanOrderItemViewBinding)bind(component, view, R.layout.scan_order_item_view);
  }

  /**
   * Abstract, so the concrete subclass decides how the callback is stored and when the views pick
   * it up; getAction only reads back mAction.
   */
  public abstract void setAction(@Nullable Function0<Unit> action);

  @Nullable
  public Function0<Unit> getAction() {
    return mAction;
  }

  public abstract void setActualWeight(@Nullable String actualWeight);

  @Nullable
  public String getActualWeight() {
    return mActualWeight;
  }

  public abstract void setActualWeightInputMissing(@Nullable Boolean actualWeightInputMissing);

  @Nullable
  public Boolean getActualWeightInputMissing() {
    return mActualWeightInputMissing;
  }

  public abstract void setActualWeightProofMissing(@Nullable Boolean actualWeightProofMissing);

  @Nullable
  public Boolean getActualWeightProofMissing() {
    return mActualWeightProofMissing;
  }

  public abstract void setAddress(@Nullable String address);

  @Nullable
  public String getAddress() {
    return mAddress;
  }

  public abstract void setClickHandler(@Nullable ScanListener clickHandler);

  @Nullable
  public ScanListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setIsActualWeightAdded(@Nullable Boolean isActualWeightAdded);

  @Nullable
  public Boolean getIsActualWeightAdded() {
    return mIsActualWeightAdded;
  }

  public abstract void setIsActualWeightInputEnabled(@Nullable Boolean isActualWeightInputEnabled);

  @Nullable
  public Boolean getIsActualWeightInputEnabled() {
    return mIsActualWeightInputEnabled;
  }

  public abstract void setManualEntryEnabled(@Nullable Boolean manualEntryEnabled);

  @Nullable
  public Boolean getManualEntryEnabled() {
    return mManualEntryEnabled;
  }

  public abstract void setOnMapClick(@Nullable Function0<Unit> onMapClick);

  @Nullable
  public Function0<Unit> getOnMapClick() {
    return mOnMapClick;
  }

  /**
   * Takes the whole CurrentOrder; like every other variable here it is nullable, so a caller may
   * clear it by passing null.
   */
  public abstract void setOrder(@Nullable CurrentOrder order);

  @Nullable
  public CurrentOrder getOrder() {
    return mOrder;
  }

  public abstract void setOrderWeight(@Nullable String orderWeight);

  @Nullable
  public String getOrderWeight() {
    return mOrderWeight;
  }

  public abstract void setPreviewImage(@Nullable Function0<Unit> previewImage);

  @Nullable
  public Function0<Unit> getPreviewImage() {
    return mPreviewImage;
  }

  public abstract void setRemoveOrderImage(@Nullable Function0<Unit> removeOrderImage);

  @Nullable
  public Function0<Unit> getRemoveOrderImage() {
    return mRemoveOrderImage;
  }

  public abstract void setScanEnabled(@Nullable Boolean scanEnabled);

  @Nullable
  public Boolean getScanEnabled() {
    return mScanEnabled;
  }

  public abstract void setSetActualWeight(@Nullable Function0<Unit> setActualWeight);

  @Nullable
  public Function0<Unit> getSetActualWeight() {
    return mSetActualWeight;
  }

  public abstract void setShowAddress(@Nullable Boolean showAddress);

  @Nullable
  public Boolean getShowAddress() {
    return mShowAddress;
  }

  public abstract void setShowPieceDetail(@Nullable Boolean showPieceDetail);

  @Nullable
  public Boolean getShowPieceDetail() {
    return mShowPieceDetail;
  }

  public abstract void setShowPreview(@Nullable Boolean showPreview);

  @Nullable
  public Boolean getShowPreview() {
    return mShowPreview;
  }

  public abstract void setShowScanItems(@Nullable Boolean showScanItems);

  @Nullable
  public Boolean getShowScanItems() {
    return mShowScanItems;
  }

  public abstract void setShowStorageLocation(@Nullable Boolean showStorageLocation);

  @Nullable
  public Boolean getShowStorageLocation() {
    return mShowStorageLocation;
  }

  public abstract void setShowTakeOrderPhoto(@Nullable Boolean showTakeOrderPhoto);

  @Nullable
  public Boolean getShowTakeOrderPhoto() {
    return mShowTakeOrderPhoto;
  }

  /**
   * Last of the variable pairs; each follows the same shape of an abstract setter plus a getter
   * that returns the matching m-prefixed field.
   */
  public abstract void setTakeOrderImage(@Nullable Function0<Unit> takeOrderImage);

  @Nullable
  public Function0<Unit> getTakeOrderImage() {
    return mTakeOrderImage;
  }
}
