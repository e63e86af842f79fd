/*
 * Declares the data-binding base class for one bag-scan row built from the bag_scan_item_view
 * layout. It exposes the row's four views as final fields and keeps four bindable variables that a
 * generated subclass turns into view state. The setters are abstract so the subclass can mark each
 * change dirty and schedule a rebind, while the getters just return the protected fields. Each
 * factory that takes no component fills in DataBindingUtil's default component and forwards to its
 * deprecated overload, which does the actual inflating or binding.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.interfaces.ScanListener;
import com.garlafen.dtdc.riderapp.models.HUDetail;

public abstract class BagScanItemViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEnterManually;

  @NonNull
  public final ImageButton btnScan;

  @NonNull
  public final ImageView ivScanStatus;

  @NonNull
  public final TextView tvBagNo;

  /**
   * Null is allowed here; BagScanItemViewBindingImpl unboxes a null flag to false, which hides the
   * matching button.
   */
  @Bindable
  protected Boolean mManualEntryEnabled;

  @Bindable
  protected ScanListener mScanClick;

  @Bindable
  protected HUDetail mBag;

  @Bindable
  protected Boolean mScanEnabled;

  /**
   * The views arrive already located by the subclass, so this constructor only stores them.
   * _localFieldCount is passed straight to ViewDataBinding, and BagScanItemViewBindingImpl passes
   * 0.
   */
  protected BagScanItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEnterManually, ImageButton btnScan, ImageView ivScanStatus, TextView tvBagNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnterManually = btnEnterManually;
    this.btnScan = btnScan;
    this.ivScanStatus = ivScanStatus;
    this.tvBagNo = tvBagNo;
  }

  /**
   * Implementations must store the value and request a rebind; the getter below only reads the
   * field and updates no view.
   */
  public abstract void setManualEntryEnabled(@Nullable Boolean ManualEntryEnabled);

  @Nullable
  public Boolean getManualEntryEnabled() {
    return mManualEntryEnabled;
  }

  public abstract void setScanClick(@Nullable ScanListener ScanClick);

  @Nullable
  public ScanListener getScanClick() {
    return mScanClick;
  }

  public abstract void setBag(@Nullable HUDetail Bag);

  @Nullable
  public HUDetail getBag() {
    return mBag;
  }

  public abstract void setScanEnabled(@Nullable Boolean ScanEnabled);

  @Nullable
  public Boolean getScanEnabled() {
    return mScanEnabled;
  }

  @NonNull
  public static BagScanItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params and the caller adds the
    // returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BagScanItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates bag_scan_item_view and returns the binding created for that layout
    // through the given component.
    return ViewDataBinding.<BagScanItemViewBinding>inflateInternal(inflater, R.layout.bag_scan_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static BagScanItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BagScanItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout attributes from the XML are not applied until the
    // caller adds it to a parent.
    return ViewDataBinding.<BagScanItemViewBinding>inflateInternal(inflater, R.layout.bag_scan_item_view, null, false, component);
  }

  public static BagScanItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static BagScanItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for bag_scan_item_view through ViewDataBinding's component-aware bind
    // and narrows it to this type.
    return (BagScanItemViewBinding)bind(component, view, R.layout.bag_scan_item_view);
  }
}
