/*
 * Shows a bottom sheet that gathers the offline inputs configured for one transaction and reports
 * them back. newInstance packs the reference id, reference number, amount and payment type into
 * arguments. onCreate turns those arguments into a TransactionRequest, and onViewCreated binds
 * that request. It then loads the input definitions for the reference id from PaymentConfigManager
 * into a GeneralAdapter and attaches behaviour per input type. Text watchers, spinner selections
 * and camera captures all write into inputsMetadata, keyed by the input's Id. The collect button
 * wraps that map in a TransactionResponse: "RECON" sends it to the registered listener and
 * dismisses, and any other type sends it to PaymentManager's callback and finishes the host
 * activity.
 */
package com.garlafen.payment.offlinePayment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garlafen.payment.BR
import com.garlafen.payment.PaymentManager
import com.garlafen.payment.R
import com.garlafen.payment.config.PaymentConfigManager
import com.garlafen.payment.config.PaymentInput
import com.garlafen.payment.config.PaymentInputType
import com.garlafen.payment.config.toPaymentInputType
import com.garlafen.payment.databinding.FragmentItemListDialogListDialogBinding
import com.garlafen.payment.qrCode.model.TransactionRequest
import com.garlafen.payment.qrCode.model.TransactionResponse

import io.garlafen.mobile_library_baseutils.common.base.recycleViewAdapter.GeneralAdapter
import io.garlafen.mobile_library_baseutils.common.util.displayImage

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The constructor takes no parameters, so the framework can recreate the fragment; all inputs
 * arrive through arguments set by newInstance.
 */
