/*
 * Shows one image, given as a URI string, in a dialog with no title. newInstance stores the URI in
 * the arguments and onCreate reads it back. onViewCreated then passes it to the data-binding
 * layout, or closes the dialog at once when there is nothing to show.
 */
package com.garlafen.dtdc.riderapp.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.databinding.ImagePreviewDialogBinding

class ImagePreviewDialog : DialogFragment() {

    private var imageUri: String? = null
    private lateinit var binding: ImagePreviewDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The "" default covers a missing key, so later code only has to test for null or
            // empty.
            this.imageUri = it.getString(IMAGE_URI, "")
        }
    }

    /**
     * The root fills its parent, but the window is full width and only as tall as its content, so
     * the window size limits the dialog height. Tapping outside does not close it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = ConstraintLayout(requireContext())
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(requireContext())
        dialog.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(root)
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setCanceledOnTouchOutside(false)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.image_preview_dialog, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty URI dismisses the dialog right after its view is created. Callers get no error,
        // and nothing is shown.
        if (!imageUri.isNullOrEmpty()) {
            binding.imageUri = imageUri
        } else {
            dismiss()
        }
    }

    companion object {
        private const val IMAGE_URI = "IMAGE_URI"

        fun newInstance(uri: String): ImagePreviewDialog {
            return ImagePreviewDialog().apply {
                val bundle = Bundle()
                bundle.putString(IMAGE_URI, uri)
                arguments = bundle
            }
        }
    }
}
