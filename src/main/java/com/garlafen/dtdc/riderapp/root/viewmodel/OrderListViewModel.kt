/*
 * Backs the rider's order list screen. It reads feature flags and rider state from shared
 * preferences, loads current orders from the local database, and calls the repository and a use
 * case for duty checkout and virtual number lookup. Results reach the UI through single-event
 * LiveData and the base class's `_isLoading`, and failures go to the base class's error handlers.
 * Construction starts an asynchronous load into `currentOrders`, which `getInstructions` later
 * reads. Most flag properties are recomputed from preferences on every read, so they always
 * reflect the latest stored values.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.convertCurrentOrderDataItemListToCurrentOrderList
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.functional.RiderStateHandler
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.models.CurrentOrder
import com.garlafen.dtdc.riderapp.models.DutyStatus
import com.garlafen.dtdc.riderapp.models.OrderInstructions
import com.garlafen.dtdc.riderapp.models.RiderStateEvent
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.root.repo.OrderListRepository
import com.garlafen.dtdc.riderapp.root.repo.RiderStateRepository
import com.garlafen.dtdc.riderapp.usecase.fetchvirtualnumber.FetchVirtualNumberUseCase
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.ResourceManager
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.SingleEventMutableLiveData
import com.garlafen.dtdc.riderapp.utils.modules.ReturnableAssetsUtil
import io.garlafen.location.LocationModule
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * `localStore`, `orderListRepository` and `appDatabase` are shared with `OrderAcceptViewModel`,
 * while `riderStateHandler` and `riderStateRepository` are passed only to that base class.
 */
