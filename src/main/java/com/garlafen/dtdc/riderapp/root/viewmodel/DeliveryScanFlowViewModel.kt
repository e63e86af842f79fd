/*
 * Holds state for a delivery scan flow: a lazily fetched order list for orderReference, an order
 * list rebuilt by a handling-unit scan use case, and the bag the rider selected, which is saved in
 * local storage by its huNumberBinding. Flags, reason lists and the scan timer are read fresh from
 * local storage on each access. orderReference must be set before orderList, or anything derived
 * from it, is first read, because both lazy values compute once and keep their result.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.CurrentOrder
import com.garlafen.dtdc.riderapp.models.HUDetail
import com.garlafen.dtdc.riderapp.root.repo.DeliveryScanRepository
import com.garlafen.dtdc.riderapp.usecase.sortinghu.HuForPostUseCase
import com.garlafen.dtdc.riderapp.usecase.sortinghu.HuForScanUseCase
import com.garlafen.dtdc.riderapp.utils.Const
import com.garlafen.dtdc.riderapp.utils.RiderUtils

class DeliveryScanFlowViewModel(
    val localStore: UserSharedPref,
    private val deliveryScanRepository: DeliveryScanRepository,
    private val huForScanUseCase: HuForScanUseCase,
    private val huForPostUseCase: HuForPostUseCase

) : BaseViewModel() {

    var orderReference: String = ""

    // initialize the variable only when it is accessed for the first time
    var orderList: Lazy<ArrayList<CurrentOrder>> = lazy { fetchOrderList(orderReference) }

    /**
     * Passes the fetched orders through the scan use case once. A failure is reported and cached
     * as null, so findBag then finds no bag.
     */
    val updatedHuOrderList : Lazy<ArrayList<CurrentOrder>?> = lazy {
        setUpdatedOrderList()
    }

    // the stored bag is always resolved from the saved reference number
    var selectedBag: HUDetail? = null
        get() = getBagFromRefNumber()

    /**
     * Reads the saved reference on each call, so the getter ignores any assigned value and returns
     * whatever updateSelectedBag last stored, or null if no bag matches.
     */
    private fun getBagFromRefNumber(): HUDetail? {
        return findBag(localStore.getValue(SELECTED_BAG, ""))
    }

    /**
     * Saving the binding is what makes the selection visible, since the selectedBag getter
     * resolves from storage rather than from its backing field.
     */
    fun updateSelectedBag(huDetail: HUDetail) {
        localStore.putValue(SELECTED_BAG, huDetail.huNumberBinding)
        selectedBag = huDetail
    }

    /**
     * The return inside the inline forEach exits findBag itself, so the first bag with a matching
     * huNumberBinding wins when several orders share one.
     */
    private fun findBag(key: String): HUDetail? {
        val orders = updatedHuOrderList.value
        orders?.forEach {
            it.huDetails?.forEach {
                if (it.huNumberBinding == key) {
                    return it
                }
            }
        }
        return null
    }

    /* Fetches the order list and returns the orders as an ArrayList
    * @param referenceNumber this is used for fetching a specific order from list on screen
    * */
    private fun fetchOrderList(
        referenceNumber: String
    ): ArrayList<CurrentOrder> {
        return deliveryScanRepository.fetchOrderList(referenceNumber)
    }

    /**
     * These feature toggles are read on each access, and each defaults to false when nothing is
     * stored.
     */
    val isScanEnabled: Boolean get() {
        return localStore.getValue("SHARED_PREF_ALLOW_SCAN_DELIVERY", false)
    }

    val isManualEntryEnabled: Boolean get() {
        return localStore.getValue("SHARED_PREF_ALLOW_MANUAL_ENTRY_DELIVERY", false)
    }

    val isManualDeliveryEnabled: Boolean get() {
        return localStore.getValue("SHARED_PREF_ALLOW_MANUAL_DELIVERY", false)
    }

    val isPartialEnabled: Boolean get() {
        return localStore.getValue("SHARED_PREF_ALLOW_PARTIAL_ORDER_DELIVERY", false)
    }

    val showPieceDetails: Boolean get() {
        return localStore.getValue(Const.SHARED_PREF_SHOW_PIECE_DETAILS, false)
    }

    /**
     * Each reason list is stored as a JSON string and parsed again on every call.
     */
    fun scanFailedReasonList(): ArrayList<String> {
        return RiderUtils.getStringArrayFromJsonString(localStore.getValue("SHARED_PREF_SCAN_FAILED_REASON_LIST_DELIVERY", ""))
    }

    fun manualEntryReasonList(): ArrayList<String> {
        return RiderUtils.getStringArrayFromJsonString(localStore.getValue("SHARED_PREF_MANUAL_ENTRY_REASON_LIST_DELIVERY", ""))
    }

    fun manualDeliveryReasonList(): ArrayList<String> {
        return RiderUtils.getStringArrayFromJsonString(localStore.getValue("SHARED_PREF_MANUAL_DELIVERY_REASON_LIST", ""))
    }

    fun manualDeliveryFailedReasonList(): ArrayList<String> {
        return RiderUtils.getStringArrayFromJsonString(localStore.getValue("SHARED_PREF_NOT_MANUAL_DELIVERY_REASON_LIST", ""))
    }

    val isReasonRequired: Boolean get() {
        return localStore.getValue("SHARED_PREF_FAILURE_REASON_REQUIRED_DELIVERY", false)
    }

    val isImageRequired: Boolean get() {
        return localStore.getValue("SHARED_PREF_FAILURE_IMAGE_REQUIRED_DELIVERY", false)
    }

    /**
     * Defaults to 10000 when no duration is stored.
     */
    val scanTimerDuration: Long get() {
        return localStore.getValue("SHARED_PREF_SCAN_TIMER_DURATION_IN_DELIVERY_SCAN_FLOW", 10000L)
    }

    /**
     * Flattens the handling units of all orders, skipping orders whose huDetails is null or empty.
     * Reading orderList triggers the order fetch if it has not run yet.
     */
    private fun getReceivedHuDetails(): ArrayList<HUDetail> {
        val receivedHuDetails = arrayListOf<HUDetail>()
        val orders = orderList.value
        orders.filter { orders -> !orders.huDetails.isNullOrEmpty() }.forEach { orders ->
            orders.huDetails?.let { hu -> receivedHuDetails.addAll(hu) }
        }
        return receivedHuDetails
    }

    /**
     * Hands the received and scanned units to the post use case. A failure is reported through
     * handleUseCaseError and returned as null, so callers must tell null apart from a list.
     */
    fun getPostHuDetails(scannedHUs: ArrayList<HUDetail>): ArrayList<HUDetail>? {
        var postHuList: ArrayList<HUDetail>? = arrayListOf()
        val result = huForPostUseCase.invoke( HuForPostUseCase.Input(
                getReceivedHuDetails(),
                scannedHUs)
        )
        if (result.isFailure) {
            handleUseCaseError(result.error)
            postHuList = null
        } else if (result.isSuccess) {
            postHuList = result.get()
        }
        return postHuList
    }

    private fun setUpdatedOrderList(): ArrayList<CurrentOrder>? {
        var updatedOrderList: ArrayList<CurrentOrder>? = null
        val result = huForScanUseCase.invoke(orderList.value to "DELIVERY_SCAN_FLOW")
        if (result.isSuccess) {
            updatedOrderList = result.get()
        } else if (result.isFailure) {
            handleUseCaseError(result.error)
        }
        return updatedOrderList
    }

    companion object {
        private const val TAG = "DELIVERY_SCAN_VIEW_MODEL"
        /**
         * Local storage key under which the selected bag's huNumberBinding is saved.
         */
        private const val SELECTED_BAG = "SELECTED_BAG"
    }

}
