/*
 * Shows the payment methods a user can pick for one transaction or for a settlement ("RECON"), and
 * starts the flow for the method they picked. onCreate reads the launch arguments into the view
 * model before the view exists, so onViewCreated can bind that data and fill the list. Taps on a
 * row or its radio button change which row is selected and which action button shows. The Continue
 * and Settlement buttons either open another screen, the offline dialog or the view model's
 * request calls. State collected from the view model then decides how to navigate, whether to
 * finish the host activity and which PaymentManager callbacks to call.
 */
package com.garlafen.payment.paymentlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.garlafen.payment.BR
import com.garlafen.payment.PaymentManager
import com.garlafen.payment.R
import com.garlafen.payment.databinding.FragmentPaymentListBinding
import com.garlafen.payment.ext.isShowPaymentButton
import com.garlafen.payment.ext.isShowSettleButton
import com.garlafen.payment.offlinePayment.OfflineDialogFragment
import com.garlafen.payment.offlinePayment.OfflinePaymentState
import com.garlafen.payment.paymentlist.model.PaymentItem
import com.garlafen.payment.paymentlist.model.PaymentType
import com.garlafen.payment.qrCode.model.PaymentStatusResponse
import com.garlafen.payment.qrCode.model.Piece
import com.garlafen.payment.qrCode.model.TransactionRequest
import com.garlafen.payment.qrCode.model.TransactionResponse
import io.garlafen.mobile_library_baseutils.common.base.recycleViewAdapter.GeneralAdapter
import io.garlafen.mobile_library_baseutils.common.base.showSnackBarMessage
import io.garlafen.mobile_library_baseutils.common.error.ErrorEntity
import io.garlafen.mobile_library_baseutils.common.util.observeOnResume
import io.garlafen.mobile_library_baseutils.common.util.setOnclickListenerWithDebounce
import io.garlafen.mobile_library_baseutils.common.util.toggleVisibleGone
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Also serves as the offline dialog's callback, so a finished cash settlement comes back into this
 * fragment through onComplete.
 */
internal class PaymentListFragment : Fragment(), OfflineDialogFragment.OfflinePaymentCallback {

    private lateinit var binding: FragmentPaymentListBinding
    /**
     * This layout list and the binding-variable list below are passed to GeneralAdapter along with
     * the item diff callback, so each row is inflated from payment_item and bound through BR.item.
     */
    private val layoutIds: ArrayList<Int> = arrayListOf(
        R.layout.payment_item,
    )
    private val variableIds: ArrayList<Int> = arrayListOf(
        BR.item
    )
    private val adapter = GeneralAdapter<PaymentItem>(variableIds, layoutIds, PaymentItem.DIFF_CALLBACK)
    private val viewModel: PaymentListViewModel by viewModel()
    /**
     * Set in onCreate. Every later step reads it, so no code may use it before onCreate has run.
     */
    private lateinit var paymentType: String

