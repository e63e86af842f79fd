/*
 * Binds the daily payout dialog layout, whose root is a ScrollView, to typed fields for its
 * button, entry container and two text views. Inflating always ends in bind, which finds each
 * required child by id in a fixed order. If one is absent, bind throws a NullPointerException
 * naming the first missing child, so a binding is never built with a view left out.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlafen.dtdc.riderapp.R;

public final class DailyPayoutDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnOkayDailyPayout;

  @NonNull
  public final LinearLayout llDailyPayoutParameterEntry;

  @NonNull
  public final TextView tvDateSelected;

  @NonNull
  public final TextView tvTotalAmtDailyPayout;

  private DailyPayoutDialogBinding(@NonNull ScrollView rootView,
      @NonNull Button btnOkayDailyPayout, @NonNull LinearLayout llDailyPayoutParameterEntry,
      @NonNull TextView tvDateSelected, @NonNull TextView tvTotalAmtDailyPayout) {
    this.rootView = rootView;
    this.btnOkayDailyPayout = btnOkayDailyPayout;
    this.llDailyPayoutParameterEntry = llDailyPayoutParameterEntry;
    this.tvDateSelected = tvDateSelected;
    this.tvTotalAmtDailyPayout = tvTotalAmtDailyPayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyPayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are dropped until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyPayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself while still
    // using parent for layout params, so attaching is done by hand. Passing attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.daily_payout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyPayoutDialogBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming the view that was
    // not found; only a complete set reaches the return.
    missingId: {
      id = R.id.btn_okay_daily_payout;
      Button btnOkayDailyPayout = ViewBindings.findChildViewById(rootView, id);
      if (btnOkayDailyPayout == null) {
        break missingId;
      }

      id = R.id.ll_daily_payout_parameter_entry;
      LinearLayout llDailyPayoutParameterEntry = ViewBindings.findChildViewById(rootView, id);
      if (llDailyPayoutParameterEntry == null) {
        break missingId;
      }

      id = R.id.tv_date_selected;
      TextView tvDateSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSelected == null) {
        break missingId;
      }

      id = R.id.tv_total_amt_daily_payout;
      TextView tvTotalAmtDailyPayout = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmtDailyPayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView, as with a view from
      // another layout.
      return new DailyPayoutDialogBinding((ScrollView) rootView, btnOkayDailyPayout,
          llDailyPayoutParameterEntry, tvDateSelected, tvTotalAmtDailyPayout);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
