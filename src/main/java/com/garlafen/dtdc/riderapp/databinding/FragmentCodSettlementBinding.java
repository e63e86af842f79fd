/*
 * Binds the fragment_cod_settlement layout, a LinearLayout screen with a proceed button, a
 * select-all checkbox, two recycler lists, empty-state texts and several amount and destination
 * rows. Callers get an instance from inflate, which builds the tree and passes it to bind, or from
 * bind on an existing tree. bind resolves twenty-three children by ID in a fixed sequence, reuses
 * the root itself as one more field, and passes all of them to the private constructor. If any
 * lookup returns null it stops at once and throws with that ID's resource name, so a returned
 * binding has every field non-null.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class FragmentCodSettlementBinding implements ViewBinding {
  /**
   * The view returned by getRoot. The same object is also exposed as rlCodSettlementFullLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btProceedPay;

  @NonNull
  public final AppCompatCheckBox cbSelectAll;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llOpenConsignmentListContainer;

  @NonNull
  public final LinearLayout llOpenConsignments;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final LinearLayout llTransactionLogs;

  @NonNull
  public final TextView noOpenConsignments;

  @NonNull
  public final TextView noTransactions;

  @NonNull
  public final RecyclerView openConsignmentsList;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and getRoot() refer to
   * one view.
   */
  @NonNull
  public final LinearLayout rlCodSettlementFullLayout;

  @NonNull
  public final RelativeLayout rlDestinationCdm;

  @NonNull
  public final RelativeLayout rlDestinationUpi;

  @NonNull
  public final RelativeLayout rlSelected;

  @NonNull
  public final RelativeLayout rlSelectedAmount;

  @NonNull
  public final RelativeLayout rlTotalAmount;

  @NonNull
  public final RelativeLayout rlUpdateProfileTxt;

  /**
   * Transaction list, separate from openConsignmentsList. The two RecyclerViews are found by
   * different IDs taken from different R classes.
   */
  @NonNull
  public final RecyclerView rvListTransactions;

  @NonNull
  public final TextView tvAmountToPay;

  @NonNull
  public final TextView tvCdm;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvTotalSettlement;

  @NonNull
  public final TextView tvUpi;

  @NonNull
  public final TextView tvWalletBalance;

  /**
   * Private, and arguments arrive in the order bind resolves them. Many parameters share a type,
   * so a swapped argument would still compile and silently wire the wrong view.
   */
  private FragmentCodSettlementBinding(@NonNull LinearLayout rootView, @NonNull Button btProceedPay,
      @NonNull AppCompatCheckBox cbSelectAll, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llOpenConsignmentListContainer, @NonNull LinearLayout llOpenConsignments,
      @NonNull LinearLayout llSelectAll, @NonNull LinearLayout llTransactionLogs,
      @NonNull TextView noOpenConsignments, @NonNull TextView noTransactions,
      @NonNull RecyclerView openConsignmentsList, @NonNull LinearLayout rlCodSettlementFullLayout,
      @NonNull RelativeLayout rlDestinationCdm, @NonNull RelativeLayout rlDestinationUpi,
      @NonNull RelativeLayout rlSelected, @NonNull RelativeLayout rlSelectedAmount,
      @NonNull RelativeLayout rlTotalAmount, @NonNull RelativeLayout rlUpdateProfileTxt,
      @NonNull RecyclerView rvListTransactions, @NonNull TextView tvAmountToPay,
      @NonNull TextView tvCdm, @NonNull TextView tvSelectedCount,
      @NonNull TextView tvTotalSettlement, @NonNull TextView tvUpi,
      @NonNull TextView tvWalletBalance) {
    this.rootView = rootView;
    this.btProceedPay = btProceedPay;
    this.cbSelectAll = cbSelectAll;
    this.llMain = llMain;
    this.llOpenConsignmentListContainer = llOpenConsignmentListContainer;
    this.llOpenConsignments = llOpenConsignments;
    this.llSelectAll = llSelectAll;
    this.llTransactionLogs = llTransactionLogs;
    this.noOpenConsignments = noOpenConsignments;
    this.noTransactions = noTransactions;
    this.openConsignmentsList = openConsignmentsList;
    this.rlCodSettlementFullLayout = rlCodSettlementFullLayout;
    this.rlDestinationCdm = rlDestinationCdm;
    this.rlDestinationUpi = rlDestinationUpi;
    this.rlSelected = rlSelected;
    this.rlSelectedAmount = rlSelectedAmount;
    this.rlTotalAmount = rlTotalAmount;
    this.rlUpdateProfileTxt = rlUpdateProfileTxt;
    this.rvListTransactions = rvListTransactions;
    this.tvAmountToPay = tvAmountToPay;
    this.tvCdm = tvCdm;
    this.tvSelectedCount = tvSelectedCount;
    this.tvTotalSettlement = tvTotalSettlement;
    this.tvUpi = tvUpi;
    this.tvWalletBalance = tvWalletBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so parent only supplies layout params here.
    // The explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cod_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodSettlementBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup currently being tried, so once a break leaves the block the error
    // path below knows which view was absent.
    int id;
    missingId: {
      // IDs come from two R classes: this app's and in.garlafen.riderapp.ondemand.generic.R. Each
      // lookup must use the class where the layout's ID is defined. For example, btProceedPay,
      // noOpenConsignments, openConsignmentsList, tvCdm and tvTotalSettlement use the latter.
      id = in.garlafen.riderapp.ondemand.generic.R.id.btProceedPay;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth under the root, not only as direct children.
      Button btProceedPay = rootView.findViewById(id);
      if (btProceedPay == null) {
        break missingId;
      }

      id = R.id.cbSelectAll;
      AppCompatCheckBox cbSelectAll = rootView.findViewById(id);
      if (cbSelectAll == null) {
        break missingId;
      }

      // The field llMain maps to the snake_case ID ll_main, while neighbours like llSelectAll use
      // the camelCase ID unchanged. Field names do not determine the IDs.
      id = R.id.ll_main;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llOpenConsignmentListContainer;
      LinearLayout llOpenConsignmentListContainer = rootView.findViewById(id);
      if (llOpenConsignmentListContainer == null) {
        break missingId;
      }

      id = R.id.llOpenConsignments;
      LinearLayout llOpenConsignments = rootView.findViewById(id);
      if (llOpenConsignments == null) {
        break missingId;
      }

      id = R.id.llSelectAll;
      LinearLayout llSelectAll = rootView.findViewById(id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.llTransactionLogs;
      LinearLayout llTransactionLogs = rootView.findViewById(id);
      if (llTransactionLogs == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.noOpenConsignments;
      TextView noOpenConsignments = rootView.findViewById(id);
      if (noOpenConsignments == null) {
        break missingId;
      }

      // The field is noTransactions but the layout ID is no_Transactions, so renaming the ID in
      // the layout alone makes this lookup fail.
      id = R.id.no_Transactions;
      TextView noTransactions = rootView.findViewById(id);
      if (noTransactions == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.openConsignmentsList;
      RecyclerView openConsignmentsList = rootView.findViewById(id);
      if (openConsignmentsList == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast and reused, so this step can never break out
      // of the block. A root that is not a LinearLayout throws ClassCastException instead.
      LinearLayout rlCodSettlementFullLayout = (LinearLayout) rootView;

      // Lookups resume after the root reuse. The remaining thirteen follow the same pattern: store
      // the id, find the view, check for null.
      id = R.id.rl_destination_cdm;
      RelativeLayout rlDestinationCdm = rootView.findViewById(id);
      if (rlDestinationCdm == null) {
        break missingId;
      }

      id = R.id.rl_destination_upi;
      RelativeLayout rlDestinationUpi = rootView.findViewById(id);
      if (rlDestinationUpi == null) {
        break missingId;
      }

      id = R.id.rlSelected;
      RelativeLayout rlSelected = rootView.findViewById(id);
      if (rlSelected == null) {
        break missingId;
      }

      id = R.id.rlSelectedAmount;
      RelativeLayout rlSelectedAmount = rootView.findViewById(id);
      if (rlSelectedAmount == null) {
        break missingId;
      }

      id = R.id.rl_total_amount;
      RelativeLayout rlTotalAmount = rootView.findViewById(id);
      if (rlTotalAmount == null) {
        break missingId;
      }

      id = R.id.rl_update_profile_txt;
      RelativeLayout rlUpdateProfileTxt = rootView.findViewById(id);
      if (rlUpdateProfileTxt == null) {
        break missingId;
      }

      id = R.id.rv_list_transactions;
      RecyclerView rvListTransactions = rootView.findViewById(id);
      if (rvListTransactions == null) {
        break missingId;
      }

      id = R.id.tvAmountToPay;
      TextView tvAmountToPay = rootView.findViewById(id);
      if (tvAmountToPay == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tvCdm;
      TextView tvCdm = rootView.findViewById(id);
      if (tvCdm == null) {
        break missingId;
      }

      id = R.id.tvSelectedCount;
      TextView tvSelectedCount = rootView.findViewById(id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tvTotalSettlement;
      TextView tvTotalSettlement = rootView.findViewById(id);
      if (tvTotalSettlement == null) {
        break missingId;
      }

      id = R.id.tv_upi;
      TextView tvUpi = rootView.findViewById(id);
      if (tvUpi == null) {
        break missingId;
      }

      id = R.id.tvWalletBalance;
      TextView tvWalletBalance = rootView.findViewById(id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. The root is cast again here for the
      // rootView field, the same object already held in rlCodSettlementFullLayout.
      return new FragmentCodSettlementBinding((LinearLayout) rootView, btProceedPay, cbSelectAll,
          llMain, llOpenConsignmentListContainer, llOpenConsignments, llSelectAll,
          llTransactionLogs, noOpenConsignments, noTransactions, openConsignmentsList,
          rlCodSettlementFullLayout, rlDestinationCdm, rlDestinationUpi, rlSelected,
          rlSelectedAmount, rlTotalAmount, rlUpdateProfileTxt, rvListTransactions, tvAmountToPay,
          tvCdm, tvSelectedCount, tvTotalSettlement, tvUpi, tvWalletBalance);
    }
    // Worked case: if btProceedPay and tvWalletBalance are both missing, the first lookup already
    // breaks. id then holds the btProceedPay ID from the other R class, and only that name is
    // reported. Once that view exists, binding again reports tvWalletBalance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
