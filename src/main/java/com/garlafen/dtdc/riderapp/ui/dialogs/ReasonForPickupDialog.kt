/*
 * Builds one radio button per reason from the arguments and records the checked button's text. It
 * can also record an image path delivered by the picker fragment's callback, and on confirm it
 * hands both values to the listener. newInstance puts the strings and flags into the arguments
 * bundle. onCreateView inflates the layout, fills the radio group and wires the buttons.
 * onViewCreated then attaches the check listener that writes selectedReason. While an image is
 * picked, the upload button is swapped for the file name and a remove link. Removing the image
 * puts the upload button back and clears the path.
 */
package com.garlafen.dtdc.riderapp.ui.dialogs

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RadioButton
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.garlafen.dtdc.riderapp.databinding.ReasonItemViewBinding
import com.garlafen.dtdc.riderapp.ui.fragments.ImagePickerFragment

/**
 * Shows a reason list and optional image upload; confirm checks the IS_REASON_REQUIRED and
 * IS_IMAGE_REQUIRED flags before the listener fires. The picker fragment and the listener are not
 * kept when the system recreates the dialog (the default gives it a no-argument constructor), so
 * the recreated dialog picks no image and reports nothing.
 */
class ReasonForPickupDialog(private val imagePickerFragment: ImagePickerFragment? = null) : DialogFragment() {
    private lateinit var binding: ReasonItemViewBinding
    /**
     * Starts as an empty string, which isNullOrEmpty treats the same as no choice. Only the radio
     * group's check listener changes it.
     */
    private var selectedReason: String? = ""
    private var imgPath: String? = null
    private var imgBitmap: Bitmap? = null
    private var listener: ((String?, String?) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rootView = ConstraintLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        return Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(rootView)

            // The 40-pixel insets on the left, top and right, with none at the bottom, are raw
            // pixels rather than dp. The white fill is drawn only inside those insets.
            window?.setBackgroundDrawable(
                InsetDrawable(
                    ColorDrawable(Color.WHITE), 40, 40, 40, 0
                )
            )
            window?.setLayout(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )

            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReasonItemViewBinding.inflate(inflater,container,false)
        handleReasonView(binding.root)
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener {


            // The reason check runs first, so when both the reason and the image are missing only
            // the reason toast appears. A missing flag reads as false, which means not required.
            if(selectedReason.isNullOrEmpty() && arguments?.getBoolean(IS_REASON_REQUIRED,false) == true) {
                Toast.makeText(requireContext(),"select a reason",Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            // Only imgPath decides whether an image is present. After the remove link is used it
            // is null again, even though the bitmap field is left as it was.
            if (arguments?.getBoolean(IS_IMAGE_REQUIRED,false) == true){
                if (imgPath.isNullOrEmpty() ) {
                    Toast.makeText(requireContext(), "select a image", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }

            // When neither value is required, the listener may receive an empty reason and a null
            // path.
            listener?.invoke(selectedReason, imgPath)
            dismiss()
        }

        binding.btnUploadImage.setOnClickListener {
            selectReasonImg()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addRadioGroupListener(view)
    }

    /**
     * The view passed in is the root returned by onCreateView, so findViewById can resolve the
     * radio buttons that were added at runtime.
     */
    private fun addRadioGroupListener(view: View){
        binding.rgReason.setOnCheckedChangeListener { radioGroup, checkedId ->
          val radioButton = view.findViewById<RadioButton>(checkedId)
          // The listener later receives the visible label text, not the view id.
          selectedReason = radioButton.text.toString()
        }
    }

    private fun handleReasonView(view: View){
        // Kotlin string concatenation turns a missing REASON_FOR into the literal text "null" in
        // the heading.
        binding.tvReasonForHeading.text = "Reason for " + arguments?.getString(REASON_FOR)

        val reasonList = arguments?.getStringArray(REASON_LIST) ?: emptyArray()
        // Buttons are added in array order, one per entry. Duplicate reasons produce duplicate
        // buttons, each with its own id.
        reasonList.map {
            binding.rgReason.addView(addRadioButton(it))
        }
    }

    private fun addRadioButton(reason: String): RadioButton{
        val rbReason =  RadioButton(context)
        // A unique id lets RadioGroup keep a single button checked, and it is what checkedId
        // refers to in the check listener.
        rbReason.id = View.generateViewId()
        rbReason.text = reason
        return rbReason
    }

    private fun selectReasonImg(){
        // With no picker fragment, for example after the system recreates the dialog, tapping
        // upload does nothing.
        imagePickerFragment?.openImagePicker(){bitmap, uri, imageName ->
            imgBitmap = bitmap
            // Uri.getPath can be null. In that case the confirm button treats the image as
            // missing.
            imgPath = uri.path
            handleImageUploadedView(imageName)
        }
    }

    private fun handleImageUploadedView(imageName: String){
        binding.btnUploadImage.visibility = View.GONE
        binding.grpUploadedImgDetail.visibility = View.VISIBLE
        binding.tvUploadedImgName.text = imageName

        // This click listener is set again on every successful pick. Each time it replaces the
        // previous one, so only one is ever active.
        binding.tvRemoveUploadedImg.setOnClickListener {
          bringUploadImageBtn()
        }
    }

    private fun bringUploadImageBtn(){
        imgPath = null
        binding.btnUploadImage.visibility = View.VISIBLE
        binding.grpUploadedImgDetail.visibility = View.GONE
    }

    fun setListener(listener: (String?, String?) -> Unit) {
        this.listener = listener
    }

    companion object {
        private const val KEY = "key"
        private const val REASON_FOR = "REASON_FOR"
        private const val REASON_LIST = "reason_list"
        private const val IS_REASON_REQUIRED = "IS_REASON_REQUIRED"
        private const val IS_IMAGE_REQUIRED = "IS_IMAGE_REQUIRED"


        /**
         * Reasons and flags go into the arguments bundle, while the picker is only held by the
         * constructor.
         */
        fun newInstance(key: String = "",
                        reasonFor: String,
                        reasonList: Array<String>,
                        isReasonRequired: Boolean,
                        isImageRequired: Boolean,
                        imagePickerFragment: ImagePickerFragment) = ReasonForPickupDialog(imagePickerFragment).apply {
            arguments = Bundle().apply {
                putString(KEY, key)
                putString(REASON_FOR, reasonFor)
                putStringArray(REASON_LIST, reasonList)
                putBoolean(IS_REASON_REQUIRED, isReasonRequired)
                putBoolean(IS_IMAGE_REQUIRED, isImageRequired)
            }
        }
    }
}
