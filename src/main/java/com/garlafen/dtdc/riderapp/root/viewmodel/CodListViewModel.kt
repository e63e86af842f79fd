/*
 * Backs a cash-on-delivery settlement screen. getCodSettlementList fetches settlement entries for
 * a date range and hub list, caches them in settlementData and posts them to observers. That cache
 * then feeds paymentConfig, which reads the reconciliation reference ids of checked entries, and
 * getPaymentSettlementRequest, which takes its payout total from it. Both therefore reflect only
 * the most recent fetch.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.models.CashSettlementData
import com.garlafen.dtdc.riderapp.models.SettlementData
import com.garlafen.dtdc.riderapp.root.repo.CodListRepository
import com.garlafen.dtdc.riderapp.usecase.image.imageupload.ImageCompressionAndUploadUseCase
import com.garlafen.dtdc.riderapp.utils.PaymentFlowType
import com.garlafen.dtdc.riderapp.utils.getPaymentConfigObject
import com.garlafen.payment.config.PaymentMethod
import com.garlafen.payment.qrCode.model.PaymentSettlement
import com.garlafen.payment.qrCode.model.PaymentSettlementRequest
import kotlinx.coroutines.launch

class CodListViewModel(
    val imageCompressionAndUploadUseCase: ImageCompressionAndUploadUseCase,
    val localStore: UserSharedPref,
    val repo: CodListRepository
) : BaseViewModel() {

    /**
     * Holds the last fetched settlement response and stays null until the first fetch completes;
     * until then the payout falls back to 0.0 and the reference id list is empty.
     */
    private var settlementData : SettlementData? = null

    private val _fetchSettlementListResponse = MutableLiveData<SettlementData>()
    val fetchSettlementListDataListener: MutableLiveData<SettlementData> =  _fetchSettlementListResponse

    val isPaymentFlowV2: Boolean
        get() = localStore.getValue("SHARED_PREF_PAYMENT_V2_ENABLE", false)

    val paymentConfig: ArrayList<PaymentMethod>
        get() = getPaymentConfigObject(localStore, getRefIdsList(), PaymentFlowType.RECON)

    /**
     * Collects reconPaymentRefIds of checked entries only, keeping nulls from entries that have no
     * ids; a missing response or data list yields an empty list.
     */
    private fun getRefIdsList(): MutableList<List<String>?> {
        return settlementData?.data?.filter { it?.isChecked == true }?.map { it?.reconPaymentRefIds }?.toMutableList() ?: mutableListOf()
    }

    fun getCodSettlementList(fromDate: String, toDate: String, selectedHubList: List<String>) {
        viewModelScope.launch {
            repo.getCashSettlementList(
                fromDate = fromDate,
                toDate = toDate,
                selectedHubList = selectedHubList
            ).handleNetworkResponse { response ->
                val responseDTO = response.result as BaseResponse<SettlementData>
                // The response is cached before posting so that paymentConfig and the payout total
                // read the same data the observers receive.
                settlementData = responseDTO.data
                _fetchSettlementListResponse.postValue(responseDTO.data)
            }
        }
    }

    /**
     * Null reference numbers and hub codes become empty strings, and unchecked entries are
     * dropped.
     */
    private fun mapSelectedConsignmentData(cashSettlementDataList: ArrayList<CashSettlementData>): ArrayList<PaymentSettlement> {
        val settlementList = arrayListOf<PaymentSettlement>()
        cashSettlementDataList.filter {
            it.isChecked
        }.forEach {
            settlementList.add(PaymentSettlement(
                it.workerCreditId,
                it.referenceNumber ?: "",
                it.hubCode?: "",
                it.depositSlip,
                it.orderNumber,
                it.amount
            ))
        }
        return settlementList
    }

    /**
     * Sums the amounts of checked entries only: amounts 100, 250 and 50 with the first two checked
     * give 350.0, and no checked entry gives 0.0.
     */
    private fun getTotalSelectedAmount(cashSettlementDataList: ArrayList<CashSettlementData>): Double {
        return cashSettlementDataList.filter {
            it.isChecked
        }.sumOf {
            it.amount
        }
    }

    /**
     * totalAmount comes from the list passed in, whose checked flags may differ from the cached
     * response, while totalPayout comes from the cache.
     */
    fun getPaymentSettlementRequest(cashSettlementDataList: ArrayList<CashSettlementData>): PaymentSettlementRequest {
        return PaymentSettlementRequest(
            selectedCodSettlementData = mapSelectedConsignmentData(cashSettlementDataList),
            totalPayout = settlementData?.workerPayout ?: 0.0,
            totalAmount = getTotalSelectedAmount(cashSettlementDataList),
        )
    }

}