internal class OfflineDialogFragment(
) : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentItemListDialogListDialogBinding? = null
    /**
     * Built in onCreate; the amount field's limit check compares typed values against its amount.
     */
    lateinit var transactionRequest: TransactionRequest
    /**
     * Stays null unless setOfflinePaymentCallback is called, in which case reconciliation reports
     * nothing.
     */
    private var listener: OfflinePaymentCallback? = null

    private val binding get() = _binding!!
    private var paymentType: String? = null
    /**
     * Keyed by PaymentInput.Id, so a later value for the same input replaces the earlier one; the
     * whole map is sent as transactionMetadata.
     */
    val inputsMetadata = hashMapOf<String, String>()

    /**
     * Target file of the pending camera capture, kept in saved state so the result can still be
     * matched after the fragment is recreated.
     */
    private var currentFileUri: Uri? = null

    // To Support II dynamic binding
    private val variableIds = arrayListOf<Int>(BR.item)
    private val resourceIds = arrayListOf(R.layout.input_item)


    // Declare the GeneralAdapter using the generated binding classes
    private val adapter = GeneralAdapter<PaymentInput>(
        variableIds,
        resourceIds,
        diffStrategy = PaymentInput.DIFF_CALLBACK
    )

    /**
     * These two views belong to the row whose picker was tapped last; they are not saved, so after
     * recreation they stay null and only the metadata is recorded.
     */
    private var cameraView: ImageView? = null
    private var placeHolderLayout: LinearLayout? = null
    /**
     * Id of the image input the current photo belongs to, used as the metadata key for its uri.
     */
    private var currentImageKey: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Amount and reference id are required here, and `!!` throws if either argument is absent;
        // the reference number may be null.
        val referenceNumber = arguments?.getString(ARG_REFERENCE_NUMBER)
        val paymentAmount = arguments?.getString(ARG_PAYMENT_AMOUNT)!!
        val referenceId = arguments?.getString(ARG_REFERENCE_ID)!!
        transactionRequest = TransactionRequest(referenceId, referenceNumber, paymentAmount)
        savedInstanceState?.getString(STATE_FILE_URI)?.let { currentFileUri = Uri.parse(it) }
        // Without saved state the existing value is kept.
        currentImageKey = savedInstanceState?.getString(STATE_IMAGE_KEY) ?: currentImageKey
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes null values when no capture is pending.
        outState.putString(STATE_FILE_URI, currentFileUri?.toString())
        outState.putString(STATE_IMAGE_KEY, currentImageKey)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentItemListDialogListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up the adapter
        binding.adapter = adapter
        binding.setVariable(BR.transactionInfo, transactionRequest)

        // Decides in handleDoneButton whether the button reconciles or completes a payment.
        paymentType = arguments?.getString(ARG_PAYMENT_TYPE)
        // Applies the adapter and transactionInfo immediately, before the list is submitted and
        // the custom row bindings are attached.
        binding.executePendingBindings()
        setUpRecycleView()
        setUpCustomBinding()
        handleDoneButton()


    }


    /**
     * Submits nothing when the reference id is missing; submits null when no config or no inputs
     * are found for it.
     */
    private fun setUpRecycleView() {
        val referenceId = arguments?.getString(ARG_REFERENCE_ID)
        referenceId?.let {
            val config = PaymentConfigManager.getPaymentByReferenceId(referenceId)
            val resultList = config?.paymentInput
            adapter.submitList(resultList)
        }
    }


    private fun setUpCustomBinding() {
        // The lambda receives the input and its row binding; the position argument is ignored.
        adapter.setCustomBindingsIndexed { input, bindView, _ ->
            when (input.inputType.toPaymentInputType()) {
                PaymentInputType.INPUT_TEXT -> {
                    val et =
                        bindView.root.findViewById<TextView>(R.id.etEnterCashAmount)
                    (et.getTag(R.id.etEnterCashAmount) as? TextWatcher)?.let { et.removeTextChangedListener(it) }
                    val watcher = object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {

                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {

                        }

                        override fun afterTextChanged(s: Editable?) {
                            // Empty text is skipped, so clearing a field leaves its previous value
                            // in inputsMetadata.
                            if (s.toString().isEmpty().not()) {
                                val tvTitle = bindView.root.findViewById<TextView>(R.id.inputLabel)
                                val key = tvTitle.text.toString()
                                // Only the input whose visible label reads "amount", in any case,
                                // is limited by the request amount.
                                if (key.equals("amount", ignoreCase = true)) {
                                    try {
                                        // Example: with a request amount of "500", typing 450
                                        // gives 500.0 >= 450.0, which enables the button; typing
                                        // 600 disables it and turns it gray.
                                        binding.collectBtn.isEnabled =
                                            transactionRequest.amount.toDouble() >= s.toString()
                                                .toDouble()
                                        if (!binding.collectBtn.isEnabled) {
                                            binding.collectBtn.setBackgroundResource(R.color.gray)
                                        } else {
                                            binding.collectBtn.setBackgroundResource(R.color.colorPrimaryDark)
                                        }
                                    } catch (e: Exception) {
                                        binding.collectBtn.isEnabled = false
                                        binding.collectBtn.setBackgroundResource(R.color.gray)
                                        bindView.root.findViewById<EditText>(R.id.etEnterCashAmount)
                                            .setText("")
                                    }
                                }
                                inputsMetadata[input.Id] = s.toString()
                            }
                        }
                    }
                    et.addTextChangedListener(watcher)
                    // Stored under the view's id key so the next bind of this row can find and
                    // remove the watcher.
                    et.setTag(R.id.etEnterCashAmount, watcher)
                }

                PaymentInputType.INPUT_IMAGE -> {
                    val picker = bindView.root.findViewById<LinearLayout>(R.id.attemptProofPlaceHolder)
                    picker.setOnClickListener {
                        // Records which input the photo is for before the camera starts, so the
                        // result is saved under that Id.
                        currentImageKey = input.Id
                        val picker = bindView.root.findViewById<LinearLayout>(R.id.attemptProofPlaceHolder)
                        val image = bindView.root.findViewById<ImageView>(R.id.attemptProof)
                        invokeCamera(picker, image)
                    }
                }

                PaymentInputType.INPUT_SELECTION -> {
                    val selectionDropDown = bindView.root.findViewById<Spinner>(R.id.selector)
                    // Every selection row gets its own copy of the shared
                    // PaymentConfigManager.selectionList as options.
                    val adapter = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_spinner_item,
                        PaymentConfigManager.selectionList.toMutableList()
                    )
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    selectionDropDown.adapter = adapter
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    // A Spinner normally reports its initial position once laid out, so the first
                    // option is usually recorded without any user action.
                    selectionDropDown.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>,
                            view2: View?,
                            position: Int,
                            id: Long
                        ) {
                            val selectedName = parent.getItemAtPosition(position).toString()
                            inputsMetadata[input.Id] = selectedName
                        }

                        override fun onNothingSelected(parent: AdapterView<*>) {

                        }
                    }

                }

                else -> {
                    // No action needed for other cases
                }
            }
        }
    }


    private fun handleDoneButton() {
        binding.collectBtn.setOnClickListener {
            // Case-sensitive exact match; a null or any other type falls through to a payment.
            if (paymentType == "RECON") {
                // Dismisses whether or not a listener was set.
                onCompleteReconilcation()
                dismiss()
            } else {
                // Ends the payment by finishing the host activity rather than only closing the
                // sheet.
                onCompletePayment()
            }
        }
    }


    private fun onCompletePayment() {
        val callback = PaymentManager.paymentModuleCallback
        val referenceNumber = arguments?.getString(ARG_REFERENCE_NUMBER)
        val paymentAmount = arguments?.getString(ARG_PAYMENT_AMOUNT)
        val referenceId = arguments?.getString(ARG_REFERENCE_ID)
        // Marked isFromOffline, unlike the reconciliation response, which keeps the default.
        callback.onPaymentSuccess(
            TransactionResponse(
                referenceId = referenceId,
                referenceNumber = referenceNumber,
                amount = paymentAmount,
                transactionMetadata = inputsMetadata,
                isFromOffline = true
            )
        )
        // Sets the result before finishing so the caller receives RESULT_OK.
        requireActivity().setResult(RESULT_OK)
        requireActivity().finish()
    }

    private fun onCompleteReconilcation() {
        // Sends the same arguments and metadata, tagged with CashSettlement, to the listener.
        listener?.let {
            val referenceNumber = arguments?.getString(ARG_REFERENCE_NUMBER)
            val paymentAmount = arguments?.getString(ARG_PAYMENT_AMOUNT)
            val referenceId = arguments?.getString(ARG_REFERENCE_ID)
            it.onComplete(
                TransactionResponse(
                    referenceId = referenceId,
                    referenceNumber = referenceNumber,
                    amount = paymentAmount,
                    transactionMetadata = inputsMetadata
                ),
                arguments?.getString(ARG_PAYMENT_TYPE),
                OfflinePaymentState.CashSettlement
            )
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not retained while the fragment
        // lives on.
        _binding = null
    }

    /**
     * Keeps the tapped row's placeholder and image view so onURIGenerated can swap them once the
     * photo returns.
     */
    private fun invokeCamera(ph: LinearLayout, ci: ImageView) {
        placeHolderLayout = ph
        cameraView = ci
        takePhoto()
    }

    private fun takePhoto() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) == null) return

        // If the file cannot be created the method returns quietly and no camera is launched.
        val filePhoto: Uri = createJPEGFile() ?: return
        currentFileUri = filePhoto
        // The camera writes the full image into this uri, which is why the result handler ignores
        // the returned intent.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, filePhoto)
        startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE)
    }


    // Method to create a JPEG file URI

    private fun createJPEGFile(): Uri? {
        return try {
            // createTempFile appends random characters after this prefix, so two shots in the same
            // second still get distinct names.
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            // Store the image in the app's external pictures directory
            val storeDirectory = activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return null
            val imageFile = File.createTempFile(
                "JPEG_" + timeStamp + "_",
                ".jpeg",
                storeDirectory
            )
            // The authority must match a FileProvider declared with a path covering this
            // directory, otherwise getUriForFile throws and null is returned.
            FileProvider.getUriForFile(
                requireActivity(),
                "${activity?.packageName}.fileprovider", imageFile
            )
        } catch (e: Exception) {
            null
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled capture or a different request code leaves the UI and metadata unchanged.
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            currentFileUri?.let {
                onURIGenerated(it)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Handles the action when a URI is generated after a camera operation.
     * This function updates the user interface to show the image and binds the URI to the image view.
     *
     * @param uri The URI of the newly taken image.
     */
    private fun onURIGenerated(uri: Uri) {
        // The result arrives before the fragment resumes, so the view updates wait until it is
        // resumed.
        lifecycleScope.launchWhenResumed {
            // Update UI to show image
            placeHolderLayout?.visibility = View.GONE
            cameraView?.visibility = View.VISIBLE
            currentImageKey?.let {
                // Stores the uri string as the value for the image input.
                inputsMetadata[it] = uri.toString()
            }
            cameraView?.displayImage(uri)
        }
    }

    /**
     * Must be called before the button is pressed in "RECON" mode, or the completion is lost.
     */
    fun setOfflinePaymentCallback(callback: OfflinePaymentCallback) {
        this.listener = callback
    }

    /**
     * Receives the response, the raw payment type argument and the completion state.
     */
    internal interface OfflinePaymentCallback {
        fun onComplete(
            transactionResponse: TransactionResponse,
            paymentType: String?,
            offlinePaymentState: OfflinePaymentState
        )
    }


    companion object {
        private const val STATE_FILE_URI = "state_current_file_uri"
        private const val STATE_IMAGE_KEY = "state_current_image_key"

        /**
         * A null paymentType makes the button take the payment path.
         */
        fun newInstance(
            referenceId: String,
            referenceNumber: String,
            paymentAmount: String,
            paymentType: String?
        ): OfflineDialogFragment {
            // The values live in the arguments Bundle, so they are available again after the
            // system recreates the fragment.
            return OfflineDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_REFERENCE_ID, referenceId)
                    putString(ARG_REFERENCE_NUMBER, referenceNumber)
                    putString(ARG_PAYMENT_AMOUNT, paymentAmount)
                    putString(ARG_PAYMENT_TYPE, paymentType)
                }
            }
        }
    }

}
