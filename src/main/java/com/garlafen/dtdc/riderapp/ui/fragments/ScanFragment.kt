/*
 * Shows a camera scanner that checks a scanned code against an expected value passed in the
 * arguments, and keeps its fallback buttons disabled until a countdown ends. newInstance packs the
 * arguments. onViewCreated reads them in setupView, starts the timer, builds the ScannerModule,
 * asks for camera permission and wires the buttons. setupView must run before startTimer because
 * the timer reads scanFlowType and pickupFailedDisabled. The scanner must exist before the
 * permission callback starts it. Each outcome goes either to a fragment result or to
 * landingViewModel.pickupScanResponseListener, then closeScanFragment cancels the timer, releases
 * the scanner and pops the back stack.
 */
package com.garlafen.dtdc.riderapp.ui.fragments

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.camera.view.PreviewView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.databinding.QrScannerPopupBinding
import com.garlafen.dtdc.riderapp.models.PickUpScanReasonState
import com.garlafen.dtdc.riderapp.root.viewmodel.LandingViewModel
import com.garlafen.dtdc.riderapp.utils.ErrorUtil

import io.garlafen.permissionhandler.PermissionHandler
import io.garlafen.scanninglib.ScanResult
import io.garlafen.scanninglib.ScannerModule

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ScanFragment : RiderFragment() {

    private lateinit var binding: QrScannerPopupBinding
    /**
     * Holds the last successfully read value, which handleSuccessQRResult posts as the scanned
     * data.
     */
    var qrResult: String = ""
    var scanFlowType: String? = null
    var countDownTimer: CountDownTimer? = null
    private val landingViewModel: LandingViewModel by sharedViewModel()
    private var scannerModule: ScannerModule? = null
    /**
     * Holds the wrong-code toast; while it is non-null, further wrong scans show no new toast.
     */
    var wrongScanResultToast: Toast? = null
    var pickupFailedDisabled: Boolean? = null
    private fun startTimer() {
        // Flows without a timer return early, so countDownTimer stays null and the buttons keep
        // their initial state.
        if (handleTimerVisibility()) return
        binding.tvCountDown.visibility = View.VISIBLE
        countDownTimer =
            object : CountDownTimer((arguments?.getLong(SCAN_TIMER_DURATION) ?: 10) * 1000, 1000) {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    // A null context means the fragment is detached, so the timer stops before
                    // touching the binding.
                    if (context == null) countDownTimer?.cancel()
                    else {
                        val seconds = millisUntilFinished / 1000
                        // Integer division drops the remainder, so 7400 ms shows as "00 : 07";
                        // two-digit values are printed unpadded.
                        if (seconds < 10) binding.tvCountDown.text = "00 : 0$seconds"
                        else binding.tvCountDown.text = "00 : $seconds "
                        // Applied on every tick so both buttons stay grey and disabled until
                        // onFinish.
                        handleViewOnCountdown()
                    }
                }

                override fun onFinish() {
                    handleViewOnCountdownFinish()
                }
            }.start()
    }

    // Hides the countdown for flows that run without a timer; returns true when hidden
    private fun handleTimerVisibility(): Boolean {
        // && binds tighter than ||, so the detach flow hides the timer whatever
        // pickupFailedDisabled is, while the asset flow hides it only when pickup-failed is
        // disabled.
        if (scanFlowType == "RETURNABLE_ASSET_FLOW" && pickupFailedDisabled == true || scanFlowType == "RETURNABLE_ASSET_DETACH_FLOW") {
            binding.tvCountDown.visibility = View.GONE
            binding.tvTimerLabel.visibility = View.GONE
            binding.viewBottomWhite.visibility = View.GONE
            return true
        }
        return false
    }

    private fun handleViewOnCountdownFinish() {
        binding.btnPickupFailed.isEnabled = true
        binding.btnManualPickup.isEnabled = true
        binding.btnManualPickup.setBackgroundColor(Color.parseColor("#78CD3E"))
        binding.btnPickupFailed.setBackgroundColor(Color.parseColor("#EE2E2E"))
    }

    private fun handleViewOnCountdown() {
        binding.btnManualPickup.setBackgroundColor(
            Color.GRAY
        )
        binding.btnPickupFailed.setBackgroundColor(
            Color.GRAY
        )
        binding.btnPickupFailed.isEnabled = false
        binding.btnManualPickup.isEnabled = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = QrScannerPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun closeScanFragment() {
        // Cancelling first stops a later onTick or onFinish from reaching views after the fragment
        // is popped.
        countDownTimer?.cancel()
        scannerModule?.releaseResources()
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
        startTimer()

        val previewView = binding.scanPreviewView
        setupHHTScannerModule(previewView)
        cameraPermission()
        registerClickListeners(view)
    }

    private fun registerClickListeners(view: View) {
        binding.btnPickupFailed.setOnClickListener {
            // In RETURNABLE_ASSET_FLOW, postScanStatus has already sent a "failure" fragment
            // result and closed the screen, so the view model is skipped.
            if (postScanStatus("failure")) {
                return@setOnClickListener
            }
            // Every other flow reports the failure through the shared view model, tagged with TAG.
            landingViewModel.pickupScanResponseListener.postSingleValue(
                (PickUpScanReasonState.ScanFailure(
                    TAG
                ))
            )
            closeScanFragment()
        }
        binding.btnManualPickup.setOnClickListener {
            // Posted for any flow type, since the button is shown only when IS_MANUAL_ENABLED is
            // true.
            landingViewModel.pickupScanResponseListener.postSingleValue(
                PickUpScanReasonState.ManualPickup
            )
            closeScanFragment()
        }
    }

    private fun setupView(view: View) {
        scanFlowType = arguments?.getString(SCAN_FLOW_TYPE)
        // getBoolean already defaults to false, so this is null only if there are no arguments,
        // and then becomes false.
        pickupFailedDisabled = (arguments?.getBoolean(DISABLE_PICKUP_FAILED) ?: false)

        // A null or unrecognised flow type leaves the layout's own button texts in place.
        scanFlowType?.let {
            when (it) {
                "RETURNABLE_ASSET_FLOW" -> {
                    binding.btnManualPickup.visibility = View.GONE
                    binding.btnPickupFailed.text = "Continue without scanning"

                }

                "PICKUP_SCAN_FLOW" -> {
                    binding.btnManualPickup.text = getString(R.string.manual_pickup)
                    binding.btnPickupFailed.text = getString(R.string.pickup_failed)
                }

                "RETURNABLE_ASSET_DETACH_FLOW" -> {
                    binding.btnManualPickup.visibility = View.GONE
                    binding.btnPickupFailed.visibility = View.GONE

                }
                "DELIVERY_SCAN_FLOW" -> {
                    binding.btnManualPickup.text = getString(R.string.manual_delivery)
                    binding.btnPickupFailed.text = getString(R.string.mark_undeliver)
                }
            }
        }

        // These run after the when block, so they override its visibility choices: a true
        // IS_MANUAL_ENABLED shows the manual button even in the asset flows, and pickup-failed is
        // shown again in the detach flow unless it is disabled.
        handleManualPickupBtnView()
        handlePickupFailedButtonView(view)

    }

    private fun handleManualPickupBtnView() {
        // The null check makes requireArguments unable to throw here.
        if (arguments != null && requireArguments().getBoolean(IS_MANUAL_ENABLED, false))
            binding.btnManualPickup.visibility = View.VISIBLE
        else
            binding.btnManualPickup.visibility = View.GONE
    }

    private fun handlePickupFailedButtonView(view: View) {
        try {
            val isPickupFailedDisabled = (pickupFailedDisabled == true)
            if (isPickupFailedDisabled) {
                binding.btnPickupFailed.visibility = View.GONE
            } else {
                binding.btnPickupFailed.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

    private fun cameraPermission() {
        // On a granted result, camera setup runs on the scanner built earlier in onViewCreated,
        // and camera errors go to ErrorUtil.handleCameraException.
        PermissionHandler.Permissions().register(requireActivity())
            .allPermissionRequired(ScannerModule.permissions()).subscribe {
                if (it.status) {
                    activity?.let {
                        val previewView = binding.scanPreviewView
                        scannerModule?.startCameraSetup {
                            ErrorUtil.handleCameraException(context, it)
                        }
                    }
                } else {
                    // On denial the camera never starts; the buttons remain the only way out once
                    // the timer ends.
                    Log.d(TAG, "camera permission: not granted")
                }

            }
    }

    private fun setupHHTScannerModule(previewView: PreviewView) {
        // Each ScanResult from the module is delivered to this callback.
        scannerModule = ScannerModule(
            this.viewLifecycleOwner,
            requireActivity(),
            previewView,
            true,
            2000
        ) {
            if (it is ScanResult.Success) {
                // Results that arrive while the fragment is not visible are ignored.
                if (isVisible) {
                    // The detach flow returns the raw value under JUST_SCAN_TAG with key "result",
                    // with no comparison against QR_DATA.
                    if (scanFlowType == "RETURNABLE_ASSET_DETACH_FLOW") {
                        setFragmentResult(
                            JUST_SCAN_TAG, bundleOf(
                                "result" to it.result
                            )
                        )
                        closeScanFragment()
                        return@ScannerModule
                    }
                    val receivedQRId = arguments?.getString(QR_DATA)
                    Log.d(TAG, "Success : ---> ${it.result} & $receivedQRId")
                    qrResult = it.result
                    // A match needs a non-empty scan, a non-empty expected id and exact equality,
                    // so an expected "ABC" rejects a scanned "abc".
                    if (it.result.isNotEmpty() && !receivedQRId.isNullOrEmpty() && qrResult == receivedQRId) {
                        wrongScanResultToast?.cancel()
                        handleSuccessQRResult()
                    } else {
                        handleToastForWrongQR()
                    }
                }
            } else if (it is ScanResult.Failure) {
                // Clearing the reference lets the next wrong scan show a fresh toast.
                wrongScanResultToast = null
                Log.d(TAG, "Reason : ---> ${it.reason}")
            } else if (it is ScanResult.Processing) {
            }
        }
    }

    private fun handleToastForWrongQR() {
        try {
            // Only one toast is shown until the reference is cleared by a ScanResult.Failure.
            if (wrongScanResultToast == null) {
                context?.let {
                    wrongScanResultToast = Toast.makeText(
                        it,
                        "Validation failed. Please scan correctly", Toast.LENGTH_SHORT
                    )
                } ?: run {
                    Log.d(TAG, " Context is Null ")
                }
                wrongScanResultToast?.show()
            }
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

    private fun handleSuccessQRResult() {
        Log.d(TAG, "Posting . . .")
        // The asset flow sends a "success" fragment result under TAG instead of posting to the
        // view model.
        if (postScanStatus("success")) {
            return
        }
        // Carries the expected id (empty if absent), the source label "Scan" and the value
        // actually read.
        landingViewModel.pickupScanResponseListener.postSingleValue(
            PickUpScanReasonState.QRScanSuccess(
                arguments?.getString(QR_DATA) ?: "",
                "Scan", qrResult
            )
        )
        closeScanFragment()
    }

    private fun postScanStatus(status: String): Boolean {
        // Only RETURNABLE_ASSET_FLOW uses fragment results here; a true return tells the caller
        // that the result is sent and the screen is closed.
        if (scanFlowType == "RETURNABLE_ASSET_FLOW") {
            setFragmentResult(TAG, bundleOf("status" to status))
            closeScanFragment()
            return true
        }
        return false
    }

    override fun onBackPressed(): String {
        // Pops without cancelling the timer or releasing the scanner, and returns the string form
        // of the safe-call result.
        return activity?.supportFragmentManager?.popBackStack().toString()
    }

    companion object {
        const val TAG = "SCAN_DIALOG_TAG"
        const val JUST_SCAN_TAG = "JUST_SCAN_TAG"

        /**
         * Timer duration is given in seconds; disablePickupFailed defaults to false and hides the
         * pickup-failed button when true.
         */
        fun newInstance(
            qrData: String = "",
            manualDeliveryReason: Boolean,
            flowType: String,
            timerDuration: Long = 10,
            disablePickupFailed: Boolean = false
        ): ScanFragment {
            // The keys are private, so arguments set through newInstance are the only ones
            // setupView and the scan callback will find.
            val bundle = Bundle().apply {
                putString(QR_DATA, qrData)
                putBoolean(IS_MANUAL_ENABLED, manualDeliveryReason)
                putString(SCAN_FLOW_TYPE, flowType)
                putLong(SCAN_TIMER_DURATION, timerDuration)
                putBoolean(DISABLE_PICKUP_FAILED, disablePickupFailed)
            }
            val scanQrFragment = ScanFragment()
            scanQrFragment.arguments = bundle
            return scanQrFragment
        }

        private const val QR_DATA = "QR_DATA"
        private const val IS_MANUAL_ENABLED = "IS_MANUAL_ENABLED"
        private const val DISABLE_PICKUP_FAILED = "DISABLE_PICKUP_FAILED"
        private const val SCAN_TIMER_DURATION = "SCAN_TIMER_DURATION"
        private const val SCAN_FLOW_TYPE = "SCAN_FLOW_TYPE"
    }

}
