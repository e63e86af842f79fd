/*
 * Drives the rider's pickup screen: it loads the orders whose pickup has started from the local
 * database, exposes feature flags read from shared preferences, and records pickup completion or
 * failure as rider state events. orderList is filled in init and feeds every later step, and the
 * HU views (updatedHuOrderList, bagOrderMap) are derived lazily from it on first access. The
 * selected bag is saved by its HU binding and looked up again through updatedHuOrderList. Outcomes
 * either go straight to the server through updateRiderState, or are stored locally, applied to
 * order and worker status, and then synced through riderStateHandler.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.convertCurrentOrderDataItemListToCurrentOrderList
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.functional.RiderStateHandler
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.models.CurrentOrder
import com.garlafen.dtdc.riderapp.models.HUDetail
import com.garlafen.dtdc.riderapp.models.Reason
import com.garlafen.dtdc.riderapp.models.RiderStateEvent
import com.garlafen.dtdc.riderapp.models.UndeliveredReason
import com.garlafen.dtdc.riderapp.models.UploadDocumentsData
import com.garlafen.dtdc.riderapp.models.scan.ActualWeightModel
import com.garlafen.dtdc.riderapp.root.repo.PickupRepository
import com.garlafen.dtdc.riderapp.root.repo.RiderStateRepository
import com.garlafen.dtdc.riderapp.usecase.sortinghu.HuForPostUseCase
import com.garlafen.dtdc.riderapp.usecase.sortinghu.HuForScanUseCase
import com.garlafen.dtdc.riderapp.utils.Const
import com.garlafen.dtdc.riderapp.utils.ResettableLazyManager
import com.garlafen.dtdc.riderapp.utils.generateLatestRiderResponse
import com.garlafen.dtdc.riderapp.utils.resettableManager
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.updateOrderStatus
import com.garlafen.dtdc.riderapp.utils.updateRiderStateEvent
import io.garlafen.location.LocationModule
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PickupViewModel(
    val appDatabase: AppDatabase,
    val localStore: UserSharedPref,
    private val pickupRepository: PickupRepository,
    val riderStateHandler: RiderStateHandler,
    riderStateRepository: RiderStateRepository,
    private val huForScanUseCase: HuForScanUseCase,
    private val huForPostUseCase: HuForPostUseCase,
) : DeliveryViewModel(localStore, riderStateRepository, riderStateHandler) {

    /**
     * Holds the orders loaded by fetchOrderList; it is set in init before any other member can
     * read it, and updateOrderList replaces it.
     */
    lateinit var orderList: ArrayList<CurrentOrder>

    // The selected bag is always resolved from the reference number saved in local storage
    var selectedBag: HUDetail? = null
        get() = getBagFromRefNumber()

    private val _uploadImageUrl = MutableStateFlow<BaseResponse<UploadDocumentsData>?>(null)

    val uploadImageUrl: StateFlow<BaseResponse<UploadDocumentsData>?> = _uploadImageUrl

    private val _uploadImage: MutableLiveData<BaseResponse<Any>> = MutableLiveData()

    val uploadImageListener: LiveData<BaseResponse<Any>> = _uploadImage

    /**
     * Kotlin runs initializers in declaration order, so this runs before lazyManager, bagOrderMap
     * and updatedHuOrderList exist; the lazies read orderList only on first access, so it is set
     * by then.
     */
    init {
        orderList = fetchOrderList()
        println(
            "PickupViewModel: ${
                orderList.map { it.referenceNumber }
            }",
        )
    }

    private val lazyManager: ResettableLazyManager = resettableManager()

    /**
     * Computed once from orderList on first access; a later updateOrderList does not recompute it.
     */
    val bagOrderMap: Lazy<HashMap<String, String>> = lazy { getBagOrderHashmap() }

    private val SELECTED_BAG = "SELECTED_BAG"

    /**
     * Result of the HU scan use case for the current orders, computed once on first access and
     * null when the use case does not succeed. findBag, and so selectedBag, read through it.
     */
    val updatedHuOrderList: Lazy<ArrayList<CurrentOrder>?> = lazy {
        setUpdatedOrderList()
    }

    val isActualWeightProofEnabled: Boolean get() {
        return RiderUtils.isActualWeightProofEnabled(localStore)
    }

    val isActualWeightProofNeeded: Boolean get() {
        // Proof counts as needed only when it is both enabled and mandatory; the same
        // enabled-and-mandatory rule holds for weight input below.
        return isActualWeightProofEnabled && RiderUtils.isActualWeightProofMandatory(localStore)
    }

    val isActualWeightInputEnabled: Boolean get() {
        return RiderUtils.isActualWeightInputEnabled(localStore)
    }

    val isActualWeightInputMandatory: Boolean get() {
        return isActualWeightInputEnabled && RiderUtils.isActualWeightInputMandatory(localStore)
    }

    /**
     * True only when neither scanning nor manual entry is allowed but at least one actual-weight
     * step is: scan off, manual entry off and weight input on gives true, while turning scan on
     * gives false.
     */
    val showPickupCompletedSwipeOnInit: Boolean
        get() = (
            !isScanEnabled && !isManualEntryEnabled &&
                (
                    isActualWeightInputEnabled ||
                        isActualWeightProofEnabled
                    )
            )

    fun isOrderPickupStarted() {
    }

    fun enterManually(code: HUDetail) {
    }

    val showPieceDetails: Boolean get() {
        return localStore.getValue(Const.SHARED_PREF_SHOW_PIECE_DETAILS, false)
    }

    /**
     * Every read of selectedBag comes through here, so it reflects whatever binding was last saved
     * in local storage.
     */
    private fun getBagFromRefNumber(): HUDetail? {
        val ref = localStore.getValue(SELECTED_BAG, "")
        return findBag(ref)
    }

    /**
     * Saves the HU binding as the key that later reads resolve through findBag.
     */
    fun updateSelectedBag(huDetail: HUDetail) {
        localStore.putValue(SELECTED_BAG, huDetail.huNumberBinding)
        selectedBag = huDetail
    }

    /**
     * Called at the start of onPickupSuccess so a finished pickup leaves no bag selected.
     */
    private fun clearSavedSelectedBag() {
        localStore.remove(SELECTED_BAG)
        selectedBag = null
    }

    fun scanBag(code: HUDetail) {
    }

    /**
     * Walks orders and their HUs in list order and returns the first HU whose binding equals key;
     * returns null when no HU matches or when updatedHuOrderList is null.
     */
    private fun findBag(key: String): HUDetail? {
        updatedHuOrderList.value?.forEach { item ->
            item.huDetails.orEmpty().forEach { huDetail ->
                if (huDetail.huNumberBinding == key) {
                    return huDetail
                }
            }
        }
        return null
    }

    private fun fetchOrderList(): ArrayList<CurrentOrder> {
        // Queries orders with status picking_process_started, passing PICKUP when the
        // pickup-delivery flag is on and DELIVERY otherwise, then converts the rows to
        // CurrentOrder.
        return convertCurrentOrderDataItemListToCurrentOrderList(
            appDatabase.currentOrderDAO().getCurrentOrdersByStatus(
                if (isDeliveryProcessEnables) "PICKUP" else "DELIVERY",
                arrayOf("picking_process_started"),
            ),
        )
    }

    fun updateOrderList() {
        orderList = fetchOrderList()
    }

    /**
     * Maps each HU binding to its order's reference number. Orders without huDetails are skipped;
     * every HU must have a binding, or the !! throws. If one binding appears in two orders, the
     * later order wins.
     */
    private fun getBagOrderHashmap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        for (i in orderList) {
            for (j in i.huDetails.orEmpty()) {
                map[j.huNumberBinding!!] = i.referenceNumber
            }
        }
        return map
    }

    /**
     * Decides the query type in fetchOrderList and gates both otp and isReverseOrderInPudoFlow.
     */
    val isDeliveryProcessEnables: Boolean get() {
        return localStore.getValue("SHARED_PREF_ENABLE_PICKUP_DELIVERY", false)
    }

    val isScanEnabled: Boolean get() {
        return localStore.getValue("ALLOW_SCAN", false)
    }

    val isManualEntryEnabled: Boolean get() {
        return localStore.getValue("ALLOW_MANUAL_ENTRY", false)
    }

    val isManualPickUpEnabled: Boolean get() {
        return localStore.getValue("ALLOW_MANUAL_PICKUP", false)
    }

    val isPickupFailedDisabled: Boolean get() {
        return localStore.getValue("SHARED_PREF_DISABLE_PICKUP_FAILED", false)
    }

    val isPartialEnabled: Boolean get() {
        return localStore.getValue("ALLOW_PARTIAL_ORDER_PICKUP", false)
    }

    fun setWorkerOutForDelivery() {
        localStore.putValue("RIDER_STATE_RESPONSE_WORKER_STATUS", "out_for_delivery")
    }

    /**
     * Each reason list below reads a JSON string array saved under its own key and parses it with
     * RiderUtils into an ArrayList.
     */
    fun scanFailedReasonList(): ArrayList<String> {
        val localList = localStore.getValue("SCAN_FAILED_REASON_LIST", "")
        return RiderUtils.getStringArrayFromJsonString(localList)
    }

    fun manualEntryReasonList(): ArrayList<String> {
        val localList = localStore.getValue("MANUAL_ENTRY_FAILED_REASON_LIST", "")
        return RiderUtils.getStringArrayFromJsonString(localList)
    }

    fun manualPickupReasonList(): ArrayList<String> {
        val localList = localStore.getValue("MANUAL_PICKUP_REASON_LIST", "")
        return RiderUtils.getStringArrayFromJsonString(localList)
    }

    fun manualPickupFailedReasonList(): ArrayList<String> {
        val localList = localStore.getValue("NOT_MANUAL_PICKUP_REASON_LIST", "")
        return RiderUtils.getStringArrayFromJsonString(localList)
    }

    val isReasonRequired: Boolean get() {
        return localStore.getValue("FAILURE_REASON_REQUIRED", false)
    }

    val isImageRequired: Boolean get() {
        return localStore.getValue("FAILURE_IMAGE_REQUIRED", false)
    }

    /**
     * Falls back to 10 when no duration is saved.
     */
    fun scanTimerDuration(): Long {
        return localStore.getValue("SHARED_PREF_SCAN_TIMER_DURATION", 10L).toLong()
    }

    /**
     * Completes pickup for every order in orderList, not only the ones tied to huDetailList.
     */
    fun onPickupSuccess(context: Context, huDetailList: ArrayList<HUDetail> = arrayListOf(), actualWeightList: List<ActualWeightModel>? = emptyList()) {
        clearSavedSelectedBag()
        val referenceNumber = orderList.map { it.referenceNumber }
        val pickupCompletedState = "PICKUP_COMPLETED"
        val refArray = referenceNumber
        // createRiderEvent also logs pickup_completed for each reference number and writes that
        // status to the database before building the event.
        val riderStateEvent = createRiderEvent(
            context,
            pickupCompletedState,
            "pickup_completed",
            refArray,
        )
        // The posted HUs come from the post use case comparing all assigned HUs with the scanned
        // list; on failure this is null.
        riderStateEvent.huDetails = getPostHuDetails(huDetailList)
        riderStateEvent.actualWeights = actualWeightList

        // Online events go straight to updateRiderState; otherwise the event is stored locally,
        // each order's status is updated, the worker state is rebuilt and the stored events are
        // synced.
        if (RiderUtils.isOnlineEvent(context, pickupCompletedState)) {
            updateRiderState(riderStateEvent)
        } else {
            updateRiderStateEvent(context, riderStateEvent)
            refArray.forEach {
                updateOrderStatus(
                    "pickup_completed",
                    context,
                    it,
                )
            }

            // The worker status must be out_for_delivery before generateLatestRiderResponse runs,
            // because the rebuilt response is read from local storage. It runs at once, on the main
            // thread, so the server's answer to the sync below is the state that stays.
            viewModelScope.launch {
                isManualEntryEnabled
                setWorkerOutForDelivery()
                val riderResponse = generateLatestRiderResponse(context)
                riderStateHandler.updateRiderState(riderResponse, true)
            }
            riderStateHandler.syncRiderEvents()
        }
    }

    /**
     * Builds a rider state event stamped with a new transaction id, the current time, and the
     * cached location with its accuracy. When orderEvent is empty, as in markPickupFailed, it
     * skips the per-order logging and status update.
     */
    fun createRiderEvent(
        context: Context,
        event: String,
        orderEvent: String,
        refArray: List<String>,
        reasons: UndeliveredReason? = null,
    ): RiderStateEvent {
        val cacheLocation = LocationModule.getCacheLocation(context)
        if (orderEvent.isNotEmpty()) {
            for (referenceNumber in refArray) {
                FirebaseEventHandler.logOrderStateEvent(orderEvent, referenceNumber)
                appDatabase.currentOrderDAO().updateOrderStatusByReferenceNumber(orderEvent, referenceNumber)
            }
        }
        val transactionId = RiderUtils.generateTransactionId()
        val timeStamp = RiderUtils.getCurrentTimestampLong()
        val latitude = cacheLocation.latitude
        val longitude = cacheLocation.longitude
        val gpsAccuracy = cacheLocation.accuracy.toDouble()

        return RiderStateEvent(
            event,
            refArray,
            transactionId,
            timeStamp,
            latitude,
            longitude,
            null,
            false,
            null,
            reasons,
            accuracy = gpsAccuracy,
        )
    }

    /**
     * Returns the single order's OTP only when OTP validation and the pickup-delivery flag are on
     * and orderList holds exactly one forward PICKUP order; with two orders, or one reverse order,
     * it is null.
     */
    val otp: String? get() {
        return if (localStore.getValue("SHARED_PREF_ALLOW_OTP_VALIDATION", false) &&
            isDeliveryProcessEnables &&
            orderList.size == 1 && orderList.firstOrNull()?.taskType == "PICKUP" &&
            orderList.firstOrNull()?.isConsignmentTypeReverse() == false
        ) {
            orderList.firstOrNull()?.otp
        } else {
            null
        }
    }

    /**
     * Flattens the HUs of all orders in order; the filter keeps only orders whose huDetails is
     * non-null and non-empty, which the !! relies on.
     */
    private fun getReceivedHuDetails(): ArrayList<HUDetail> {
        val huDetailsList = ArrayList<HUDetail>()
        orderList.filter{it.huDetails.orEmpty().isNotEmpty()}.forEach {
            huDetailsList.addAll(it.huDetails!!)
        }
        return huDetailsList
    }

    fun markPickupFailed(
        reason: Reason? = null,
        context: Context,
    ) {
        // The rest runs only for a single reverse order in the pickup-delivery flow; otherwise the
        // call is logged and nothing changes.
        if (!isReverseOrderInPudoFlow) {
            FirebaseEventHandler.logFunctionEvent("markPickupFailed", bundleOf("log" to "reverseOrderPudo = ${isReverseOrderInPudoFlow}"))
            return
        }
        val riderState = "PICKUP_FAILED"
        val refArray = orderList.map { it.referenceNumber }
        // Both fields are null when no reason is given.
        val undeliveredReason = UndeliveredReason(
            reason?.reasonId,
            reason?.reasonName,
        )
        val riderStateEvent = createRiderEvent(
            context,
            riderState,
            "",
            refArray,
            undeliveredReason,
        )

        FirebaseEventHandler.logRiderStateEvent(riderState, refArray)

        // The event is always stored locally here; unlike onPickupSuccess there is no online
        // branch.
        updateRiderStateEvent(context, riderStateEvent)
        val currentOrder = orderList.firstOrNull()
        // Only the first order is deleted; the guard at the top means orderList holds exactly one
        // order here.
        pickupRepository.deleteOrder(currentOrder?.orderNumber)
        // Worker status falls back to in_store only once no orders remain.
        if (pickupRepository.noOrderPresent()) {
            localStore.putValue("RIDER_STATE_RESPONSE_WORKER_STATUS", "in_store")
        }
        // Rebuilds the rider response from local storage after the status change, while the sync
        // below pushes the stored event.
        viewModelScope.launch {
            val riderResponse = generateLatestRiderResponse(context)
            riderStateHandler.updateRiderState(riderResponse, true)
        }
        riderStateHandler.syncRiderEvents()
    }

    private fun setUpdatedOrderList(): ArrayList<CurrentOrder>? {
        // A failure is reported through handleUseCaseError; failure and any other non-success
        // state both give null.
        val result = huForScanUseCase(Pair(orderList, "PICKUP_SCAN_FLOW"))
        return if (result.isSuccess) {
            result.get()
        } else {
            if (result.isFailure) {
                handleUseCaseError(result.error)
            }
            null
        }
    }

    /**
     * Compares the HUs assigned across all orders with huDetailList through the post use case; a
     * failure is reported and gives null, as does a result that is neither success nor failure.
     */
    fun getPostHuDetails(huDetailList: ArrayList<HUDetail>): ArrayList<HUDetail>? {
        val assignedHUs = getReceivedHuDetails()
        val result = huForPostUseCase(HuForPostUseCase.Input(assignedHUs, huDetailList))
        return when {
            result.isFailure -> {
                handleUseCaseError(result.error)
                null
            }
            result.isSuccess -> result.get()
            else -> null
        }
    }

    /**
     * True only with the pickup-delivery flag on and exactly one order whose consignment is
     * reverse; it gates markPickupFailed.
     */
    val isReverseOrderInPudoFlow: Boolean get() {
        return isDeliveryProcessEnables &&
            orderList.size == 1 && orderList.firstOrNull()?.isConsignmentTypeReverse() == true
    }

    companion object {
        private const val TAG = "PICKUP_VIEW_MODEL"
    }
}