class OrderListViewModel constructor(
    private val orderListRepository: OrderListRepository,
    private val localStore: UserSharedPref,
    private val resourceManager: ResourceManager,
    private val appDatabase: AppDatabase,
    riderStateHandler: RiderStateHandler,
    private val fetchVirtualNumberUseCase: FetchVirtualNumberUseCase,
    riderStateRepository: RiderStateRepository
) : OrderAcceptViewModel(localStore, orderListRepository, riderStateHandler, appDatabase, riderStateRepository) {

    /**
     * This is the same object that is published as `dutyStatusListener`, so observers receive each
     * checkout response posted here.
     */
    private val _dutyStatus = SingleEventMutableLiveData<BaseResponse<*>>()
    val dutyStatusListener: SingleEventMutableLiveData<BaseResponse<*>> = _dutyStatus
    /**
     * Starts empty and is replaced as a whole list when the load from
     * `getCurrentOrdersByNotStatus` completes; it is never appended to.
     */
    var currentOrders:ArrayList<CurrentOrder> = arrayListOf()

    val allowPickupWithoutOrderDetail: Boolean
        get() = localStore.getValue("SHARED_PREF_ALLOW_PICKUP_WITHOUT_ORDER_DETAILS", false)

    val isOnBreak: Boolean
        get() = localStore.getValue("RIDER_STATE_RESPONSE_IS_ON_BREAK", false)

    private val hasInsulatedBag: Boolean
        get() = localStore.getValue("RIDER_STATE_RESPONSE_HAS_INSULATED_BAG", false)

    private val noAllocationOnRiderWithInsulatedBag: Boolean
        get() = localStore.getValue("SHARED_PREF_DO_NOT_ALLOCATE_IF_HAS_INSULATED_BAG", false)

    val isPudoFlow: Boolean
        get() = localStore.getValue("SHARED_PREF_ENABLE_PICKUP_DELIVERY", false)

    val virtualNumberFetchListener = SingleEventMutableLiveData<String>()

    /**
     * The load runs asynchronously in `viewModelScope`, so `currentOrders` may still be empty
     * right after construction.
     */
    init {
        this.getCurrentOrdersByNotStatus()

    }

    /**
     * True only when the rider has an insulated bag and the no-allocation rule is on; either flag
     * alone gives false.
     */
    fun showInsulatedBagIconMsg(): Boolean {
        return hasInsulatedBag && noAllocationOnRiderWithInsulatedBag
    }

    fun checkoutRider(
        workerId: String,
        dutyStatus: DutyStatus
    ) {

        // Each emission from the repository flow is handled in order: LOADING toggles the spinner,
        // SUCCESS posts the response once, and FAILURE goes to the shared error handler.
        viewModelScope.launch {
            orderListRepository.checkoutRider(workerId,dutyStatus).collect {
                when (it) {
                    is NetworkResponse.SUCCESS -> {
                        // The cast throws `ClassCastException` if a successful result is not a
                        // `BaseResponse`.
                        _dutyStatus.postValue(it.result as BaseResponse<*>)
                    }

                    is NetworkResponse.FAILURE -> {
                        handleNetworkError(it.error)
                    }

                    is NetworkResponse.LOADING -> {
                        _isLoading.postValue(it.isLoading)
                    }
                }
            }
        }
    }


    /**
     * The checks run in priority order: the picked-up flag wins even when picking is enabled, and
     * the start-bike label is the fallback. Every read of this property also logs an analytics
     * event.
     */
    val actionButtonLabel: String
        get() {
            val result = when {
                localStore.getValue("SHARED_PREF_PICKED_UP_DELIVERY_IN_FLOW", false) -> {
                    resourceManager.getString(R.string.picked_up)
                }

                isPickingProcessEnabled() -> {
                    resourceManager.getString(R.string.picking_up_started)
                }

                else -> {
                    resourceManager.getString(R.string.start_bike)
                }
            }
            FirebaseEventHandler.logFunctionEvent(
                "getActionButtonLabel",
                bundleOf("label" to result)
            )
            return result
        }

    private fun isPickingProcessEnabled(): Boolean {
        // Picking needs the master flag plus at least one capture method. For example,
        // `ENABLE_PICKING_FLOW=true` with `ALLOW_SCAN=true` gives true, while a false master flag
        // gives false whatever the others are.
        return localStore.getValue("ENABLE_PICKING_FLOW", false) && (RiderUtils.isActualWeightProofEnabled(
            localStore
        ) || RiderUtils.isActualWeightInputEnabled(localStore)
                || localStore.getValue("ALLOW_SCAN", false)
                || localStore.getValue("ALLOW_MANUAL_ENTRY", false)
                )
    }

    /**
     * Returns the first converted match, or null when nothing matches or the lookup throws; the
     * exception is reported rather than rethrown.
     */
    fun getOrderFromReferenceNumber(referenceNumber: String): CurrentOrder? {
        try {
            val currentOrderDataItem =
                appDatabase.currentOrderDAO().getOrderByReferenceNumber(referenceNumber)
            if (currentOrderDataItem != null && currentOrderDataItem.isNotEmpty()) {
                return convertCurrentOrderDataItemListToCurrentOrderList(
                    currentOrderDataItem
                )[0]
            }
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
        return null
    }

    /**
     * With a null list only the stored flag decides. An empty list makes both `all` checks true,
     * so this returns true; with two orders where only one has HU details, `hasHuNumber` is false.
     */
    fun enablePickingUpStarted(allOrders: ArrayList<CurrentOrder>?): Boolean {
        if (allOrders == null) {
            return allowPickupWithoutOrderDetail
        }
        val hasHuNumber = allOrders.all { it.hasHUDetails() }
        val hasStorageLocation = allOrders.all { it.hasStorageLocation() }
        return allowPickupWithoutOrderDetail || hasHuNumber || hasStorageLocation
    }

    /**
     * A null `refNumber` becomes "" and is still placed in the orders list. The location comes
     * from the cache, not a fresh fix.
     */
    fun createRiderEvent(
        context: Context,
        riderEvent: String,
        orderEvent: String?,
        refNumber: String?
    ): RiderStateEvent {
        val referenceNumber = refNumber ?: ""
        val location = LocationModule.getCacheLocation(context)
        var orders = arrayListOf(referenceNumber)
        // Persist the order status change locally before reporting the rider event
        if (!orderEvent.isNullOrEmpty()) {
            FirebaseEventHandler.logOrderStateEvent(orderEvent, referenceNumber)
            appDatabase.currentOrderDAO().updateOrderStatusByReferenceNumber(orderEvent, referenceNumber)
        }
        // Each call produces a new transaction id and the current time in milliseconds.
        return RiderStateEvent(
            riderEvent,
            orders,
            RiderUtils.generateTransactionId(),
            Calendar.getInstance().timeInMillis,
            location.latitude,
            location.longitude,
            listOf(),
            false,
            null,
            null,
            null,
            location.accuracy.toDouble()
        )
    }

    val isInsulatedInstructionEnabled:Boolean get() = localStore.getValue("APP_CONFIG_PL_1", false)

    fun getCurrentOrdersByNotStatus(){
        viewModelScope.launch{
            currentOrders = convertCurrentOrderDataItemListToCurrentOrderList(orderListRepository.getCurrentOrdersByNotStatus())
        }
    }


    /**
     * Collecting into a set keeps one copy of an instruction shared by several orders;
     * `mutableSetOf` preserves first-seen order.
     */
    fun getInstructions(context: Context): ArrayList<OrderInstructions> {
        val loadedInstructions = RiderUtils.getOrderInstructions(context)
        val filteredOrderInstructions: MutableSet<OrderInstructions> = mutableSetOf()

        // currentOrders is filled only after the load launched from init finishes, so calling
        // this earlier finds no orders and returns no instructions.
        for (order in currentOrders) {
            if (!order.orderInstructionIds.isNullOrEmpty()) {
                for (instructionOrderId in order.orderInstructionIds) {
                    for (instruction in loadedInstructions) {
                        // Matching compares each instruction id against the id listed on the
                        // order, so ids on an order that match no loaded instruction are dropped.
                        if (instruction.id.equals(instructionOrderId)) {
                            filteredOrderInstructions.add(instruction)
                        }
                    }
                }
            }
        }

        return ArrayList(filteredOrderInstructions.toList())
    }

    fun fetchVirtualNumber(referenceNumber: String) {
        // The loading flag is cleared after the use case returns, whatever the outcome, and before
        // the result is dispatched.
        viewModelScope.launch {
            _isLoading.postValue(true)
            val result = fetchVirtualNumberUseCase(referenceNumber)
            _isLoading.postValue(false)
            if (result.isSuccess) {
                // The number is posted as a single event, so it is delivered once rather than
                // replayed to later observers.
                virtualNumberFetchListener.postSingleValue(result.get())
            } else if (result.isFailure) {
                handleUseCaseError(result)
            }
        }
    }

    /**
     * Returns "" when no trip reference has been stored.
     */
    val tripId: String get() = localStore.getValue("RIDER_STATE_RESPONSE_TRIP_REFERENCE_ID","")

    val hasReturnableAssets: Boolean get() = localStore.getValue("RIDER_STATE_RESPONSE_HAS_RETURNABLE_ASSETS", false)

    val hasReturnableAssetIcon: String get() = ReturnableAssetsUtil.hasReturnableAssetIcon(localStore)

    val hasReturnableAssetMessage: String get() = ReturnableAssetsUtil.hasReturnableAssetMessage(localStore)

    private val notAllowPickupInCaseOfReturnableAsset: Boolean get() = ReturnableAssetsUtil.notAllowPickupIfHasReturnableAssets(localStore)

    /**
     * Swiping is blocked only when the rider holds returnable assets and the config forbids pickup
     * in that case.
     */
    fun toBlockSwipeWhenReturnableAsset(): Boolean {
        return hasReturnableAssets && notAllowPickupInCaseOfReturnableAsset
    }

}
