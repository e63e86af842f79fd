/*
 * Turns whitelisted payment configuration into selectable lists, then runs payment creation and
 * cash or UPI settlement on a background dispatcher, reporting each outcome through posted
 * PaymentListState events. The two nullable request fields are the shared state these flows read.
 * settlementRequest must be filled, normally by parseSettlementRequest, before either settlement
 * call. transactionRequest must be set before createPayment or getFinalAmount. Loader events
 * bracket most network calls, so the UI shows and hides progress from the event stream alone.
 */
package com.garlafen.payment.paymentlist

import com.garlafen.payment.qrCode.model.UpiTransactionDetails
import com.garlafen.payment.qrCode.model.PaymentStatusResponse
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.garlafen.payment.PaymentManager
import com.garlafen.payment.config.PaymentConfigManager
import com.garlafen.payment.paymentlist.model.PaymentItem
import com.garlafen.payment.paymentlist.model.toPaymentType
import com.garlafen.payment.paymentlist.model.toReconType
import com.garlafen.payment.qrCode.model.PaymentSettlementRequest
import com.garlafen.payment.qrCode.model.TransactionRequest
import com.garlafen.payment.qrCode.model.TransactionResponse
import com.garlafen.payment.qrCode.model.UpiTransactionRequest
import com.garlafen.payment.recon.usecase.CashSettlementRaiseUseCase
import com.garlafen.payment.recon.usecase.UpiIntentUseCase
import com.garlafen.payment.usecase.CreatePaymentUseCase
import io.garlafen.mobile_library_baseutils.common.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentListViewModel(
    private val createPaymentUseCase: CreatePaymentUseCase,
    private val cashSettlementRaiseUseCase : CashSettlementRaiseUseCase,
    private val upiIntentUseCase: UpiIntentUseCase,
) : BaseViewModel() {

    /**
     * Both settlement flows mutate this through updateSettlementData. When it is null, cash
     * settlement stops with SettlementError, while UPI still sends a request with amount "0.0" and
     * empty lists.
     */
    var settlementRequest : PaymentSettlementRequest? = null
    /**
     * Supplies referenceNumber, amount and selectedPieceForPayment to createPayment and amount to
     * getFinalAmount. When it is null, createPayment sends amount "0".
     */
    var transactionRequest: TransactionRequest? = null

    /**
     * Holds the used payout as a string and starts at "0.0".
     */
    val payoutUsedLiveData =  MutableLiveData<String>("0.0")

    /**
     * Keeps the config order and marks every item unselected. The payment type comes from each
     * method's delivery flow.
     */
    fun getPaymentWhiteListedList(): List<PaymentItem> {
        val paymentList = PaymentConfigManager.getWhiteListedPaymentMethods()
        val list = arrayListOf<PaymentItem>()
        paymentList.forEach {
            list.add(
                PaymentItem(
                    referenceId = it.referenceId,
                    title = it.paymentName,
                    iconUrl = it.paymentIconUrl,
                    paymentType = it.deliveryPaymentFlow.toPaymentType(),
                    isRequired = it.isRequired,
                    isSelected = false
                )
            )
        }
        return list
    }

    /**
     * Matches getPaymentWhiteListedList except that the type comes from reconPaymentFlow via
     * toReconType.
     */
    fun getReconWhiteListedList(): List<PaymentItem> {
        val paymentList = PaymentConfigManager.getWhiteListedPaymentMethods()
        val list = arrayListOf<PaymentItem>()
        paymentList.forEach {
            list.add(
                PaymentItem(
                    referenceId = it.referenceId,
                    title = it.paymentName,
                    iconUrl = it.paymentIconUrl,
                    paymentType = it.reconPaymentFlow.toReconType(),
                    isRequired = it.isRequired,
                    isSelected = false
                )
            )
        }
        return list
    }

    /**
     * A null list gives null. A non-null list with no selected item, including an empty one, makes
     * first throw NoSuchElementException.
     */
    fun getSelectedPayment(dataList: List<PaymentItem>?): PaymentItem? {
        return dataList?.first { it.isSelected == true}
    }

    fun createPayment(selectedReferenceId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The loader is shown before the request is built, and both callbacks below hide it
            // again.
            postEvent(PaymentListState.paymentLoader(true))
            // Combines the chosen referenceId with the remaining fields copied from the stored
            // transactionRequest.
            val flow = createPaymentUseCase.invoke(
                TransactionRequest(
                    referenceId = selectedReferenceId,
                    referenceNumber = transactionRequest?.referenceNumber,
                    amount = transactionRequest?.amount ?: "0",
                    selectedPieceForPayment = transactionRequest?.selectedPieceForPayment
                )
            )
            resolve<PaymentStatusResponse>(
                flow,
                { response ->
                    response?.let {
                        postEvent(PaymentListState.paymentGenerated(response))
                        postEvent(PaymentListState.paymentLoader(false))
                    }
                },
                {
                    postEvent(PaymentListState.paymentFailure(it))
                    postEvent(PaymentListState.paymentLoader(false))
                })
        }
    }

    fun raiseCashSettlementRequest(transactionResponse: TransactionResponse? = null, payoutUsed : Double) {
        viewModelScope.launch(Dispatchers.IO) {
            // The compressed deposit-slip URL is fetched only when a transactionResponse is given;
            // otherwise it stays null and is passed on as "".
            val depositSlipUrl = transactionResponse?.let { PaymentManager.paymentReconCallback.fetchMediaCompressedS3Url(it) }
            settlementRequest?.updateSettlementData(
                transactionResponse?.referenceId ?: "",
                depositSlipUrl ?: "",
                payoutUsed
            )
            settlementRequest?.selectedCodSettlementData?.forEach{
                // An empty or null URL leaves each entry's existing slip link in place, but
                // paymentRefId is always overwritten, with "" when there is no response.
                if(depositSlipUrl.isNullOrEmpty().not()){
                    it.depositSlipS3UrlLink = depositSlipUrl
                }
                it.paymentRefId = transactionResponse?.referenceId ?: ""
               }

            // Returns before the loader is shown, so a missing request produces only the error
            // event.
            val settlementData = settlementRequest?.selectedCodSettlementData ?: run {
                postEvent(PaymentListState.SettlementError)
                return@launch
            }
            postEvent(PaymentListState.paymentLoader(true))
            val flow = cashSettlementRaiseUseCase.invoke(settlementData)
            resolve<Any>(
                flow,
                {
                    // The success path posts no loader-off event; only the failure path hides the
                    // loader.
                    postEvent(PaymentListState.CashSettlementRequestSuccess)
                }, {
                    postEvent(PaymentListState.SettlementError)
                    postEvent(PaymentListState.paymentLoader(false))

                }
            )
        }
    }

    fun upiSettlementRequest(referenceId :String,payoutUsed : Double) {
        viewModelScope.launch(Dispatchers.IO) {
            postEvent(PaymentListState.paymentLoader(true))
            // Uses the named payoutUsed argument, so the URL parameter keeps whatever default
            // updateSettlementData declares.
            settlementRequest?.updateSettlementData(
                referenceId,
                payoutUsed = payoutUsed
            )

            val flow = upiIntentUseCase.invoke(
                UpiTransactionRequest(
                    amount = (settlementRequest?.totalAmount?:0.0).toString(),
                    referenceId = referenceId,
                    settlementDetails = settlementRequest?.getWorkerCreditIdsList() ?: arrayListOf(),
                    consignmentDetails = settlementRequest?.selectedCodSettlementData ?:arrayListOf()
                    )
            )
            resolve<UpiTransactionDetails>(
                flow,
                {
                    it?.let {

                        // The returned qr_code is parsed as a URI for ACTION_VIEW. Wrapping it in
                        // a chooser titled "Pay with" lets the user pick the app that handles the
                        // link.
                        val upiUrl = it.qr_code.toString()
                        val upiIntent = Intent(Intent.ACTION_VIEW)
                        upiIntent.data = Uri.parse(upiUrl)
                        val chooserIntent = Intent.createChooser(upiIntent, "Pay with")
                        postEvent(PaymentListState.UpiSettlementRequestSuccess(chooserIntent))
                    }
                    // Runs even when the response body is null, so the loader is hidden in both
                    // success cases.
                    postEvent(PaymentListState.paymentLoader(false))
                }, {
                    postEvent(PaymentListState.SettlementError)
                    postEvent(PaymentListState.paymentLoader(false))

                }
            )
        }
    }

    fun parseSettlementRequest(data: String?) {
       // Null data leaves the previous settlementRequest untouched. Malformed JSON makes Gson
       // throw, and nothing here catches it.
       data?.let {
           settlementRequest = Gson().fromJson(it, PaymentSettlementRequest::class.java)
       }
    }

    // Subtracts the used payout from a numeric amount; a non-numeric amount is returned unchanged.
    fun getFinalAmount(payoutUsed: Double): String? {
        // For example, amount "500" with payoutUsed 120.0 returns "380.0", while a payoutUsed of 0
        // or below returns "500" unchanged. A null transactionRequest or amount falls through to
        // null.
        try{
        transactionRequest?.amount?.let { amount ->
            val value = amount.toDoubleOrNull()
            if (value != null && payoutUsed > 0){
                return (value-payoutUsed).toString()
            }
            return amount
        }}catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }


}
