/*
 * Shows a title-less dialog whose only action is an OK button, which passes the string "ok" to a
 * listener set by the caller and then dismisses. onCreateDialog only configures the window. The
 * view inflated in onCreateView is what DialogFragment then sets as the dialog's content. The
 * listener should be set through setListener before the button is tapped.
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
import com.garlafen.dtdc.riderapp.databinding.PickupFailedPopupBinding

class PickupFailedDialog : DialogFragment(){
    private lateinit var binding: PickupFailedPopupBinding
    /**
     * Kept only in memory. It stays null until setListener is called, and while null the OK button
     * just dismisses.
     */
    private var listener: ((String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rootView = ConstraintLayout(requireContext())

        rootView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(rootView)

            window?.setLayout(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            // Only outside touches are blocked here. The back key can still cancel the dialog, and
            // in that case the listener is not invoked.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = PickupFailedPopupBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnOk.setOnClickListener {
            // The listener runs before dismiss, so the caller gets the result while the fragment
            // is still attached.
            listener?.invoke("ok")
            dismiss()
        }
    }

    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }
}
