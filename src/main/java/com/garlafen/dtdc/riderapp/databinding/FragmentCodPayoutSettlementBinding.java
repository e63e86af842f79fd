/*
 * Declares the view-binding contract for the COD payout settlement screen. It holds a final
 * reference to every view and included sub-binding in the layout, plus the bindable
 * SettlementViewModel. Static inflate and bind factories resolve the layout resource and hand back
 * a subclass instance whose constructor fills those fields. Callers obtain an instance through a
 * factory, then call setViewModel, which each concrete subclass must implement. Reads through
 * getViewModel see whatever was last stored in mViewModel.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.root.viewmodel.SettlementViewModel;

public abstract class FragmentCodPayoutSettlementBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSettle;

  @NonNull
  public final EditText etPayoutAmt;

  @NonNull
  public final Group group;

  @NonNull
  public final Group grpHubSelection;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline21;

  @NonNull
  public final Guideline guideline22;

  @NonNull
  public final UploadedImagePreviewLayoutBinding incLayoutImgPrev;

  @NonNull
  public final PaymentModeSettlementLayoutBinding incLayoutPaymentMode;

  @NonNull
  public final ImageView ivHubChoice;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView tvFinalSettlementAmt;

  @NonNull
  public final TextView tvFinalSettlementAmtTitle;

  @NonNull
  public final TextView tvHubName;

  @NonNull
  public final TextView tvHubTitle;

  @NonNull
  public final TextView tvPayoutAmtTitle;

  @NonNull
  public final TextView tvTotalCODAmt;

  @NonNull
  public final TextView tvTotalCodAmtTitle;

  @NonNull
  public final TextView tvTotalPayoutAmt;

  @NonNull
  public final View view4;

  /**
   * Only the subclass's setViewModel writes this field. getViewModel simply returns it, so it
   * stays null until a view model is set.
   */
  @Bindable
  protected SettlementViewModel mViewModel;

  /**
   * The subclass passes each view in, already cast from its position in the mapped view array. The
   * third argument is the number of observable slots that the subclass watches. This constructor
   * copies each argument into the matching field and does nothing else.
   */
  protected FragmentCodPayoutSettlementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSettle, EditText etPayoutAmt, Group group,
      Group grpHubSelection, Guideline guideline10, Guideline guideline14, Guideline guideline16,
      Guideline guideline17, Guideline guideline18, Guideline guideline20, Guideline guideline21,
      Guideline guideline22, UploadedImagePreviewLayoutBinding incLayoutImgPrev,
      PaymentModeSettlementLayoutBinding incLayoutPaymentMode, ImageView ivHubChoice,
      TextView textView20, TextView tvFinalSettlementAmt, TextView tvFinalSettlementAmtTitle,
      TextView tvHubName, TextView tvHubTitle, TextView tvPayoutAmtTitle, TextView tvTotalCODAmt,
      TextView tvTotalCodAmtTitle, TextView tvTotalPayoutAmt, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSettle = btnSettle;
    this.etPayoutAmt = etPayoutAmt;
    this.group = group;
    this.grpHubSelection = grpHubSelection;
    this.guideline10 = guideline10;
    this.guideline14 = guideline14;
    this.guideline16 = guideline16;
    this.guideline17 = guideline17;
    this.guideline18 = guideline18;
    this.guideline20 = guideline20;
    this.guideline21 = guideline21;
    this.guideline22 = guideline22;
    this.incLayoutImgPrev = incLayoutImgPrev;
    this.incLayoutPaymentMode = incLayoutPaymentMode;
    this.ivHubChoice = ivHubChoice;
    this.textView20 = textView20;
    this.tvFinalSettlementAmt = tvFinalSettlementAmt;
    this.tvFinalSettlementAmtTitle = tvFinalSettlementAmtTitle;
    this.tvHubName = tvHubName;
    this.tvHubTitle = tvHubTitle;
    this.tvPayoutAmtTitle = tvPayoutAmtTitle;
    this.tvTotalCODAmt = tvTotalCODAmt;
    this.tvTotalCodAmtTitle = tvTotalCodAmtTitle;
    this.tvTotalPayoutAmt = tvTotalPayoutAmt;
    this.view4 = view4;
  }

  /**
   * Implementations must store the model and schedule a rebind, so that bound views pick up the
   * new model's values.
   */
  public abstract void setViewModel(@Nullable SettlementViewModel viewModel);

  @Nullable
  public SettlementViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is false, root only provides
   * layout parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentCodPayoutSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed to inflateInternal is what selects which concrete subclass gets built.
   * The component argument is handed through unchanged.
   */
  @NonNull
  @Deprecated
  public static FragmentCodPayoutSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCodPayoutSettlementBinding>inflateInternal(inflater, R.layout.fragment_cod_payout_settlement, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentCodPayoutSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCodPayoutSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCodPayoutSettlementBinding>inflateInternal(inflater, R.layout.fragment_cod_payout_settlement, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this same layout, instead of inflating a new one.
   * It uses the default component.
   */
  public static FragmentCodPayoutSettlementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the layout id matching this class. Passing a view from a different layout
   * would not give a binding of this type.
   */
  @Deprecated
  public static FragmentCodPayoutSettlementBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCodPayoutSettlementBinding)bind(component, view, R.layout.fragment_cod_payout_settlement);
  }
}
