/*
 * Shows a payment QR code and lets the user verify the payment, optionally by entering an RRN once
 * a 30-second countdown ends. onViewCreated reads the arguments and config metadata, fills the
 * header texts and asks the view model to create the QR code. The view model's state flow then
 * delivers the bitmap, which starts the countdown, or a success state, which reports the
 * transaction to PaymentManager and finishes the activity. A separate error flow shows a snackbar,
 * or a blocking dialog that closes the activity.
 */
package com.garlafen.payment.qrCode.ui.dtdc

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garlafen.payment.PaymentManager
import com.garlafen.payment.R
import com.garlafen.payment.config.PaymentConfigManager
import com.garlafen.payment.databinding.FragmentQRPaymentBinding
import com.garlafen.payment.qrCode.model.TransactionResponse
import io.garlafen.mobile_library_baseutils.common.base.showOkNonCancelableMessageDialog
import io.garlafen.mobile_library_baseutils.common.base.showSnackBarMessage
import io.garlafen.mobile_library_baseutils.common.error.ErrorEntity
import io.garlafen.mobile_library_baseutils.common.util.observeOnResume
import io.garlafen.mobile_library_baseutils.common.util.showDialogWithDebounce
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class QRPaymentDTDCFragment : Fragment() {

    companion object {
        fun newInstance() = QRPaymentDTDCFragment()
    }

    private val viewModel: QRCodeDTDCPaymentViewModel by viewModel()

    private lateinit var binding: FragmentQRPaymentBinding
    /**
     * Parsed from the transactionAmount argument string; a missing or non-numeric value leaves
     * 0.0.
     */
    private var amount: Double = 0.0
    private var upiPaymentStatusFetched: Boolean = false
    private var upiPaymentRRNFetched: Boolean = false
    private var referenceId: String? = null
    private var serviceType: String? = null
    private var currency: String? = null
    private var finalAmount: Int = 0
    /**
     * Comes from the rrn_enabled metadata flag. When true, the countdown's end reveals the RRN
     * input, and verification needs it.
     */
    private var mIsValidateUsingRRN: Boolean = false
    /**
     * Set only by the timer's onFinish and never cleared for this fragment instance.
     */
    private var countDownFinished: Boolean = false
    private var referenceNumber: String? = null
    /**
     * Kept so a new QR code can restart the timer and onDestroyView can stop it.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQRPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The timer callbacks write to binding, so they must stop once the view is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpListener()
        // Must run before the next two calls, which read referenceNumber, serviceType and amount.
        setupArguments()
        initialiseTextViews()
        callFetchQrAPI()

        // Once the countdown has run out in RRN mode, an RRN must be entered before verifying
        binding.validateStatus.setOnClickListener {
            // In RRN mode, after the countdown with an empty RRN field, the click does nothing.
            // Before the countdown ends, or when RRN mode is off, the click always verifies.
            if(!mIsValidateUsingRRN || !countDownFinished || (binding.etRrnNo.text != null && binding.etRrnNo.text.isNotEmpty())) {
                callVerifyPaymentAPI()
            }
        }

    }

    private fun setUpListener() {
        observePaymentFlowState()
    }

    private fun observePaymentFlowState() {
        // collectLatest suspends while its flow stays active, so each flow needs its own block.
        // Otherwise the second collection would never start.
        viewLifecycleOwner.observeOnResume {
            observeUiState()
        }
        viewLifecycleOwner.observeOnResume {
            observeErrorState()
        }

    }

    private suspend fun observeUiState() {
        viewModel.viewState.collectLatest { state ->
            when (state) {
                is QRCodeDTDCPaymentState.QRCodeStatusSuccess -> {
                    onUpiPaymentSuccess()
                }

                is QRCodeDTDCPaymentState.SetQRCodeView -> {
                    binding.ivQrCode.setImageBitmap(state.bitmap)
                    // Every new bitmap cancels any running timer and restarts the 30-second
                    // window.
                    startCountDown()
                }
            }
        }
    }

    private suspend fun observeErrorState() {
        viewModel.error.collectLatest { errorEntity ->
            when (errorEntity) {
                is ErrorEntity.ServerErrorWithMessage -> showMessage(errorEntity.message)
                is ErrorEntity.ErrorUI -> handleErrorOnUi(errorEntity.message)
                else -> {
                    // Any other error shows a dialog that cannot be dismissed, with a 2000 ms
                    // debounce. Its OK button closes the host activity.
                    getString(R.string.unknown_error).showOkNonCancelableMessageDialog(
                        requireContext()
                    ) { requireActivity().finish() }.showDialogWithDebounce(2000L)
                }
            }
        }
    }

    private fun handleErrorOnUi(message: String?) {
        showMessage(message)
    }

    private fun showMessage(message: String?) {
        message.showSnackBarMessage(binding.root, 1000)
    }

    private fun startCountDown() {
        binding.tvCountdown.visibility = View.VISIBLE
        countDownTimer?.cancel()
        // The timer runs 30000 ms and ticks each 1000 ms. Integer division shows 29500 ms as 29.
        countDownTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvCountdown.text =
                    "Seconds remaining:  " + millisUntilFinished / 1000 + "  s"
            }

            override fun onFinish() {
                binding.tvCountdown.visibility = View.GONE
                countDownFinished = true
                // The RRN prompt, the OR label and the input appear only in RRN mode, with focus
                // moved to the input.
                if (mIsValidateUsingRRN) {
                    binding.tvOr.visibility = View.VISIBLE
                    binding.tvEnterRrnNo.visibility = View.VISIBLE
                    binding.etRrnNo.visibility = View.VISIBLE
                    binding.etRrnNo.requestFocus()
                }
            }
        }.start()
    }

    private fun callVerifyPaymentAPI() {
        // The RRN text is sent whether or not RRN mode is on, together with the reference number
        // and amount.
        viewModel.statusQRCode(
            mIsValidateUsingRRN,
            binding.etRrnNo.text.toString(),
            referenceNumber,
            amount
        )
    }


    private fun callFetchQrAPI() {
        viewModel.createQRCode(referenceNumber)
    }

    private fun initialiseTextViews() {
        // Absent values hide their views instead of showing blank text.
        if (serviceType != null) {
            binding.tvCashPickupConsignmentType.text = serviceType
        } else {
            binding.tvCashPickupConsignmentType.visibility = View.GONE
        }

        if (referenceNumber != null) {
            binding.tvCashPickupConsignmentName.text = referenceNumber
        } else {
            binding.tvCashPickupConsignmentName.visibility = View.GONE
        }
        // Shows the Double as written by Kotlin, so 150 appears as 150.0.
        binding.tvBalanceAmount.text = "Payable Amount: $amount"
    }

    private fun onUpiPaymentSuccess() {
        showMessage("Payment Success")
        // The module callback gets the reference id, reference number and amount as a string. The
        // activity then returns RESULT_OK and closes.
        PaymentManager.paymentModuleCallback.onPaymentSuccess(
            TransactionResponse(
                referenceId,
                referenceNumber,
                amount.toString()
            )
        )
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }


    private fun setupArguments() {
        // If the fragment has no arguments, the whole block is skipped. The metadata is then not
        // read either, so RRN mode stays off.
        arguments?.apply {
            if (containsKey("transactionReferenceId"))
                referenceId = getString("transactionReferenceId")
            if (containsKey("transactionAmount")) {
                amount = getString("transactionAmount")?.toDoubleOrNull() ?: 0.0
            }
            if (containsKey("transactionReference"))
                referenceNumber = getString("transactionReference")

            currency = PaymentConfigManager.metadata["currency"] as String?
            serviceType = PaymentConfigManager.metadata["service_type"] as String?
            mIsValidateUsingRRN = (PaymentConfigManager.metadata["rrn_enabled"] as Boolean?) ?: false
        }
    }
}
