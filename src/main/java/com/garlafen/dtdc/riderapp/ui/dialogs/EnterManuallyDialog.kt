/*
 * Lets the rider type an HU number by hand when scanning is not used, and accepts it only if it
 * matches the expected `huNo`. The constructor stores every input in the fragment arguments, and
 * the getters read them back. A match is reported in one of two ways. In `RETURNABLE_ASSET_FLOW`
 * it becomes a fragment result under `TAG`. In every other flow it becomes a
 * `PickUpScanReasonState` posted on the activity-scoped `LandingViewModel`. A secondary button
 * reports failure or a skip in the same two ways, and it appears only after the first submit
 * attempt.
 */
package com.garlafen.dtdc.riderapp.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.databinding.PopupEnterHuNumberBinding
import com.garlafen.dtdc.riderapp.models.PickUpScanReasonState
import com.garlafen.dtdc.riderapp.root.viewmodel.LandingViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EnterManuallyDialog() : DialogFragment() {

    /** The values go into arguments, so the dialog the system recreates keeps them. */
    constructor(
            key: String = "",
            huNo: String,
            scanFlowtype: String,
            hideDisableBtn: Boolean = false,
    ) : this() {
        arguments = bundleOf("key" to key, "huNo" to huNo, "scanFlowtype" to scanFlowtype, "hideDisableBtn" to hideDisableBtn)
    }

    /**
     * Each getter reads the arguments on every access, with "" or false as the default.
     * `requireArguments()` throws if the dialog was built with the no-arg constructor and no
     * arguments were set.
     */
    val key: String get() = requireArguments().getString("key", "")
    private val huNo: String get() = requireArguments().getString("huNo", "")
    private val scanFlowtype: String get() = requireArguments().getString("scanFlowtype", "")
    private val hideDisableBtn: Boolean get() = requireArguments().getBoolean("hideDisableBtn")

    /**
     * Scoped to the activity, so posts here reach any other fragment observing the same
     * `LandingViewModel` instance.
     */
    private val landingViewModel: LandingViewModel by sharedViewModel(owner = { requireActivity() })
    private lateinit var binding: PopupEnterHuNumberBinding

    /**
     * Returns a dialog with no title and an empty placeholder layout. `DialogFragment` then makes
     * the view from `onCreateView` the content. The window is stretched to full width.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = ConstraintLayout(requireContext())
        layout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(layout)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Touching outside does not close the dialog, so it closes through the button paths that
        // call `dismiss()`, or through back.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        binding = PopupEnterHuNumberBinding.inflate(inflater, container, false)
        val view = binding.root
        setupView(view)

        // The failure button starts hidden. `handleDisableBtnVisibility` reveals it on the first
        // Submit tap, even when the entered number is wrong.
        binding.btnPickFailed.visibility = View.GONE

        binding.btnSubmit.setOnClickListener {
            handleDisableBtnVisibility(view)
            handleEnteredHUNo(view)
        }

        binding.btnPickFailed.setOnClickListener {
            // In the returnable-asset flow, `postScanStatus` has already sent the result and
            // dismissed, so `ScanFailure` is not posted.
            if (postScanStatus("failure")) return@setOnClickListener
            landingViewModel.pickupScanResponseListener.postSingleValue(
                    PickUpScanReasonState.ScanFailure(TAG)
            )
            dismiss()
        }

        return view
    }

    private fun handleDisableBtnVisibility(view: View) {
        if (!hideDisableBtn) binding.btnPickFailed.visibility = View.VISIBLE
    }

    /**
     * Returns true when it handled the outcome itself. Callers then stop before posting to the
     * view model.
     */
    private fun postScanStatus(status: String): Boolean {
        if (scanFlowtype == "RETURNABLE_ASSET_FLOW") {
            setFragmentResult(TAG, bundleOf("status" to status))
            dismiss()
            return true
        }
        return false
    }

    private fun setupView(view: View) {
        // Only sets the button label; for any other `scanFlowtype`, the label from the layout
        // stays.
        when (scanFlowtype) {
            "PICKUP_SCAN_FLOW" -> binding.btnPickFailed.text = getString(R.string.pickup_failed)
            "DELIVERY_SCAN_FLOW" -> binding.btnPickFailed.text = getString(R.string.mark_undeliver)
            "RETURNABLE_ASSET_FLOW" -> binding.btnPickFailed.text = "Continue without scanning"
        }
    }

    private fun handleEnteredHUNo(view: View) {
        if (!binding.etHuNumber.editableText.isNullOrBlank()) {
            val enteredHuNo = binding.etHuNumber.editableText.toString()
            // The comparison is exact and case-sensitive: with an expected "AB12", an entry of
            // "ab12" or "AB12 " gets the error and nothing is posted.
            if (enteredHuNo != huNo) {
                binding.etHuNumber.error = "Wrong HU Number"
                return
            }
            Log.d(TAG, "Posting from Enter Manually Dialog")
            if (postScanStatus("success")) return

            // The success state carries the caller's `key`, the fixed source "Manual" and the
            // number as typed.
            landingViewModel.pickupScanResponseListener.postSingleValue(
                    PickUpScanReasonState.QRScanSuccess(
                            key, "Manual", enteredHuNo
                    )
            )
            dismiss()
        } else binding.etHuNumber.error = "Enter HU Number"
    }

    companion object {
        const val TAG = "ENTER_MANUALLY_TAG"
        /**
         * Leaves `key` at its default "", so that empty key reaches `QRScanSuccess`.
         */
        fun newInstance(
                huNo: String,
                scanFlowtype: String,
                hideDisableBtn: Boolean = false,
        ): EnterManuallyDialog {
            return EnterManuallyDialog(
                    huNo = huNo,
                    scanFlowtype = scanFlowtype,
                    hideDisableBtn = hideDisableBtn,
            )
        }
    }
}
