/*
 * A dialog fragment that asks the rider to confirm a status marking and reports the answer to a
 * target fragment. newInstance stores the marking key and a flag that disables the Yes option.
 * onViewCreated matches the key to pick a message template from string resources. When the flag is
 * set, it hides Yes and relabels No as "OK". Both buttons call the target fragment's
 * onActivityResult with the marking key under RESULT_TYPE (RESULT_OK for Yes, RESULT_CANCELED for
 * No) and then dismiss. The caller must set a target fragment and request code for the answer to
 * arrive anywhere.
 */
package com.garlafen.dtdc.riderapp.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.databinding.DialogSuspiciousEventBinding
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import java.util.Locale

class SuspiciousEventDialog : DialogFragment() {

    companion object {
        /**
         * This is the key of the Intent extra that carries the marking key back to the target
         * fragment.
         */
        const val RESULT_TYPE = "RESULT_TYPE"
        private const val ARGUMENT_MARKING_TEXT = "ARGUMENT_MARKING_TEXT"
        /**
         * These are marking keys compared against the argument; other keys such as "rto_delivered"
         * appear only as literals in onViewCreated.
         */
        const val REACHED_GATE = "reached gate"
        const val DELIVERED = "delivered"
        const val UNDELIVERED = "undelivered"
        const val START_BIKE = "start bike"
        /**
         * This is the bundle key of the boolean that, when true, hides Yes and leaves a single OK
         * button.
         */
        private const val DISABLE_YES_OPTION = "DISABLE_MARKING"
        const val TAG = "SuspiciousEventDialog"
        fun newInstance(markingText: String, disableYesOption: Boolean): SuspiciousEventDialog {
            return SuspiciousEventDialog().also { dialog ->
                dialog.arguments = bundleOf(
                    ARGUMENT_MARKING_TEXT to markingText,
                    DISABLE_YES_OPTION to disableYesOption
                )
            }
        }
    }

    /**
     * It is assigned in onCreateView and used in onViewCreated to hide btnYes and relabel btnNo,
     * so it is read only after the view exists.
     */
    private lateinit var binding: DialogSuspiciousEventBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSuspiciousEventBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rlParent: RelativeLayout = RelativeLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        val dialog: Dialog = Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(rlParent)

            val inset = 40
            val backDrop: Drawable =
                InsetDrawable(ColorDrawable(Color.TRANSPARENT), inset, inset, inset, 0)

