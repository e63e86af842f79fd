/*
 * Runs an SMS-link payment screen: on view creation it reads the transaction from the fragment
 * arguments, asks SmsLinkPaymentViewModel to create the payment request, and collects the view
 * model's view state, error and timer flows through observeOnResume. Success, expiry and
 * cancellation report to PaymentManager.paymentModuleCallback and finish the host activity with
 * RESULT_OK or RESULT_CANCELED. A pending status reports through the same callback but keeps the
 * screen open. The primary button asks for the current status, and the secondary button cancels
 * after the user confirms. onLoad switches between the loader and the idle view, and the view
 * binding is usable only between onCreateView and onDestroyView.
 */
package com.garlafen.payment.smslink

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.garlafen.payment.PaymentManager
import com.garlafen.payment.R
import com.garlafen.payment.config.PaymentConfigManager
import com.garlafen.payment.databinding.FragmentSmsLinkPaymentBinding
import com.garlafen.payment.qrCode.model.Piece
import com.garlafen.payment.qrCode.model.TransactionRequest
import com.garlafen.payment.qrCode.model.TransactionResponse
import com.garlafen.payment.smslink.SmsLinkPaymentStates.cancelButton
import com.garlafen.payment.smslink.SmsLinkPaymentStates.expiredOrCancelled
import com.garlafen.payment.smslink.SmsLinkPaymentStates.onError
import com.garlafen.payment.smslink.SmsLinkPaymentStates.paymentInProgress
import com.garlafen.payment.smslink.SmsLinkPaymentStates.successPayment
import io.garlafen.mobile_library_baseutils.common.base.showMessageDialog
import io.garlafen.mobile_library_baseutils.common.base.showOkNonCancelableMessageDialog
import io.garlafen.mobile_library_baseutils.common.base.showSnackBarMessage
import io.garlafen.mobile_library_baseutils.common.util.displayImage
import io.garlafen.mobile_library_baseutils.common.util.observeOnResume
import io.garlafen.mobile_library_baseutils.common.util.ScaleType
import io.garlafen.mobile_library_baseutils.common.util.setOnclickListenerWithDebounce
import io.garlafen.mobile_library_baseutils.common.util.showDialogWithDebounce
import io.garlafen.mobile_library_baseutils.common.util.toggleVisibleGone
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class SmsLinkPaymentFragment : Fragment() {

    private val viewModel: SmsLinkPaymentViewModel by viewModel()
    private var _binding: FragmentSmsLinkPaymentBinding? = null
    /**
     * Throws if read while _binding is null, which is before onCreateView and after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Stays null until initPaymentRequest copies it from the arguments; the title, the payment
     * icon and every reported TransactionResponse read it.
     */
    var referenceId: String?=null
    private var referenceNumber: String?=null
    private var amount:String?=null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentSmsLinkPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleOnClick()
        observePaymentFlowState()
        // initPaymentRequest must run before setUpView, because setUpView sets the title only when
        // referenceId is non-null.
        initPaymentRequest()
        setUpView()
    }

    private fun handleOnClick(){
        binding.buttonPrimary.setOnclickListenerWithDebounce {
            handleClickOnStatusButton()
        }
        binding.buttonSecondary.setOnclickListenerWithDebounce {
            handleClickOnCancelButton()
        }
    }

    private fun setUpView(){
        referenceId?.let {
            binding.title.text=PaymentConfigManager.getTextOnPaymentScreen(it)
        }
    }

    private fun observePaymentFlowState() {
        viewLifecycleOwner.observeOnResume {
            observeUiState()
        }
        viewLifecycleOwner.observeOnResume {
            observeErrorState()
        }
        viewLifecycleOwner.observeOnResume {
            observeTimerState()
        }
    }

    private suspend fun observeTimerState() {
        viewModel.timerStateFlow.collectLatest { state ->
            referenceId?.let { viewModel.updateCancelButton(it,state.secondsRemaining) }
            binding.timeText.text =
                // "--:--" means the timer has run out
                if(state.convertMinutesAndSeconds()=="--:--"){
                    // On expiry the label shows the payment_expired text, and the debounced
                    // dialog's OK action reports the failure with the view model's last response
                    // and closes the activity with RESULT_CANCELED.
                    showDialogWithDebounce(
                        showOkNonCancelableMessageDialog(getString(R.string.payment_expired),requireContext()) {
                            Toast.makeText(requireContext(), "Payment status: ${viewModel.response?.payment_status}", Toast.LENGTH_SHORT).show()
                            PaymentManager.paymentModuleCallback.onPaymentFailure(
                                TransactionResponse(
                                    referenceId,
                                    referenceNumber,
                                    amount,
                                    null,
                                    viewModel.response,
                                    false,
                                    false
                                )
                            )
                            requireActivity().setResult(Activity.RESULT_CANCELED)
                            requireActivity().finish()
                        }
                        , 2000L)
                    // This string is the value of the if-expression and becomes the timer label.
                    getString(R.string.payment_expired)
                }
                else getString(R.string.payment_expire_in_time, state.convertMinutesAndSeconds())
        }
    }

    private suspend fun observeUiState() {
        // collectLatest drops the handling of an older state as soon as a newer one arrives.
        viewModel.viewState.collectLatest { state ->
            when (state) {
                is successPayment -> {
                    onLoad(false)
                    Toast.makeText(requireContext(), "Payment status: ${state.response.payment_status}", Toast.LENGTH_SHORT).show()
                    PaymentManager.paymentModuleCallback.onPaymentSuccess(
                        TransactionResponse(
                            referenceId,
                            referenceNumber,
                            amount,
                            null,
                            state.response,
                            false,
                            true
                        )
                    )
                    // Finishing here ends the flow, so no later state reaches this screen.
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
                is paymentInProgress->{
                    onLoad(false)
                    // The icon URL comes from the payment configuration entry that matches
                    // referenceId.
                    binding.centerImage.displayImage(PaymentConfigManager.getPaymentByReferenceId(referenceId!!)!!.paymentIconUrl, scaleType = ScaleType.FIT_CENTER)
                    Toast.makeText(requireContext(), "Payment status: ${state.response?.payment_status}", Toast.LENGTH_SHORT).show()
                    PaymentManager.paymentModuleCallback.onPaymentPending(
                        TransactionResponse(
                            referenceId,
                            referenceNumber,
                            amount,
                            null,
                            state.response,
                            false,
                            false
                        )
                    )
                }
                is expiredOrCancelled ->{
                    // Only the loader is hidden here, unlike the other branches that call
                    // onLoad(false), because the activity finishes straight after.
                    binding.loader.toggleVisibleGone(false)
                    Toast.makeText(requireContext(), "Payment status: ${state.response.payment_status}", Toast.LENGTH_SHORT).show()
                    PaymentManager.paymentModuleCallback.onPaymentFailure(
                        TransactionResponse(
                            referenceId,
                            referenceNumber,
                            amount,
                            null,
                            state.response,
                            false,
                            false
                        )
                    )
                    requireActivity().setResult(Activity.RESULT_CANCELED)
                    requireActivity().finish()
                }
                is onError -> {
                    onLoad(false)
                    val message = state.message
                    // The error's own message is shown for 1000 ms and the screen stays usable for
                    // another try.
                    showSnackBarMessage(message, binding.root, 1000)
                }
                is cancelButton->{
                    handleCancelButton(state.isEnable)
                }
            }
        }
    }
    private suspend fun observeErrorState() {
        // The emitted value is ignored, so every error shows the same unknown_error text.
        viewModel.error.collectLatest {
            showSnackBarMessage(getString(R.string.unknown_error), binding.root, 1000)
        }
    }
    private fun handleClickOnStatusButton(){
        // The loader stays up until a later view state calls onLoad(false) or hides the loader.
        onLoad(true)
            viewModel.paymentStatus(
                    TransactionRequest(
                    referenceId!!,
                    referenceNumber,
                    amount!!,
                    null,
                        requireArguments().getString("transactionPieces")?.let{
                            return@let  Gson().fromJson(it, Array<Piece>::class.java)?.toList()
                        }
                )
            )
    }
    private fun handleClickOnCancelButton() {
        // The first lambda runs on confirmation and the second on refusal.
        showMessageDialog(getString(R.string.cancel_payment_alert_text), requireContext(),
            {
                // Loading is shown only after the user confirms, so dismissing the dialog leaves
                // the buttons active.
                onLoad(true)
                viewModel.paymentCancel(
                    TransactionRequest(
                        referenceId!!,
                        referenceNumber,
                        amount!!,
                        null,
                        requireArguments().getString("transactionPieces")?.let{
                        return@let  Gson().fromJson(it, Array<Piece>::class.java)?.toList()
                    })
                )
            },
            {
                // This only resets the idle view, since loading was not started before the dialog
                // opened.
                onLoad(false)
            }).show()
    }

    /**
     * For example, onLoad(true) shows the loader, hides the center image and makes both buttons
     * unclickable, and onLoad(false) reverses all three.
     */
    private fun onLoad(isLoad: Boolean) {
        // Only clickability changes here; the enabled state of buttonSecondary stays under the
        // control of handleCancelButton.
        binding.loader.toggleVisibleGone(isLoad)
        binding.centerImage.toggleVisibleGone(!isLoad)
        binding.buttonPrimary.isClickable =!isLoad
        binding.buttonSecondary.isClickable =!isLoad
    }

    private fun handleCancelButton(isEnable: Boolean) {
        // This runs for every cancelButton state, so an unchanged state returns early and the
        // colours are not recoloured again.
        if (isEnable == binding.buttonSecondary.isEnabled) return
        if (isEnable) {
            // Enabled colours are white with a dark red label, and disabled colours are shadow
            // with a gray label.
            binding.buttonSecondary.setBackgroundColor(resources.getColor(android.R.color.white))
            binding.buttonSecondary.setTextColor(resources.getColor(android.R.color.holo_red_dark))
        } else {
            binding.buttonSecondary.setBackgroundColor(resources.getColor(R.color.shadow))
            binding.buttonSecondary.setTextColor(resources.getColor(R.color.gray))
        }
        binding.buttonSecondary.isEnabled = isEnable
    }

    private fun initPaymentRequest(){
        // The keys are transactionReferenceId, transactionReference, transactionAmount and,
        // optionally, transactionPieces; the first and third must be present because of the !!
        // below.
        referenceId=requireArguments().getString("transactionReferenceId")
        referenceNumber=requireArguments().getString("transactionReference")
        amount=requireArguments().getString("transactionAmount")
        // The same argument-to-TransactionRequest mapping is repeated for the status and cancel
        // requests, so a change to the argument keys has to be made in all three places.
        viewModel.createSmsPaymentRequest(TransactionRequest(referenceId!!,referenceNumber,amount!!,null,
            requireArguments().getString("transactionPieces")?.let{
                return@let  Gson().fromJson(it, Array<Piece>::class.java)?.toList()
            }
        ))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here lets the view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
    }
}
