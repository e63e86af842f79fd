/*
 * Declares the abstract data-binding type for the fragment_payment_list layout. It holds the
 * laid-out views as final fields, each assigned once, and three bindable variables: transaction
 * data, list adapter and view model. A concrete subclass supplies the setters and the work of
 * pushing those variables into the views. Callers obtain an instance through inflate or bind, both
 * of which route through ViewDataBinding with R.layout.fragment_payment_list, and then set the
 * variables. The getters only return whatever the last setter stored, null included.
 */
package com.garlafen.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlafen.payment.R;
import com.garlafen.payment.paymentlist.PaymentListViewModel;
import com.garlafen.payment.qrCode.model.TransactionRequest;

import io.garlafen.mobile_library_baseutils.common.base.recycleViewAdapter.GeneralAdapter;

public abstract class FragmentPaymentListBinding extends ViewDataBinding {
  @NonNull
  public final Button SettlementButton;

  @NonNull
  public final TextView billAmountLabel;

  @NonNull
  public final TextView billAmountValue;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final Guideline headerGuideline;

  @NonNull
  public final TextView paymentModeLabel;

  @NonNull
  public final TextView paymentModeValue;

  @NonNull
  public final TextView payoutUsedLabel;

  @NonNull
  public final EditText payoutUsedValue;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalPayoutLabel;

  @NonNull
  public final TextView totalPayoutValue;

  /**
   * Stored by setTransactionData; its getAmount() value fills billAmountValue on rebind.
   */
  @Bindable
  protected TransactionRequest mTransactionData;

  /**
   * Adapter attached to the list's RecyclerView on rebind; null is accepted and passed through.
   */
  @Bindable
  protected GeneralAdapter mAdapter;

  /**
   * Source of the settlement request totals and of the payout-used LiveData that payoutUsedValue
   * edits two-way.
   */
  @Bindable
  protected PaymentListViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the base class tracks;
   * FragmentPaymentListBindingImpl passes 1, for the payout-used LiveData.
   */
  protected FragmentPaymentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button SettlementButton, TextView billAmountLabel, TextView billAmountValue,
      Button buttonContinue, Guideline headerGuideline, TextView paymentModeLabel,
      TextView paymentModeValue, TextView payoutUsedLabel, EditText payoutUsedValue,
      ProgressBar progressBar, TextView title, TextView totalPayoutLabel,
      TextView totalPayoutValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SettlementButton = SettlementButton;
    this.billAmountLabel = billAmountLabel;
    this.billAmountValue = billAmountValue;
    this.buttonContinue = buttonContinue;
    this.headerGuideline = headerGuideline;
    this.paymentModeLabel = paymentModeLabel;
    this.paymentModeValue = paymentModeValue;
    this.payoutUsedLabel = payoutUsedLabel;
    this.payoutUsedValue = payoutUsedValue;
    this.progressBar = progressBar;
    this.title = title;
    this.totalPayoutLabel = totalPayoutLabel;
    this.totalPayoutValue = totalPayoutValue;
  }

  /**
   * Abstract so the subclass can mark this variable dirty and schedule a rebind as well as store
   * it.
   */
  public abstract void setTransactionData(@Nullable TransactionRequest transactionData);

  @Nullable
  public TransactionRequest getTransactionData() {
    return mTransactionData;
  }

  public abstract void setAdapter(@Nullable GeneralAdapter adapter);

  @Nullable
  public GeneralAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable PaymentListViewModel viewModel);

  @Nullable
  public PaymentListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated layout is added to
   * root.
   */
  @NonNull
  public static FragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding tied to it, which is why the
    // result can be typed as this class.
    return ViewDataBinding.<FragmentPaymentListBinding>inflateInternal(inflater, R.layout.fragment_payment_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is unattached and the caller must add
    // it.
    return ViewDataBinding.<FragmentPaymentListBinding>inflateInternal(inflater, R.layout.fragment_payment_list, null, false, component);
  }

  public static FragmentPaymentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_payment_list layout; a view from another layout yields
    // another binding type and this cast fails.
    return (FragmentPaymentListBinding)bind(component, view, R.layout.fragment_payment_list);
  }
}
