/*
 * Declares the data-binding view holder for fragment_item_list_dialog_list_dialog: the views it
 * exposes and two bindable variables, a TransactionRequest and a GeneralAdapter. The setters are
 * abstract; FragmentItemListDialogListDialogBindingImpl implements them and turns them into view
 * updates. The static inflate and bind methods go through ViewDataBinding and this module's
 * DataBinderMapperImpl, which checks the root tag and builds the Impl.
 */
package com.garlafen.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlafen.payment.R;
import com.garlafen.payment.qrCode.model.TransactionRequest;

import io.garlafen.mobile_library_baseutils.common.base.recycleViewAdapter.GeneralAdapter;

public abstract class FragmentItemListDialogListDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountValue;

  @NonNull
  public final Button collectBtn;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView pendingAmountLabel;

  /**
   * Read by getTransactionInfo; only the subclass setter writes it, together with the dirty bit
   * that schedules a rebind.
   */
  @Bindable
  protected TransactionRequest mTransactionInfo;

  @Bindable
  protected GeneralAdapter mAdapter;

  protected FragmentItemListDialogListDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountValue, Button collectBtn, TextView detailLabel,
      View divider, RecyclerView list, TextView pendingAmountLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountValue = amountValue;
    this.collectBtn = collectBtn;
    this.detailLabel = detailLabel;
    this.divider = divider;
    this.list = list;
    this.pendingAmountLabel = pendingAmountLabel;
  }

  /**
   * Implementations must mark the binding dirty and request a rebind; assigning the field alone
   * would not update the views.
   */
  public abstract void setTransactionInfo(@Nullable TransactionRequest transactionInfo);

  @Nullable
  public TransactionRequest getTransactionInfo() {
    return mTransactionInfo;
  }

  public abstract void setAdapter(@Nullable GeneralAdapter adapter);

  @Nullable
  public GeneralAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentItemListDialogListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; the overloads that take a component are
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemListDialogListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and resolves the binding through the registered mapper,
    // which returns the Impl for this layout after checking the "layout/..._0" tag.
    return ViewDataBinding.<FragmentItemListDialogListDialogBinding>inflateInternal(inflater, R.layout.fragment_item_list_dialog_list_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemListDialogListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemListDialogListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentItemListDialogListDialogBinding>inflateInternal(inflater, R.layout.fragment_item_list_dialog_list_dialog, null, false, component);
  }

  @NonNull
  public static FragmentItemListDialogListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemListDialogListDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binding an existing view also goes through the mapper, so the view must carry the layout tag
    // or getDataBinder throws.
    return (FragmentItemListDialogListDialogBinding)bind(component, view, R.layout.fragment_item_list_dialog_list_dialog);
  }
}
