/*
 * Runs a card payment screen from arguments giving a reference id, reference number and amount.
 * The primary button asks the view model for a new transaction id, and each id state that
 * viewState emits starts a purchase through the WeldaRia plugin. Approval reports success to the
 * payment callback, while a plugin failure or the secondary button reports failure; both outcomes
 * may log out of the SDK, then set the activity result and finish the activity. An error while
 * fetching the id hides the loader and shows a toast but leaves the screen open.
 */
package com.garlafen.payment.weldaRia.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garlafen.payment.GarlafenPayment
import com.garlafen.payment.PaymentManager
import com.garlafen.payment.config.PaymentConfigManager
import com.garlafen.payment.databinding.FragmentWeldariaBinding
import com.garlafen.payment.qrCode.model.TransactionResponse
import com.garlafen.payment.weldaRia.WeldaRiaPaymentStates
import com.garlafen.payment.weldaRia.WeldaRiaViewModel
import io.garlafen.mobile_library_baseutils.common.util.ScaleType
import io.garlafen.mobile_library_baseutils.common.util.displayImage
import io.garlafen.mobile_library_baseutils.common.util.observeOnResume
import io.garlafen.mobile_library_baseutils.common.util.setOnclickListenerWithDebounce
import io.garlafen.mobile_library_baseutils.common.util.showToast
import io.garlafen.mobile_library_baseutils.common.util.toggleVisibleGone
import io.weldaria.sdk.utils.enums.PurchaseFailure
import io.weldaria.sdk.utils.enums.TransactionData
import io.weldaria.sdk.utils.listeners.PurchaseListener
import java.util.UUID
import kotlin.math.roundToLong
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Package-level constant, separate from ReceiptFragment.TAG, which sits in that class's companion.
 */
const val TAG = "WELDARIA_FRAGMENT"

/**
 * Card-on-phone payment: asks the server for the payment's transaction id, then has the card
 * plugin take the amount under that id, and reports the outcome to the payment callback.
 */
class WeldaRiaFragment : Fragment() {

    private val viewModel: WeldaRiaViewModel by viewModel()
    private var _binding: FragmentWeldariaBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; the plugin listeners check
     * _binding directly instead.
     */
    private val binding get() = _binding!!
    private var referenceId: String? = null
    private var referenceNumber: String? = null
    private var amount: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWeldariaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        referenceId = arguments?.getString("transactionReferenceId")
        referenceNumber = arguments?.getString("transactionReference")
        amount = arguments?.getString("transactionAmount")
        referenceId?.let { id ->
            binding.title.text = PaymentConfigManager.getTextOnPaymentScreen(id)
            PaymentConfigManager.getPaymentByReferenceId(id)?.paymentIconUrl?.let {
                binding.centerImage.displayImage(it, scaleType = ScaleType.FIT_CENTER)
            }
        }
        binding.buttonPrimary.setOnclickListenerWithDebounce {
            showLoader(true)
            // A null reference number is sent as an empty string.
            viewModel.fetchTransactionId(generateNew = true, referenceNumber = referenceNumber ?: "")
        }
        binding.buttonSecondary.setOnclickListenerWithDebounce { finishWithFailure() }
        // Both id states start a purchase the same way; only OnError hides the loader and so makes
        // the button clickable again.
        viewLifecycleOwner.observeOnResume {
            viewModel.viewState.collectLatest {
                when (it) {
                    is WeldaRiaPaymentStates.NewTransactionID -> purchase(it.id)
                    is WeldaRiaPaymentStates.PreviousTransactionID -> purchase(it.id)
                    is WeldaRiaPaymentStates.OnError -> {
                        showLoader(false)
                        requireContext().showToast(it.message)
                    }
                }
            }
        }
    }

    private fun purchase(transactionId: String) {
        // The plugin takes the amount in minor units (hundredths).
        val minorUnits = ((amount?.toDoubleOrNull() ?: 0.0) * 100).roundToLong()
        GarlafenPayment.getWeldaRiaInstance(requireContext()).purchase(
            amount = minorUnits,
            customerReferenceNumber = referenceNumber,
            enableReversal = true,
            finishTimeOut = 30,
            // The server's id goes to the plugin as a UUID: itself when it is one, else one made from it.
            transactionId = runCatching { UUID.fromString(transactionId) }.getOrElse { UUID.nameUUIDFromBytes(transactionId.toByteArray()) },
            listener = object : PurchaseListener {
                override fun onPurchaseApproved(transactionData: TransactionData) {
                    // An outcome that arrives after the view is destroyed is dropped here: no
                    // callback is made and the activity is not finished.
                    if (_binding == null) return
                    PaymentManager.paymentModuleCallback.onPaymentSuccess(
                        TransactionResponse(referenceId, referenceNumber, amount, isFromOnline = true)
                    )
                    // Logout runs before the activity result is set and the activity finishes.
                    logoutIfAsked()
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }

                override fun onPurchaseFailed(purchaseFailure: PurchaseFailure) {
                    if (_binding == null) return
                    // The toast text is the failure's toString.
                    requireContext().showToast(purchaseFailure.toString())
                    finishWithFailure()
                }
            })
    }

    private fun finishWithFailure() {
        // The failure response is built without isFromOnline, unlike the success response.
        PaymentManager.paymentModuleCallback.onPaymentFailure(TransactionResponse(referenceId, referenceNumber, amount))
        logoutIfAsked()
        requireActivity().setResult(Activity.RESULT_CANCELED)
        requireActivity().finish()
    }

    private fun logoutIfAsked() {
        // Logs out only when the isSdkLogout argument is present and true.
        if (arguments?.getBoolean("isSdkLogout", false) == true) GarlafenPayment.weldaRiaLogout(requireContext())
    }

    private fun showLoader(isLoading: Boolean) {
        binding.loader.toggleVisibleGone(isLoading)
        // Blocking clicks while loading stops repeat id requests.
        binding.buttonPrimary.isClickable = !isLoading
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes the listeners' null checks skip purchase results that arrive
        // late.
        _binding = null
    }
}
