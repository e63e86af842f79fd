/*
 * Asks the user whether to carry on a scan flow manually and reports the answer as a string.
 * newInstance stores two arguments: the flow type and whether the "no" option is hidden. setupView
 * reads them to choose the title and the button visibility. Each button dismisses the dialog
 * first, then sends "yes" or "no" to the callback set with setListener.
 */
package com.garlafen.dtdc.riderapp.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.databinding.PickManuallyPopupBinding
import kotlin.jvm.JvmStatic

class ManualPickupAskDialog : DialogFragment() {

    private lateinit var binding: PickManuallyPopupBinding
    /**
     * Held only in this field. When no listener has been set, the buttons still dismiss the dialog
     * but report nothing.
     */
    private var listener: ((String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = ConstraintLayout(requireContext())
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val dialog = Dialog(requireContext())
        dialog.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(root)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setCanceledOnTouchOutside(false)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PickManuallyPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
        binding.btnYes.setOnClickListener {
            dismiss()
            listener?.invoke("yes")
        }
        binding.btnNo.setOnClickListener {
            dismiss()
            listener?.invoke("no")
        }

    }

    private fun setupView(view: View) {
        // A missing argument or false keeps the "no" button visible. Only an explicit true hides
        // it, leaving "yes" as the only answer.
        if (arguments?.getBoolean(PICKUP_FAILED_DISABLE) == true) {
            binding.btnNo.visibility = View.GONE
        } else {
            binding.btnNo.visibility = View.VISIBLE
        }
        // Only the two known flow types change the title. Any other value, or a missing one, keeps
        // the title text from the layout.
        arguments?.getString(SCAN_FLOW_TYPE)?.let {
            when (it) {
                "PICKUP_SCAN_FLOW" -> {
                    binding.tvManualAskTitle.text = getString(R.string.do_you_want_to_pick_manually)
                }
                "DELIVERY_SCAN_FLOW" -> {
                    binding.tvManualAskTitle.text = getString(R.string.do_you_want_to_deliver_manually)
                }
            }
        }
    }

    /**
     * The callback is read when a button is tapped, so it has to be set before the user can tap.
     */
    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    companion object {
        private const val SCAN_FLOW_TYPE = "SCAN_FLOW_TYPE"
        private const val PICKUP_FAILED_DISABLE = "PICKUP_FAILED_DISABLED"
        /**
         * JvmStatic lets Java callers call ManualPickupAskDialog.newInstance directly. The default
         * for isPickupFailedDisable applies only to Kotlin callers, so Java callers must pass both
         * arguments.
         */
        @JvmStatic
        fun newInstance(
            scanFlowType: String,
            isPickupFailedDisable: Boolean = false,
        ): ManualPickupAskDialog {
            return ManualPickupAskDialog().apply {
                arguments = Bundle().apply {
                    putString(SCAN_FLOW_TYPE, scanFlowType)
                    putBoolean(PICKUP_FAILED_DISABLE, isPickupFailedDisable)
                }
            }
        }
    }
}
