/*
 * Shows a receipt image, read from a URI passed in the arguments, in a dialog with Share and Done
 * buttons. newInstance stores the URI as a string, and onCreate parses it back or shows a toast
 * and dismisses when it is missing or empty. onViewCreated wires the image and buttons only if the
 * URI was set. Both buttons end in onDone, which dismisses and posts an isDone=true fragment
 * result under TAG; Done first tries to delete the file at the URI's path.
 */
package com.garlafen.payment.weldaRia.ui

import android.app.Dialog
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

import com.garlafen.payment.databinding.FragmentReceiptBinding

import io.garlafen.mobile_library_baseutils.common.util.BitmapShareHelper
import io.garlafen.mobile_library_baseutils.common.util.showToast

import java.io.File

import kotlin.jvm.JvmStatic

class ReceiptFragment : DialogFragment() {
    private lateinit var binding: FragmentReceiptBinding
    /**
     * Set only in onCreate from a non-empty argument; reading it unset throws, hence the
     * isInitialized check before setupView.
     */
    private lateinit var uri: Uri

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val strUri = it.getString(ARG_URI)
            // A missing or empty string leaves uri unset and dismisses; with no arguments at all,
            // nothing is toasted or dismissed.
            if (!strUri.isNullOrEmpty()) {
                uri = Uri.parse(strUri)
            }else{
                showToast(requireContext(), "Uri received is empty")
                dismiss()
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReceiptBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the URI was never set, the preview stays empty and neither button gets a listener.
        if (::uri.isInitialized) setupView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Build a plain, untitled dialog with a transparent inset background
        val root = LinearLayout(requireContext())
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        val color = ColorDrawable(Color.TRANSPARENT)
        // Insets are in pixels: 40 on the left, top and right and none at the bottom, around a
        // transparent background.
        val padding = 40
        val inset = InsetDrawable(color, padding, padding, padding, 0)
        dialog.window?.setBackgroundDrawable(inset)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // With outside taps and Back both ignored, the dialog closes only through code such as the
        // buttons' onDone.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        //Return the dialog
        return dialog
    }

    private fun setupView() {
        val resolver = requireContext().contentResolver
        // The stream is closed by use; a null stream or data that can't be decoded leaves the
        // preview unset.
        val bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        if(bitmap != null){
            binding.ivPreview.setImageBitmap(bitmap)
        }
        binding.btnShare.setOnClickListener {
            shareBitmap()
        }
        binding.btnDone.setOnClickListener {
            try {
                // A file is deleted only when the URI's path names an existing local file; any
                // exception is printed, and onDone still runs.
                uri.path?.let {
                    val localFile = File(it)
                    if(localFile.exists()){
                        localFile.delete()
                    }
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
            onDone()
        }
    }
    /**
     * Listeners read the result under TAG with the boolean key isDone.
     */
    private fun onDone(){
        dismiss()
        val result = Bundle().apply {
            putBoolean("isDone", true)
        }
        setFragmentResult(TAG, result)
    }

    /**
     * Starts the share intent and closes at once, without waiting for sharing to finish; this path
     * deletes no file.
     */
    @Synchronized
    private fun shareBitmap() {
        val shareIntent = BitmapShareHelper.getShareImageIntent(uri)
        requireContext().startActivity(shareIntent)
        onDone()

    }
    companion object {
        /**
         * The URI travels as a string because onCreate rebuilds it with Uri.parse.
         */
        @JvmStatic
        fun newInstance(uri: Uri) =
            ReceiptFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_URI, uri.toString())
                }
            }
        private const val ARG_URI = "uri"
        const val TAG = "ReceiptFragment"
    }
}
