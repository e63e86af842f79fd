/*
 * Loads three paged lists of cash settlement requests (raised, rejected and approved) for a date
 * range and hub selection, and lets the rider withdraw a raised request. Each fetch builds a
 * request from the current filter fields, uses the requestId of the last item in the matching list
 * as the paging cursor, calls the repository inside viewModelScope and posts the response to that
 * status's LiveData. This class only reads the three lists to get the cursor and never fills them.
 * Whether withdrawal is offered depends on payment methods stored as JSON in shared preferences.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.models.CashSettlementData
import com.garlafen.dtdc.riderapp.models.CodReconPaymentMethod
import com.garlafen.dtdc.riderapp.models.TransactionHistoryRequest
import com.garlafen.dtdc.riderapp.root.repo.TransactionHistoryRepository
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import kotlinx.coroutines.launch
import okhttp3.internal.toImmutableMap

class TransactionHistoryViewModel(
    private val localStore: UserSharedPref,
    private val repository: TransactionHistoryRepository
) : BaseViewModel() {

    var lastRequestId = ""

    /**
     * The filter fields are read each time a request is built, so a change takes effect on the
     * next fetch. Both dates default to today in yyyy-MM-dd form.
     */
    var selectedHubList: List<String> = arrayListOf()
    var selectedFromDate: String = getCurrentDate()
    var selectedToDate: String = getCurrentDate()

    /**
     * Items per status. The last element's requestId is the cursor for that status's next page, so
     * an empty list asks for the first page.
     */
    var cashApprovedSettlementDataList = arrayListOf<CashSettlementData>()
    var cashRejectedSettlementDataList = arrayListOf<CashSettlementData>()
    var cashRaisedSettlementDataList = arrayListOf<CashSettlementData>()

    private val _raisedRequest =
        MutableLiveData<BaseResponse<List<CashSettlementData>>>()
    val raisedRequestListener: LiveData<BaseResponse<List<CashSettlementData>>> = _raisedRequest

    private val _rejectedRequest =
        MutableLiveData<BaseResponse<List<CashSettlementData>>>()
    val rejectedRequestListener: LiveData<BaseResponse<List<CashSettlementData>>> = _rejectedRequest

    private val _approvedRequest =
        MutableLiveData<BaseResponse<List<CashSettlementData>>>()
    val approvedRequestListener: LiveData<BaseResponse<List<CashSettlementData>>> = _approvedRequest

    private val _withdrawRequest =
        MutableLiveData<BaseResponse<Any>>()
    val withdrawRequestListener = _withdrawRequest

    private fun getPageLimit(): Int {
        // The page size comes from shared preferences and is 50 when nothing is stored.
        return localStore.getValue("SHARED_PREF_TRANSACTION_HISTORY_PAGE_LIMIT", 50)
    }

    private fun getCodReconPaymentMethods() =
        getSavedPaymentMethods()

    private fun getCurrentDate(): String =
        RiderUtils.convertDate(System.currentTimeMillis().toString(), "yyyy-MM-dd")

    fun fetchRaisedSettlementList() {
        viewModelScope.launch {
            val request = getTransactionHistoryRequestObject(getLastRequestId(cashRaisedSettlementDataList))
            val result = repository.getRaisedSettlementList(request)
            handleNetworkResponse(result) {
                // postValue is used because this runs in a coroutine, not on the main thread.
                _raisedRequest.postValue(it.result as BaseResponse<List<CashSettlementData>>?)
            }
        }
    }

    private fun getTransactionHistoryRequestObject(requestId: String = ""): TransactionHistoryRequest {
        return TransactionHistoryRequest(
            selectedFromDate,
            selectedToDate,
            getPageLimit(),
            requestId,
            selectedHubList
        )
    }

    fun fetchRejectedSettlementList() {
        viewModelScope.launch {
            val request = getTransactionHistoryRequestObject(getLastRequestId(cashRejectedSettlementDataList))
            val result = repository.getRejectedSettlementList(request)
            handleNetworkResponse(result) {
                _rejectedRequest.postValue(it.result as BaseResponse<List<CashSettlementData>>?)
            }
        }
    }

    private fun getLastRequestId(cashSettlementDataList: ArrayList<CashSettlementData>) :String{
        // A list whose last item has requestId "R9" gives "R9". A null requestId gives "", the
        // same as an empty list.
        return if(cashSettlementDataList.isNotEmpty()) cashSettlementDataList.last().requestId.orEmpty()
        else ""
    }

    fun fetchApprovedSettlementList() {
        viewModelScope.launch {
            val request = getTransactionHistoryRequestObject(getLastRequestId(cashApprovedSettlementDataList))
            val result = repository.getApprovedSettlementList(request)
            handleNetworkResponse(result) {
                _approvedRequest.postValue(it.result as BaseResponse<List<CashSettlementData>>?)
            }
        }
    }

    private fun getSavedPaymentMethods(): ArrayList<CodReconPaymentMethod> {
        return try {
            val value = localStore.getValue("SHARED_PREF_COD_RECON_PAYMENT_METHODS", "")
            val type = object : TypeToken<ArrayList<CodReconPaymentMethod>>() {}.type
            // A missing or empty stored value makes fromJson return null, and the !! then throws.
            // That case and malformed JSON are both reported and yield an empty list.
            Gson().fromJson<ArrayList<CodReconPaymentMethod>>(value, type)!!
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
            arrayListOf()
        }
    }

    fun isWithdrawRequired() :Boolean{
        // With no raised requests there is nothing to withdraw. Otherwise the result is true if
        // any raised item's paymentMode maps to true. Modes absent from the map count as not
        // withdrawable.
        if(cashRaisedSettlementDataList.isEmpty()) return false
        val map = getPaymentModeWithdrawMap()
        return cashRaisedSettlementDataList.any { map[it.paymentMode] == true}
    }

    // Payment method id to whether the rider may withdraw a request for it
    fun getPaymentModeWithdrawMap(): Map<String, Boolean> {
        val paymentMethods = mutableMapOf<String, Boolean>()
        // map is used only for its side effect. Methods without an id are skipped, and a later
        // duplicate id overwrites the earlier entry.
        getCodReconPaymentMethods().map { method ->
            method.id?.let { paymentMethods.put(it, method.allowRiderWithdraw) }
        }
        // Returns a read-only copy, so callers cannot change the built map.
        return paymentMethods.toImmutableMap()
    }

    fun postWithdrawRequest(withdrawSettlementId :String){
       viewModelScope.launch {
           val result = repository.postWithdrawRequest(withdrawSettlementId)
           handleNetworkResponse(result) {
               // On success the raised list is fetched again, and its cursor is still taken from
               // the current raised list. On failure a message goes to _error from BaseViewModel.
               if((it.result as BaseResponse<Any>).success){
                   fetchRaisedSettlementList()
               }else{
                   _error.postValue("Withdraw request failed")
               }
           }
       }
    }
}
