/*
 * Collects one payment entry as an amount plus cash or card, and an optional transaction id. It
 * either edits an existing PaymentMode or adds a new one. The factory stores the existing mode,
 * the amount still due and an isSelf flag in the arguments, and onCreate restores them.
 * onViewCreated prefills the amount and shows or hides controls from shared-preference flags. The
 * radio group keeps paymentType in step with the selection. The Add button runs isFormDataValid
 * and then posts a PaymentModeEvent on the default EventBus, which the listening screen consumes.
 */
package com.garlafen.dtdc.riderapp.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.databinding.DialogFragmentCashDetailsBinding;
import com.garlafen.dtdc.riderapp.events.PaymentModeEvent;
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler;
import com.garlafen.dtdc.riderapp.models.PaymentMode;
import com.garlafen.dtdc.riderapp.utils.ErrorUtil;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;

import org.greenrobot.eventbus.EventBus;

public class PaymentCashDetailsDialog extends DialogFragment {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Starts as "cash" to match the initial state, where the transaction id fields are hidden;
     * only the radio listener changes it.
     */
    String paymentType = "cash";
    private DialogFragmentCashDetailsBinding binding;
    private PaymentMode paymentMode;
    /**
     * The amount still unpaid, not counting the mode being edited; validation uses it to cap the
     * entry.
     */
    private double amountLeft;
    /**
     * When true, the amount checks in isFormDataValid are skipped and any amount is accepted.
     */
    private boolean isSelf;