            window?.apply {
                setBackgroundDrawable(backDrop)
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                ) // set the size of the popup
            }
            // Making the fragment non-cancelable also stops the back key from closing it, so the
            // rider leaves through one of the buttons.
            this@SuspiciousEventDialog.setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseEventHandler.logScreenLoadEvent(javaClass.simpleName)
        val markingText = arguments?.getString(ARGUMENT_MARKING_TEXT)
        val message: TextView = view.findViewById(R.id.tvSuspiciousEventDialogDescription)
        val disableYesOption = arguments?.getBoolean(DISABLE_YES_OPTION) ?: false
        // It stays empty when no branch matches, and the check below uses that emptiness to choose
        // the restriction message.
        var messageString = ""


        // Each branch fills a shared template with the lowercased action name. All branches
        // require Yes to be enabled, except START_BIKE and picking-up-started, which have their
        // own disabled variants.
        if (markingText == REACHED_GATE && !disableYesOption) {
            messageString = String.format(context?.getString(R.string.delivery_at_wrong_location_message)?: "",getString(R.string.reached_gate_suspicious).lowercase(Locale.getDefault()))
        } else if (markingText == "rto_reachedgate" && !disableYesOption) {
            messageString = String.format(context?.getString(R.string.delivery_at_wrong_location_message)?: "",getString(R.string.rto_reached_gate_suspicious).lowercase(Locale.getDefault()))
        } else if (markingText == DELIVERED && !disableYesOption) {
            messageString = String.format(context?.getString(R.string.delivery_at_wrong_location_message)?: "",getString(R.string.delivered_suspicious).lowercase(Locale.getDefault()))
        } else if (markingText == UNDELIVERED && !disableYesOption) {
            messageString = String.format(context?.getString(R.string.delivery_at_wrong_location_message)?: "",getString(R.string.undelivered_suspicious).lowercase(Locale.getDefault()))
        } else if (markingText == "rto_delivered" && !disableYesOption) {
            messageString = String.format(context?.getString(R.string.delivery_at_wrong_location_message)?: "",getString(R.string.rto_delivered_suspicious).lowercase(Locale.getDefault()))
        } else if (markingText == "rto_undelivered" && !disableYesOption) {
            messageString = String.format(context?.getString(R.string.delivery_at_wrong_location_message)?: "",
                    getString(R.string.rto_undelivered_suspicious).lowercase(Locale.getDefault())
            )
        } else if (markingText == "pickup_completed" && !disableYesOption){
            messageString = String.format(context?.getString(R.string.pickupstarted_at_wrong_location_message)?: "",
                    getString(R.string.pickup_completed_suspicious).lowercase(Locale.getDefault())
            )
        } else if (markingText == START_BIKE && !disableYesOption) {
            // Both START_BIKE branches build the same text; the disabled one differs only in
            // hiding Yes.
            messageString = String.format(context?.getString(R.string.start_bike_suspicious)?: "",
                    getString(R.string.undelivered_suspicious).lowercase(Locale.getDefault())
            )
        } else if (markingText == START_BIKE && disableYesOption) {
            messageString = String.format(context?.getString(R.string.start_bike_suspicious)?: ""
                    , getString(R.string.undelivered_suspicious).lowercase(Locale.getDefault()))

            binding.btnYes.visibility = View.GONE
            binding.btnNo.text = "OK"

        } else if(markingText == requireContext().getString(R.string.picking_up_started) && disableYesOption) {
            messageString = String.format(context?.getString(R.string.restric_pickupstarted_removal)?: "", getString(R.string.picking_up_started).lowercase(Locale.getDefault()))
            binding.btnYes.visibility = View.GONE
            binding.btnNo.text = "OK"
        } else if (markingText == requireContext().getString(R.string.picking_up_started)) {
            messageString = String.format(context?.getString(R.string.pickupstarted_at_wrong_location_message)?: "",  getString(R.string.picking_up_started).lowercase(Locale.getDefault()))
        }

        val btnYes = view.findViewById<Button>(R.id.btnYes)

        // For example, with the flag set and "delivered", no branch matches and messageString is
        // "", so the generic restriction text is shown with only OK. With "pickup_completed", the
        // pickup restriction text replaces it.
        if (disableYesOption && markingText != START_BIKE && messageString.isEmpty()) {
            btnYes.visibility = View.GONE
            binding.btnNo.text = "OK"
            message.text = resources.getString(R.string.restric_delivery_removal)
            if(markingText == "pickup_completed")
                message.text = resources.getString(R.string.restric_pickupstarted_removal)
        } else {
            message.text = messageString
        }

        val btnNo = view.findViewById<Button>(R.id.btnNo)
        // The original marking key is echoed back so the target can tell which action was
        // answered.
        val resultType = markingText
        // Yes reports RESULT_OK; if no target fragment is set, nothing is delivered and the dialog
        // just closes.
        btnYes.setOnClickListener {
            targetFragment
                ?.onActivityResult(
                    targetRequestCode, Activity.RESULT_OK,
                    Intent().also { intent ->
                        intent.putExtra(RESULT_TYPE, resultType)
                    })
            dismiss()
        }

        // No, or OK in the single-button mode, reports RESULT_CANCELED with the same key.
        btnNo.setOnClickListener {
            targetFragment
                ?.onActivityResult(
                    targetRequestCode, Activity.RESULT_CANCELED,
                    Intent().also { intent ->
                        intent.putExtra(RESULT_TYPE, resultType)
                    })
            dismiss()

        }
    }
}
