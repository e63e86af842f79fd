/*
 * Confirms a finished action in a tappable dialog fragment that dismisses on any touch. The
 * factory methods put a type tag, plus an optional order number and non-delivery reason, into the
 * arguments. onCreate reads them back, and onAttach keeps the host RiderActivity, whose resources
 * setMessage uses to build the text. onViewCreated fills the message and wires the tap-to-dismiss.
 * show(FragmentManager) replaces any instance already shown under the same tag and adds the dialog
 * to the back stack.
 */
package com.garlafen.dtdc.riderapp.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.databinding.DialogDominoSuccessBinding;
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler;
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity;

public class DominoSuccessDialog extends DialogFragment {

    private DialogDominoSuccessBinding binding;
    private String tag, order_number, ndr_reason;
    /**
     * This stays null when the host is not a RiderActivity. setMessage relies on it for every
     * type, and its exceptions are caught and recorded.
     */
    private RiderActivity activity;

    public static DominoSuccessDialog newInstance(String dialogType, String order_number, String ndr_reason) {
        Bundle args = new Bundle();
        args.putString("DIALOG_TYPE_TAG", dialogType);
        args.putString("ORDER_NUMBER", order_number);
        args.putString("NDR_REASON", ndr_reason);
        DominoSuccessDialog fragment = new DominoSuccessDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With this variant no order number or reason is stored, so onCreate falls back to empty
     * strings. It suits types such as the app-refresh message that show neither.
     */
    public static DominoSuccessDialog newInstance(String dialogType) {
        Bundle args = new Bundle();
        args.putString("DIALOG_TYPE_TAG", dialogType);
        DominoSuccessDialog fragment = new DominoSuccessDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Bundle args = getArguments();
            if (args != null) {
                // The "" default also applies when a null was stored, so passing a null order
                // number or reason yields empty text rather than "null".
                tag = args.getString("DIALOG_TYPE_TAG", "");
                order_number = args.getString("ORDER_NUMBER", "");
                ndr_reason = args.getString("NDR_REASON", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogDominoSuccessBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        FirebaseEventHandler.logScreenLoadEvent(this.getClass().getSimpleName());
        setMessage();
        // A tap anywhere on the root layout closes the dialog, in addition to outside touches
        // allowed in onCreateDialog.
        binding.rlMain.setOnClickListener(v -> getDialog().dismiss());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        // Hide the dialog title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    private void setMessage() {
        try {
            String message = "";
            // Tags outside these three cases leave whatever text the layout already holds. For a
            // delivery of order 12345, the markup is the bold order label with 12345, the
            // marked-as text, the bold delivered word and the success word followed by "!".
            switch (tag) {
                case "UNDELIVERY_SUCCCES":
                    // The non-delivery reason goes after a plain "with NDR:" prefix and is set in
                    // bold.
                    message = "<b>" + getString(R.string.order_text) + order_number + "</b> " + activity.getResources().getString(R.string.is_marked) + " <b>" + activity.getResources().getString(R.string.undelivered_txt) + " </b>" + activity.getResources().getString(R.string.successfully) + " with \n NDR: <b>" + ndr_reason + "</b>";
                    binding.tvMessage.setText(Html.fromHtml(message));
                    break;
                case "DELIVERY_SUCCCES":
                    message = "<b>" + getString(R.string.order_text) + order_number + "</b> " + activity.getResources().getString(R.string.is_marked) + " <b>" + activity.getResources().getString(R.string.delivered_txt) + " </b>" + activity.getResources().getString(R.string.successfully) + "!";
                    binding.tvMessage.setText(Html.fromHtml(message));
                    break;
                case "APP_REFRESHED_SUCCCES":
                    binding.tvMessage.setText(activity.getResources().getString(R.string.app_refreshed_message));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void show(FragmentManager fragmentManager) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Prevent multiple instances of the dialog being added
        Fragment prev = fragmentManager.findFragmentByTag("domino_success_dialog");
        // Removing the earlier instance in the same transaction means repeated calls leave just
        // one dialog, and only the newest message.
        if (prev != null) {
            fragmentTransaction.remove(prev);
        }

        fragmentTransaction.addToBackStack(null);

        show(fragmentTransaction, "domino_success_dialog");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            if (context instanceof RiderActivity) {
                activity = (RiderActivity) context;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