    public static PaymentCashDetailsDialog newInstance(PaymentMode paymentMode, double amountLeft, boolean isSelf) {
        PaymentCashDetailsDialog fragment = new PaymentCashDetailsDialog();
        Bundle args = new Bundle();
        args.putDouble("payment_amount_left", amountLeft);
        args.putBoolean("payment_is_self", isSelf);
        // A null mode is left out of the arguments, so onCreate reads null back. That null is what
        // marks the dialog as adding rather than editing.
        if (paymentMode != null) {
            args.putSerializable("PaymentMode", paymentMode);
        }

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            paymentMode = (PaymentMode) args.getSerializable("PaymentMode");
            amountLeft = args.getDouble("payment_amount_left");
            isSelf = args.getBoolean("payment_is_self");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        try {
            binding = DialogFragmentCashDetailsBinding.inflate(inflater, container, false);
        } catch (Exception e) {
            ErrorUtil.reportException(e);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        setClickListeners();

        if (paymentMode != null && paymentMode.getAmount() != null) {
            binding.etEnterCashAmount.setText(String.valueOf(paymentMode.getAmount()));
            // The cash amount can be edited unless the allow_cash_edit preference is set to false;
            // with no stored value it stays editable.
            binding.etEnterCashAmount.setEnabled(RiderUtils.getSharedPrefs(getContext()).getBoolean("allow_cash_edit", true));
        }
        FirebaseEventHandler.logScreenLoadEvent(this.getClass().getSimpleName());

        // The cash/card choice is shown only when card payments are switched on. Otherwise
        // paymentType stays "cash".
        if (RiderUtils.getSharedPrefs(getContext()).getBoolean("SHARED_PREF_ENABLE_CARD_PAYMENT", false)) {
            binding.llPaymentLayout.setVisibility(View.VISIBLE);
        } else {
            binding.llPaymentLayout.setVisibility(View.GONE);
        }
        binding.tvTransactionIdLabel.setVisibility(View.GONE);
        binding.etTransactionId.setVisibility(View.GONE);
       Log.d(TAG, "on View Created ");
        binding.rbGroup.setOnCheckedChangeListener((group, checkedId) -> {

            switch (checkedId) {
                case R.id.radio_cash:
                    paymentType = "cash";
                    binding.tvTransactionIdLabel.setVisibility(View.GONE);
                    binding.etTransactionId.setVisibility(View.GONE);
                    break;
                case R.id.radio_Card:
                    paymentType = "card";
                    // Choosing card shows the transaction id fields only when that preference is
                    // on. Going back to cash hides them but keeps any text already typed.
                    if (isTransactionIDEnabled()) {
                        binding.tvTransactionIdLabel.setVisibility(View.VISIBLE);
                        binding.etTransactionId.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        });
    }

    private void setClickListeners() {

        binding.btCancel.setOnClickListener(v -> {

            dismiss();

        });

        binding.btAdd.setOnClickListener(v -> onAddClick());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Outside touches do not close this dialog, so an entry is not lost by accident; only
        // Cancel or a successful Add closes it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public void show(FragmentManager fragmentManager) {
        try {

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Prevent multiple instances of the dialog being added
            Fragment prev = fragmentManager.findFragmentByTag("fragment_payment_cash_details");
            if (prev != null) {
                fragmentTransaction.remove(prev);
            }

            fragmentTransaction.addToBackStack(null);


            show(fragmentTransaction, "fragment_payment_cash_details");
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Checks run in order: empty amount, non-numeric amount, missing card transaction id, then
     * overpayment. The first failure returns false. A snackbar appears only while the view is
     * attached, but the result is false either way.
     */
    private boolean isFormDataValid() {

        if (binding.etEnterCashAmount.getText().toString().isEmpty()) {
            if (getView() != null && getView().getRootView() != null) {
                RiderUtils.showSnackbar((getView().getRootView()), getResources().getString(R.string.validation_payment_cash_empty_amount), BaseTransientBottomBar.LENGTH_SHORT);
            }
            return false;

        }

        try {
            // The parsed value is thrown away; this call only rejects input such as "12a". That
            // input gets the same message as an empty field.
            Double.valueOf(binding.etEnterCashAmount.getText().toString());
        } catch (NumberFormatException e) {
            if (getView() != null && getView().getRootView() != null) {
                RiderUtils.showSnackbar((getView().getRootView()), getResources().getString(R.string.validation_payment_cash_empty_amount), BaseTransientBottomBar.LENGTH_SHORT);
            }
            return false;
        }

        if (isTransactionIDEnabled() && paymentType.equals("card") && binding.etTransactionId.getText().toString().isEmpty()) {
            if (getView() != null && getView().getRootView() != null) {
                RiderUtils.showSnackbar((getView().getRootView()), getResources().getString(R.string.validation_transaction_id_empty), BaseTransientBottomBar.LENGTH_SHORT);
            }
            return false;

        }

        if (paymentMode != null) {
            Log.e(TAG, "payment mode is " + paymentMode.toString());
            // When editing, the cap is the mode's old amount plus amountLeft. For an old amount of
            // 300 with 200 left, 450 passes and 550 fails with a message naming 500. The first
            // comparison is implied by the second whenever amountLeft is not negative.
            if (Double.valueOf(binding.etEnterCashAmount.getText().toString()) > paymentMode.getAmount() && Double.valueOf(binding.etEnterCashAmount.getText().toString()) > (paymentMode.getAmount() + amountLeft) && !isSelf) {

                if (getView() != null && getView().getRootView() != null) {
                    RiderUtils.showSnackbar((getView().getRootView()), getResources().getString(R.string.validation_payment_extra_amount_entered) + " " + (paymentMode.getAmount() + amountLeft), BaseTransientBottomBar.LENGTH_SHORT);
                }

                return false;
            }
        } else {
            // When adding, the cap is just amountLeft. With 200 left, 200 passes and 200.5 fails,
            // unless isSelf is true.
            if (Double.valueOf(binding.etEnterCashAmount.getText().toString()) > amountLeft && !isSelf) {

                if (getView() != null && getView().getRootView() != null) {
                    RiderUtils.showSnackbar((getView().getRootView()), getResources().getString(R.string.validation_payment_extra_amount_entered) + " " + amountLeft, BaseTransientBottomBar.LENGTH_SHORT);
                }

                return false;
            }
        }

        return true;
    }

    public void onAddClick() {

        if (isFormDataValid()) {
            // With no subscriber the entry is dropped without an event, but the dialog still
            // closes below.
            if (EventBus.getDefault().hasSubscriberForEvent(PaymentModeEvent.class)) {

                // 4 edits an existing payment mode, 1 adds a new one
                int actionType;
                if (paymentMode != null) {
                    actionType = 4;
                } else {
                    actionType = 1;
                }

                PaymentMode pMode;
                // When the transaction id preference is on, the id field is passed for cash as
                // well. It may be empty, or hold text left over from an earlier card selection.
                if (!isTransactionIDEnabled()) {
                    pMode = new PaymentMode(paymentType, Double.valueOf(binding.etEnterCashAmount.getText().toString()));
                } else {
                    pMode = new PaymentMode(paymentType, Double.valueOf(binding.etEnterCashAmount.getText().toString()), binding.etTransactionId.getText().toString());
                }
                EventBus.getDefault().post(new PaymentModeEvent(actionType, pMode));
            }

            // Dismissing only while visible avoids calling dismiss on a dialog that is no longer
            // shown.
            if (isVisible()) {
                this.dismiss();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    private boolean isTransactionIDEnabled() {
        // Reads the preference on each call, so a flag changed while the dialog is open takes
        // effect on the next radio change or Add.
        return RiderUtils.getSharedPrefs(getContext()).getBoolean("SHARED_PREF_ENABLE_CARD_TRANSACTION_ID", false);
    }
}
