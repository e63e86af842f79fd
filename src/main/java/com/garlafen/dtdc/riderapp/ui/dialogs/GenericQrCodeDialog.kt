/*
 * Shows a dialog that draws a string as a QR code, with an optional caption before the value.
 * newInstance stores the label and value in the fragment arguments, onCreate reads them back, and
 * onViewCreated binds them into the layout before setupQr draws the code. If the code cannot be
 * built, a broken-image icon and a short toast take its place, and exceptions go to ErrorUtil
 * instead of being thrown.
 */
package com.garlafen.dtdc.riderapp.ui.dialogs

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.databinding.QrCodeDialogLayoutBinding
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.extensions.getQrCode

class GenericQrCodeDialog : DialogFragment() {

    private var value: String = ""
    private var label: String = ""
    private lateinit var binding: QrCodeDialogLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getString with a default returns "" both when the key is missing and when
            // newInstance stored a null label, so neither field is ever null.
            value = it.getString(QR_VALUE, "")
            label = it.getString(QR_LABEL, "")
        }
    }

    /**
     * The content set here is an empty placeholder root, because DialogFragment places the layout
     * from onCreateView into this dialog. This method only hides the title, makes the window full
     * width and stops outside touches from closing the dialog.
     */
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
        binding = DataBindingUtil.inflate(inflater, R.layout.qr_code_dialog_layout, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The separator is added only to a non-empty label, so "Order" is shown as "Order : " and
        // an empty label stays empty.
        if (label.isNotEmpty()) label = "$label : "
        binding.label = label
        binding.value = value
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Catches errors thrown by the QR generator itself, so a failure leaves the dialog open
        // with only the text shown.
        try {
            setupQr()
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

    /**
     * The empty case is checked first so the generator never gets an empty string. A null bitmap
     * from getQrCode counts as a failed generation and gets its own message.
     */
    private fun setupQr() {
        if (value.isEmpty()) {
            try {
                handleErrorFlow(getString(R.string.value_empty_qr_code_error_msg))
            } catch (e: Exception) {
                ErrorUtil.reportException(e)
            }
            return
        }
        val bitmap: Bitmap? = value.getQrCode()
        if (bitmap == null) {
            try {
                handleErrorFlow(getString(R.string.qr_code_generic_error_msg))
            } catch (e: Exception) {
                ErrorUtil.reportException(e)
            }
            return
        }
        binding.ivQrCode.setImageBitmap(bitmap)
    }

    private fun handleErrorFlow(errorMsg: String) {
        binding.ivQrCode.setImageResource(R.drawable.ic_baseline_broken_image_24)
        Toast.makeText(requireContext(), errorMsg, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val QR_LABEL = "QR_LABEL"
        private const val QR_VALUE = "QR_VALUE"

        fun newInstance(label: String?, value: String): GenericQrCodeDialog {
            return GenericQrCodeDialog().apply {
                val bundle = Bundle()
                bundle.putString(QR_LABEL, label)
                bundle.putString(QR_VALUE, value)
                arguments = bundle
            }
        }
    }
}
