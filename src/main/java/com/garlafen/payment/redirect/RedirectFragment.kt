/*
 * Reads a transaction's reference, amount and pieces from the fragment arguments, asks
 * RedirectViewModel for its payment status, and routes on the state that comes back. Collection of
 * viewState is set up before the request is sent. An in-progress state opens the SMS or QR code
 * screen, success reports to PaymentManager's callback and closes the activity, and a new-payment
 * state opens the payment list, all with the same arguments bundle.
 */
package com.garlafen.payment.redirect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.garlafen.payment.PaymentManager
import com.garlafen.payment.R
import com.garlafen.payment.config.PaymentConfigManager
import com.garlafen.payment.databinding.FragmentRedirectBinding
import com.garlafen.payment.qrCode.model.Piece
import com.garlafen.payment.qrCode.model.TransactionRequest
import com.garlafen.payment.qrCode.model.TransactionResponse
import io.garlafen.mobile_library_baseutils.common.util.observeOnResume
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class RedirectFragment : Fragment() {
    private lateinit var binding: FragmentRedirectBinding
    private val viewModel by viewModel<RedirectViewModel>()
    /**
     * Set in initQRPaymentRequest and read again for the success TransactionResponse; referenceId
     * also keys the payment configuration lookup.
     */
    private var referenceId: String? = null
    private var referenceNumber: String? = null
    private var amount: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRedirectBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // collectLatest cancels handling of an older state once a newer one arrives.
        observeOnResume(viewLifecycleOwner) { observeUiStates() }

        initQRPaymentRequest()
    }

    private suspend fun observeUiStates() {
        viewModel.viewState.collectLatest { state ->
            when (state) {
                is RedirectStates.paymentInProgress -> {
                    // Writes the status response as JSON into the arguments bundle that both
                    // branches below pass on, so the next screen gets it under paymentResponse.
                    requireArguments().putString(
                        "paymentResponse",
                        Gson().toJson(state.paymentStatusResponse)
                    )

                    // SMS flow when the configured payment asks for it, QR code otherwise
                    val paymentLinkDetail =
                        PaymentConfigManager.getPaymentByReferenceId(referenceId!!)
                    paymentLinkDetail?.apply {
                        // The match is case-sensitive: a flow of "sms_delivery" picks SMS, while
                        // "SMS" falls to QR code; a null flow or a missing configuration also ends
                        // on the QR code screen.
                        if (paymentLinkDetail.deliveryPaymentFlow?.contains(
                                "sms",
                                ignoreCase = false
                            ) == true
                        )
                            findNavController().navigate(
                                R.id.action_RedirectFragment_to_SMSPaymentFragment,
                                requireArguments()
                            )
                        else findNavController().navigate(
                            R.id.action_RedirectFragment_to_QRCodeFragment,
                            arguments
                        )
                    } ?: findNavController().navigate(
                        R.id.action_RedirectFragment_to_QRCodeFragment,
                        arguments
                    )

                }

                is RedirectStates.paymentSuccess -> {
                    // Uses the reference, number and amount captured at start plus the returned
                    // status, then finish ends the host activity.
                    PaymentManager.paymentModuleCallback.onPaymentSuccess(
                        TransactionResponse(
                            referenceId,
                            referenceNumber,
                            amount,
                            response = state.paymentStatusResponse
                        )
                    )
                    requireActivity().finish()
                }

                // Carries the same arguments to the payment list.
                RedirectStates.newPayment -> findNavController().navigate(
                    R.id.action_RedirectFragment_to_PaymentListFragment,
                    requireArguments()
                )

                else -> {}
            }
        }
    }

    private fun initQRPaymentRequest() {
        // referenceNumber may stay null, but referenceId and amount are asserted non-null below,
        // so a missing transactionReferenceId or transactionAmount throws NullPointerException.
        referenceId = requireArguments().getString("transactionReferenceId")
        referenceNumber = requireArguments().getString("transactionReference")
        amount = requireArguments().getString("transactionAmount")
        // transactionPieces holds a JSON array of Piece; when the key is absent the list is null
        // and is passed on as is.
        val piecesList: List<Piece>? = requireArguments().getString("transactionPieces")?.let {
            Gson().fromJson(it, Array<Piece>::class.java)?.toList()
        }
        viewModel.paymentStatus(
            TransactionRequest(
                referenceId!!,
                referenceNumber,
                amount!!,
                selectedPieceForPayment = piecesList
            )
        )
    }
}
