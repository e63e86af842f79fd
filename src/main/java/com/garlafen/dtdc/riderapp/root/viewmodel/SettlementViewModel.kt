/*
 * ViewModel for the rider's cash-on-delivery settlement screen. The rider checks settlement items,
 * picks a payment mode from a radio group and may enter a payout amount; totals are computed with
 * BigDecimal from those choices. onSubmit validates the payout and deposit slip, then either
 * requests an online payment intent for UPI/Paytm or posts the settlement rows; results and errors
 * reach the UI through LiveData. The amount sent for online payment is whatever
 * calculateFinalSettlementAmount last stored, zero until it has run.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.models.CashSettlementData
import com.garlafen.dtdc.riderapp.models.CashSettlementRequest
import com.garlafen.dtdc.riderapp.models.ChildHubModel
import com.garlafen.dtdc.riderapp.models.CodReconPaymentMethod
import com.garlafen.dtdc.riderapp.models.UpiTransactionDetails
import com.garlafen.dtdc.riderapp.models.UpiTransactionRequest
import com.garlafen.dtdc.riderapp.models.WorkerCreditID
import com.garlafen.dtdc.riderapp.root.repo.SettlementRepository
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.ResourceManager
import com.garlafen.dtdc.riderapp.utils.RiderUtils

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.launch

import org.json.JSONArray

class SettlementViewModel constructor(private val localStore: UserSharedPref, private val repository: SettlementRepository ,private val resourceManager: ResourceManager) : BaseViewModel(){

    var cashSettlementDataList: ArrayList<CashSettlementData>? = null
    /**
     * Setting a non-null hub keeps selectedHubCode and selectedHubLiveData in step; assigning null
     * keeps the previous code.
     */
    var selectedHubModel: ChildHubModel? = null
        set(value) {
            field = value
            value?.let {
                selectedHubCode = it.code
                selectedHubLiveData.postValue(it.code)
            }
        }

    /**
     * Read through riderPayout, which goes via toString so a value like 12.3 becomes exactly 12.3
     * rather than the binary expansion the Double constructor would give.
     */
    var workerPayout: Double = 0.0
    private val _transactionIntentDetails = MutableLiveData<BaseResponse<UpiTransactionDetails>>()
    val transactionIntentListener: LiveData<BaseResponse<UpiTransactionDetails>> = _transactionIntentDetails

    private val _updateTransactionDetails = MutableLiveData<BaseResponse<Any>>()
    val updateTransactionDetailsListener: LiveData<BaseResponse<Any>> = _updateTransactionDetails

    private val _postCashSettlement = MutableLiveData<BaseResponse<Any>>()
    val postCashSettlementSuccessListener: LiveData<BaseResponse<Any>> = _postCashSettlement

    /**
     * Built from the string "0.0", so it has scale 1; the < and > comparisons elsewhere use
     * compareTo, so scale does not affect them.
     */
    private val defaultValue = BigDecimal(0.0.toString())
    var paymentMode = CASH
    var imageUrl: String? = ""
    /**
     * Starts from the stored hub code and is replaced whenever selectedHubModel is set; it is sent
     * with every settlement row.
     */
    private var selectedHubCode: String? = localStore.getValue("HUB_CODE", "")
    val selectedHubLiveData = MutableLiveData(selectedHubCode)
    /**
     * Parsed from preferences only on first access of value, then reused.
     */
    val hubListItems = lazy { getHubList() }

    /**
     * Declared before slipUploadVisibility because property initialisers run in declaration order.
     */
    private val codReconPaymentMethods: ArrayList<CodReconPaymentMethod>? = getSavedPaymentMethods()

    // Initialised after the saved payment methods and payment mode are set
    val slipUploadVisibility = MutableLiveData(isTakingPhotoAllowed())

    /**
     * Both are written only by calculateFinalSettlementAmount and read when submitting; they stay
     * zero until it is called.
     */
    private var finalSettlementAmt = defaultValue
    private var payoutUsed = defaultValue

    private val currencySymbol: String
        get() = localStore.getValue("SHARED_PREF_CURRENY_SYMBOL", "₹")

    val showRiderPayout: Boolean
        get() = localStore.getValue("SHARED_PREF_SHOW_RIDER_PAYOUT_IN_COD", false)

    val totalRiderPayout: BigDecimal
        get() {
            return riderPayout
        }

    val totalRiderPayoutString: String
    get() {
        return "$currencySymbol $totalRiderPayout"
    }
    val totalAmount: BigDecimal
        get() = totalRaisedAmount()

    val totalAmtString: String
        get() {
            return "$currencySymbol $totalAmount"
        }

    val finalSettlementAmountLiveData = MutableLiveData("0.0")

    private val riderPayout: BigDecimal
        get() = BigDecimal(workerPayout.toString())

    /**
     * Sums amount over checked items, then rounds via the string form: 10.1 + 20.2 gives
     * 30.299999999999997, which becomes 30.30. A null list gives defaultValue; no checked items
     * gives 0.00.
     */
    private fun totalRaisedAmount(): BigDecimal {
        return cashSettlementDataList?.filter { it.isChecked }?.sumOf {
            it.amount
        }.run {
            this?.toString()?.toBigDecimal()?.setScale(2, RoundingMode.HALF_EVEN) ?: defaultValue
        }
    }

    fun isHubChoiceAvailable() = !hubListItems.value.isNullOrEmpty()

    /**
     * Returns null when nothing is stored; malformed JSON makes the JSONArray constructor throw.
     */
    private fun getHubList(): List<ChildHubModel>? {
        val hubListStr = localStore.getValue("SHARED_PREF_LIST_CHILD_HUB", "")
        if (!hubListStr.isEmpty()) {
            return RiderUtils.convertObjectToHubList(JSONArray(hubListStr))
        }
        return null
    }

    /**
     * Maps the checked button's label to a mode constant by comparing it with localized strings; a
     * label matching none leaves paymentMode unchanged. Slip visibility is re-posted because it
     * depends on the mode.
     */
    fun onRbChanged(rg: RadioGroup, id: Int) {
        val selectedPaymentType = rg.findViewById<RadioButton>(id).text.toString()
        when {
            selectedPaymentType == resourceManager.getString(R.string.payment_mode_cash) -> {
                paymentMode = CASH
            }
            selectedPaymentType == resourceManager.getString(R.string.upi) -> {
                paymentMode = UPI
            }
            selectedPaymentType == resourceManager.getString(R.string.payment_mode_paytm) -> {
                paymentMode = PAYTM
            }

            selectedPaymentType == resourceManager.getString(R.string.spice_money) -> {
                paymentMode = SPICE_MONEY
            }
            selectedPaymentType == resourceManager.getString(R.string.airtel_money) -> {
                paymentMode = AIRTEL
            }
            selectedPaymentType == resourceManager.getString(R.string.pay_near_by) -> {
                paymentMode = PAYNEARBY
            }
        }
        slipUploadVisibility.postValue(isTakingPhotoAllowed())
        Log.d("RadioBtnChoice :", "$selectedPaymentType $paymentMode")
    }

    /**
     * With an empty configured list only cash is shown. Otherwise the mode is shown only if a
     * method with a case-insensitively matching id exists and is enabled; a null list hides every
     * mode.
     */
    fun isPaymentModeVisible(paymentMode: String): Int {
        if (this.codReconPaymentMethods?.isEmpty() == true) {
            return if (paymentMode == CASH) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        val codRecondPaymentMethod =
            codReconPaymentMethods?.firstOrNull { it.id.equals(paymentMode, ignoreCase = true) }

        return if (codRecondPaymentMethod?.isEnabled == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * A null or empty method list, or no method matching the current mode, means no slip upload.
     */
    fun isTakingPhotoAllowed(): Boolean {
        if (codReconPaymentMethods.isNullOrEmpty()) {
            return false
        }
        val codRecondPaymentMethod =
            codReconPaymentMethods?.firstOrNull { it.id.equals(paymentMode, ignoreCase = true) }

        return codRecondPaymentMethod?.showUploadDepositSlip ?: false
    }

    private fun getSavedPaymentMethods(): ArrayList<CodReconPaymentMethod>? {
        val json = localStore.getValue("SHARED_PREF_COD_RECON_PAYMENT_METHODS", "")
        // The anonymous TypeToken subclass keeps the generic list type so Gson can build
        // CodReconPaymentMethod elements.
        val type = object : TypeToken<ArrayList<CodReconPaymentMethod?>?>() {}.type
        return if (json.isEmpty()) ArrayList() else Gson().fromJson(json, type)
    }

    companion object {
        /**
         * These values are matched case-insensitively against method ids from the saved payment
         * methods.
         */
        const val CASH = "offline"
        const val UPI = "online"
        const val PAYTM = "paytm"
        const val SPICE_MONEY = "spice"
        const val AIRTEL = "airtel"
        const val PAYNEARBY = "paynearby"
    }

    /**
     * Checks run in order: payout, deposit slip, then dispatch by mode. With total 500.00 and
     * rider payout 120, a payout of 150 fails because it exceeds 120. Modes other than UPI and
     * Paytm post the settlement directly with an empty merchant code.
     */
    fun onSubmit() {
        FirebaseEventHandler.logButtonClickEvent("cod_settlement_button")
        if (showRiderPayout && (payoutUsed < defaultValue || payoutUsed > totalRiderPayout || payoutUsed > totalAmount)) {
            _error.postValue("Payout value incorrect")
            return
        }
        if (isUploadSlipNecessary()) {
            return
        }

        when (paymentMode) {
            UPI -> {
                fetchOnlinePaymentIntent("upi")
            }
            PAYTM -> {
                fetchOnlinePaymentIntent("paytm")
            }
            else -> {
                postCashSettlement()
            }
        }
    }

    /**
     * Returning true blocks submission. The slip is mandatory only when the method also allows
     * showing it. When it is not shown, imageUrl is cleared so an earlier image is not sent with
     * this mode.
     */
    private fun isUploadSlipNecessary(): Boolean {
        val method = codReconPaymentMethods?.firstOrNull { it.id.equals(paymentMode, ignoreCase = true) }
        val canShow = method?.showUploadDepositSlip == true
        val isMandatory = method?.mandatoryDepositSlip == true && canShow
        if (isMandatory && imageUrl.isNullOrEmpty()) {
            _error.postValue("Image Required")
            return true
        }
        if (!canShow) {
            imageUrl = null
        }
        return false
    }

    private fun fetchOnlinePaymentIntent(paymentType: String) {
        // The request is built before launch, so errors while building are caught here; exceptions
        // thrown inside the launched coroutine are not caught by this try.
        try {
            val requestData = onlineTransactionRequest(paymentType)
            viewModelScope.launch {
                repository.getOnlinePaymentIntent(requestData).handleNetworkResponse {
                    _transactionIntentDetails.postValue(it.result as BaseResponse<UpiTransactionDetails>)
                }
            }
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

    /**
     * Collects the credit ids of checked items and pairs them with finalSettlementAmt as a string.
     */
    private fun onlineTransactionRequest(paymentType: String): UpiTransactionRequest {
        val workWorkerCreditsId = arrayListOf<WorkerCreditID>()
        cashSettlementDataList?.filter { it.isChecked }?.forEach {
            workWorkerCreditsId.add(WorkerCreditID(it.workerCreditId))
        }
        return UpiTransactionRequest( finalSettlementAmt.toString() , workWorkerCreditsId, paymentType)
    }
    
    /**
     * Sends one row per checked item. When payout is enabled and positive, it adds a row with null
     * ids, order number "PAYOUT" and payoutUsed as its amount. merchantCode defaults to empty, as
     * onSubmit uses it.
     */
    fun postCashSettlement(merchantCode: String = "") {
        try {
            val requestList = arrayListOf<CashSettlementRequest>()
            cashSettlementDataList?.filter { it.isChecked }?.forEach {
                requestList.add(
                    CashSettlementRequest(
                        it.workerCreditId,
                        it.referenceNumber ?: "",
                        selectedHubCode, imageUrl,
                        it.orderNumber, it.amount, merchantCode,
                        paymentMode
                    )
                )
            }
            if (showRiderPayout && payoutUsed > defaultValue) {
                requestList.add( CashSettlementRequest(
                    null,
                    null,
                    selectedHubCode, imageUrl,
                    "PAYOUT", payoutUsed.toDouble(), merchantCode,
                    paymentMode
                ))
            }
            viewModelScope.launch {
                repository.postCashSettlement(requestList).handleNetworkResponse {
                    val response = it.result as BaseResponse<Any>
                    // A response that arrives but reports success false is surfaced as an error
                    // instead of reaching the success listener.
                    if(!response.success) _error.postValue("Cash settlement response not successful")
                    else _postCashSettlement.postValue(response)
                }
            }
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

    private fun fetchTransactionDetails() {
        try {
            val requestData = onlineTransactionRequest("upi")
            viewModelScope.launch {
                repository.postTransactionDetails(requestData).handleNetworkResponse {
                    _transactionIntentDetails.postValue(it.result as BaseResponse<UpiTransactionDetails>)
                }
            }
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

    /**
     * Returns the display string for total minus payout. With total 500.00 and input "120.5", the
     * result is 379.50 (subtract keeps scale 2). Unparsable input such as "" or "abc" throws; the
     * catch resets payout to zero and the final amount to the full total.
     */
    fun calculateFinalSettlementAmount(data: String): String {
        return try {
            payoutUsed = data.toBigDecimal()
            finalSettlementAmt = totalAmount.subtract(payoutUsed)
            "$currencySymbol $finalSettlementAmt"
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
            finalSettlementAmt = totalAmount
            payoutUsed = defaultValue
            "$currencySymbol $finalSettlementAmt"
        }
    }
}