    /**
     * Called from onCreate, which runs before onViewCreated, so transactionRequest is already set
     * when the view binds it.
     */
    private fun setTransactionRequestData() {
        paymentType = requireArguments().getString("paymentType", null)
        viewModel.parseSettlementRequest(requireArguments().getString("transactionReconObject", null))
        // In "RECON" mode transactionRequest is built only when the settlement JSON parsed to a
        // non-null request. It then has an empty id and reference and the settlement's total
        // amount as a string. Otherwise it stays as it was.
        if (paymentType == "RECON") {
            if (viewModel.settlementRequest != null) {
                viewModel.transactionRequest =
                    TransactionRequest("", "", viewModel.settlementRequest!!.totalAmount.toString())
            }
        } else {
            // A missing "transactionReferenceId" or "transactionAmount" argument throws here.
            // "transactionPieces" is optional and, when present, must be a JSON array of Piece.
            viewModel.transactionRequest = TransactionRequest(
                requireArguments().getString("transactionReferenceId")!!,
                requireArguments().getString("transactionReference"),
                requireArguments().getString("transactionAmount")!!,
                selectedPieceForPayment = requireArguments().getString("transactionPieces")
                    ?.let { Gson().fromJson(it, Array<Piece>::class.java)?.toList() },
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Binding setup comes first so the list, buttons and state collection all work on a bound
     * view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adapter = adapter
        binding.setVariable(BR.transactionData, viewModel.transactionRequest)
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
        setUpPaymentList()
        onClickPaymentButton()
        observeAdapterClickListener()
        observePaymentEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransactionRequestData()
    }

    private fun observeAdapterClickListener() {
        // Tapping the radio button and tapping the row both go to updateListState with the row's
        // position, so either one selects the row.
        adapter.setCustomBindingsIndexed { item, view, position ->
            val rb = view.root.findViewById<RadioButton>(R.id.checkbox)
            rb.setOnClickListener {
                updateListState(position)
            }
        }
        adapter.setClickListenerIndexed { item, view, position ->
            updateListState(position)
        }
    }

    /**
     * Both buttons are debounced. Each one acts only if the view model finds a selected item in
     * the list; with nothing selected, the tap does nothing.
     */
    private fun onClickPaymentButton() {
        binding.buttonContinue.setOnclickListenerWithDebounce {
            viewModel.getSelectedPayment(adapter.dataList)?.run {
                when(paymentType) {
                    PaymentType.DTDC_WALLET -> {
                        moveToDTDCWalletScreen(referenceId)
                    }
                    // For these two types only a payment request goes out here. Navigation waits
                    // for the paymentGenerated state in observePaymentEvent.
                    PaymentType.SMS_LINK, PaymentType.QR -> {
                        viewModel.createPayment(referenceId)
                    }

                    PaymentType.DTDC_QR -> {
                        moveToDTDCQR(referenceId)
                    }

                    PaymentType.CASH -> {
                        moveToOfflinePaymentScreen(referenceId)
                    }

                    PaymentType.NEAR_PAY -> {
                        moveToWeldaRia(referenceId)
                    }

                    else -> {}
                }
            }
        }

        // The settlement payout is checked before the selection is read. A negative result means
        // the entry was rejected and a snackbar already showed, so the tap stops here.
        binding.SettlementButton.setOnclickListenerWithDebounce {
            val payoutUsed = getPayoutUsed()
            if (payoutUsed < 0) return@setOnclickListenerWithDebounce
            viewModel.getSelectedPayment(adapter.currentList)?.run {
                when(paymentType) {

                    PaymentType.CASH -> {
                        moveToOfflinePaymentScreen(referenceId, payoutUsed)
                    }

                    PaymentType.UPI_INTENT -> {
                        viewModel.upiSettlementRequest(referenceId, payoutUsed)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Returns the payout the user typed, 0.0 when the field is hidden, when there is no settlement
     * request, or when the text is not a number, and -1.0 when the value is out of range. Example:
     * with totalPayout 50 and totalAmount 200, an entry of 30 returns 30.0 and an entry of 60
     * returns -1.0.
     */
    private fun getPayoutUsed(): Double {
        return try {
            var payoutUsed = 0.0
            if (binding.payoutUsedValue.isVisible) {
                payoutUsed = binding.payoutUsedValue.text.toString().toDouble()
                viewModel.settlementRequest?.let {
                    if (payoutUsed < 0 || payoutUsed > it.totalPayout || payoutUsed > it.totalAmount) {
                        payoutUsed = -1.0
                        "Payout amount entered is incorrect".showSnackBarMessage(binding.root, Snackbar.LENGTH_SHORT)
                    }
                } ?: run { return 0.0 }
            }
            payoutUsed
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }
    }

    /**
     * Writes into this fragment's own arguments Bundle and passes that same Bundle on. The QR
     * screen therefore also gets every launch argument, plus the chosen reference and the
     * serialized payment status.
     */
    internal fun moveToQRCodeScreen(
        selectedReferenceId: String,
        paymentStatusResponse: PaymentStatusResponse?
    ) {
        requireArguments().putString("transactionReferenceId", selectedReferenceId)
        requireArguments().putString("paymentResponse", Gson().toJson(paymentStatusResponse))
        findNavController().navigate(R.id.action_PaymentListFragment_to_QRCodeFragment, requireArguments())
    }

    /**
     * Amount and reference come from the current transactionRequest and are stored as null when it
     * is absent.
     */
    internal fun moveToDTDCQR(
        selectedReferenceId: String,
    ) {
        requireArguments().putString(
            "transactionReferenceId",
            selectedReferenceId
        )
        requireArguments().putString(
            "transactionAmount",
            viewModel.transactionRequest?.amount
        )
        requireArguments().putString(
            "transactionReference",
            viewModel.transactionRequest?.referenceNumber
        )
        findNavController().navigate(R.id.action_PaymentListFragment_to_DTDC_QR, requireArguments())
    }

    internal fun moveToSMSLinkScreen(
        selectedReferenceId: String,
        paymentStatusResponse: PaymentStatusResponse?
    ) {
        requireArguments().putString("transactionReferenceId", selectedReferenceId)
        requireArguments().putString("paymentResponse", Gson().toJson(paymentStatusResponse))
        findNavController().navigate(R.id.action_PaymentListFragment_to_SMSPaymentFragment, requireArguments())
    }

    internal fun moveToDTDCWalletScreen(
        selectedReferenceId: String,
    ) {
    }

    /**
     * The final amount comes from the view model after taking off the payout (0.0 for a plain cash
     * payment). A null amount shows a snackbar and opens no dialog.
     */
    private fun moveToOfflinePaymentScreen(selectedReferenceId: String, payoutUsed: Double = 0.0) {
        viewModel.getFinalAmount(payoutUsed)?.let {
            val offlineDialog = OfflineDialogFragment.newInstance(
                selectedReferenceId,
                viewModel.transactionRequest?.referenceNumber ?: "",
                it,
                paymentType
            )
            // Registering this fragment lets the dialog report its result through onComplete.
            offlineDialog.setOfflinePaymentCallback(this)
            offlineDialog.show(parentFragmentManager, "OfflineDialogFragment")
        } ?: run {
            "Final amount must not be null".showSnackBarMessage(binding.root, Snackbar.LENGTH_SHORT)
        }
    }

    /**
     * Unlike moveToDTDCQR, a missing transactionRequest gives empty strings here, not nulls.
     */
    private fun moveToWeldaRia(selectedReferenceId: String) {
        requireArguments().putString("transactionReferenceId", selectedReferenceId)
        requireArguments().putString(
            "transactionAmount",
            viewModel.transactionRequest?.amount ?: ""
        )
        requireArguments().putString(
            "transactionReference",
            viewModel.transactionRequest?.referenceNumber ?: ""
        )
        findNavController().navigate(R.id.action_PaymentListFragment_to_weldaRiaFragment, requireArguments())
    }

    /**
     * Button visibility depends only on paymentType, not on the row that was tapped. It is
     * reapplied on every selection change.
     */
    private fun updateListState(position: Int) {
        binding.buttonContinue.toggleVisibleGone(paymentType.isShowPaymentButton())
        binding.SettlementButton.toggleVisibleGone(paymentType.isShowSettleButton())
        selectedThePaymentMethod(position)
    }

    private fun setUpPaymentList() {
        if (paymentType == "RECON")
            adapter.submitList(viewModel.getReconWhiteListedList())
        else
            adapter.submitList(viewModel.getPaymentWhiteListedList())
    }

    /**
     * Works as a toggle. Tapping the selected row again clears it, and tapping another row selects
     * only that one. Example: with row 2 selected, tapping 2 leaves nothing selected, and tapping
     * 1 selects row 1 only. The list from the view model is changed in place and then submitted
     * again.
     */
    private fun selectedThePaymentMethod(
        position: Int
    ) {
        val list = if (paymentType == "RECON")
            viewModel.getReconWhiteListedList()
        else
            viewModel.getPaymentWhiteListedList()
        list?.forEachIndexed { index, item ->
            if (index == position) item.isSelected = !(item.isSelected ?: false)
            else item.isSelected = false
        }
        adapter.submitList(list)
    }


    /**
     * Each state the view model sends is handled by observeOnResume and collectLatest. A newer
     * state cancels any handling still running for the previous one.
     */
    private fun observePaymentEvent() {
        viewLifecycleOwner.observeOnResume {
            viewModel.viewState.collectLatest {
                when (it) {
                    is PaymentListState.paymentGenerated -> {
                        // Reads the selection again to find which method created the payment. The
                        // host callback is told first, and only then does the screen change.
                        viewModel.getSelectedPayment(adapter.dataList)?.run {
                            PaymentManager.paymentModuleCallback.onPaymentCreated(TransactionResponse(
                                referenceId = referenceId,
                                referenceNumber = requireArguments().getString("transactionReference"),
                                amount = requireArguments().getString("transactionAmount"),
                                response = it.paymentStatusResponse
                            ))
                            when (paymentType) {
                                PaymentType.SMS_LINK -> {
                                    moveToSMSLinkScreen(referenceId, it.paymentStatusResponse)
                                }
                                PaymentType.QR -> {
                                    moveToQRCodeScreen(referenceId, it.paymentStatusResponse)
                                }
                                PaymentType.DTDC_WALLET -> {
                                    moveToDTDCWalletScreen(referenceId)
                                }
                                PaymentType.DTDC_QR -> {
                                    moveToDTDCQR(referenceId)
                                }
                                else -> {}
                            }
                        }
                    }
                    is PaymentListState.paymentFailure -> {
                        // A non-blank server message from a BadRequest error is shown. Any other
                        // error, or a blank message, shows the generic string resource.
                        val errorMessage = (it.error as? ErrorEntity.BadRequest)?.error
                            ?.takeIf { error -> error.isNotBlank() }
                            ?: getString(R.string.payment_not_generated_resource)
                        errorMessage.showSnackBarMessage(binding.root, 2000)
                    }
                    is PaymentListState.paymentLoader -> {
                        // While a request is running, Continue cannot be clicked and shows the
                        // wait text. Both go back to normal when loading ends.
                        binding.progressBar.visibility = if (it.isLoading) View.VISIBLE else View.GONE
                        binding.buttonContinue.isClickable = !it.isLoading
                        if (it.isLoading)
                            binding.buttonContinue.text = getString(R.string.please_wait)
                        else
                            binding.buttonContinue.text = getString(R.string.continue_btn)
                    }
                    is PaymentListState.UpiSettlementRequestSuccess -> {
                        binding.progressBar.visibility = View.GONE
                        binding.buttonContinue.isClickable = true
                        moveToSelfIntentService(it.upiIntent)
                    }
                    is PaymentListState.CashSettlementRequestSuccess -> {
                        // A cash settlement that succeeds finishes the host activity with
                        // RESULT_OK after telling the recon callback.
                        PaymentManager.paymentReconCallback.onPaymentComplete()
                        requireActivity().setResult(Activity.RESULT_OK)
                        requireActivity().finish()
                    }
                    is PaymentListState.SettlementError -> {
                        "Something went wrong".showSnackBarMessage(binding.root, 2000)
                        binding.progressBar.visibility = View.GONE
                        binding.buttonContinue.isClickable = true
                        PaymentManager.paymentReconCallback.onPaymentFailure()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * If no app can handle the UPI intent, the recon failure callback is called and the activity
     * finishes with RESULT_CANCELED. If an app can, it is started, completion is reported and the
     * activity is finished right away, so its result is never awaited here.
     */
    fun moveToSelfIntentService(intent: Intent) {
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivityForResult(intent, 1002)
            PaymentManager.paymentReconCallback.onPaymentComplete()
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        } else {
            PaymentManager.paymentReconCallback.onPaymentFailure()
            requireActivity().setResult(Activity.RESULT_CANCELED)
            requireActivity().finish()
            Toast.makeText(
                activity,
                "No UPI app found, please install one to continue",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Acts only when the dialog reports a cash settlement with a payment type. The payout is read
     * and checked again, so a field that became invalid in the meantime stops the request.
     */
    override fun onComplete(transactionResponse: TransactionResponse,  paymentType: String?, offlinePaymentState: OfflinePaymentState) {
        if(paymentType != null) {
            if(offlinePaymentState == OfflinePaymentState.CashSettlement && transactionResponse != null) {
                val payoutUsed = getPayoutUsed()
                if (payoutUsed < 0) return
                viewModel.raiseCashSettlementRequest(transactionResponse, payoutUsed)
            }
        }
    }
}
