/*
 * Wraps order-acceptance actions for the rider screens on top of DeliveryViewModel. verifyPickup
 * and logCallRequest collect a repository flow: LOADING drives _isLoading, FAILURE goes to
 * handleNetworkError, and SUCCESS is posted once to a listener. The createRiderEvent overloads
 * write each order status to Firebase and the local database, then build a RiderStateEvent from
 * the cached device location. The remaining helpers choose pickup and delivery locations by task
 * type and build the countdown or delay label.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.functional.RiderStateHandler
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.models.CallStatusRequest
import com.garlafen.dtdc.riderapp.models.CurrentOrder
import com.garlafen.dtdc.riderapp.models.Location
import com.garlafen.dtdc.riderapp.models.RiderStateEvent
import com.garlafen.dtdc.riderapp.models.ValidForPickupRequest
import com.garlafen.dtdc.riderapp.models.ValidForPickupResponse
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.root.repo.OrderRepository
import com.garlafen.dtdc.riderapp.root.repo.RiderStateRepository
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.RtoUtils
import com.garlafen.dtdc.riderapp.utils.SingleEventMutableLiveData
import io.garlafen.location.LocationModule
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * The class and its four-argument createRiderEvent are open, so a subclass can replace that
 * overload; the five-argument overload cannot be overridden.
 */
open class OrderAcceptViewModel(
    private val localStore: UserSharedPref,
    private val orderRepository: OrderRepository,
    riderStateHandler: RiderStateHandler,
    private val appDatabase: AppDatabase,
    riderStateRepository:RiderStateRepository
) : DeliveryViewModel(localStore, riderStateRepository, riderStateHandler) {

    /**
     * Observers get the call-log result only after a SUCCESS emission; failures reach them only
     * through handleNetworkError.
     */
    val callResponseListener = SingleEventMutableLiveData<BaseResponse<*>>()
    val validPickupListener = SingleEventMutableLiveData<BaseResponse<ValidForPickupResponse>>()

    fun verifyPickup(verifyRequest: ValidForPickupRequest) {
        viewModelScope.launch {

            orderRepository.isValidForPickup(
                verifyRequest
            ).collect {

                when (it) {
                    is NetworkResponse.FAILURE -> {
                        handleNetworkError(it.error)
                    }

                    is NetworkResponse.LOADING -> {
                        _isLoading.postValue(it.isLoading)
                    }

                    is NetworkResponse.SUCCESS -> {
                        // Because of type erasure this cast is unchecked, so a result of another
                        // type is not caught here.
                        validPickupListener.postSingleValue(it.result as BaseResponse<ValidForPickupResponse>)
                    }
                }
            }
        }
    }

    fun logCallRequest(callStatusRequest: CallStatusRequest) {
        viewModelScope.launch {

            orderRepository.logCallRequest(
                callStatusRequest
            ).collect {

                when (it) {
                    is NetworkResponse.FAILURE -> {
                        handleNetworkError(it.error)
                    }

                    is NetworkResponse.LOADING -> {
                        _isLoading.postValue(it.isLoading)
                    }

                    is NetworkResponse.SUCCESS -> {
                        // The cast to a star-projected BaseResponse fails only if the result is
                        // not a BaseResponse at all.
                        callResponseListener.postSingleValue(it.result as BaseResponse<*>)
                    }
                }
            }
        }
    }

    open fun createRiderEvent(context: Context,
        riderEvent: String,
        orderEvent: String?,
        referenceNumberList: List<String>
    ): RiderStateEvent {
        val location = LocationModule.getCacheLocation(context)
        // Status logging and database updates happen only for a non-null, non-empty orderEvent;
        // orEmpty below just satisfies the nullable type. With an empty referenceNumberList
        // nothing is written, but an event is still returned.
        if (orderEvent.isNullOrEmpty().not()) {
            referenceNumberList.forEach { referenceNumber ->
                FirebaseEventHandler.logOrderStateEvent(
                    event = orderEvent.orEmpty(),
                    referenceNumber = referenceNumber
                )
                appDatabase.currentOrderDAO()
                    .updateOrderStatusByReferenceNumber(orderEvent.orEmpty(), referenceNumber)
            }

        }

        // The timestamp is wall-clock milliseconds, and latitude, longitude and accuracy come from
        // the cached location read above, not a fresh fix.
        return RiderStateEvent(
            riderEvent,
            referenceNumberList,
            RiderUtils.generateTransactionId(),
            Calendar.getInstance().timeInMillis,
            location.latitude,
            location.longitude,
            emptyList(),
            false,
            null,
            null,
            null,
            accuracy = location.accuracy.toDouble()
        )
    }

    /**
     * A call with exactly four arguments resolves to the open overload, because Kotlin prefers the
     * candidate that needs no default values. This one runs only when taskType is passed
     * explicitly, and it forwards that task type to the status update.
     */
    fun createRiderEvent(context: Context,
        riderEvent: String,
        orderEvent: String?,
        referenceNumberList: List<String>,
        taskType: String = "DELIVERY"
    ): RiderStateEvent {
        val location = LocationModule.getCacheLocation(context)
        if (orderEvent.isNullOrEmpty().not()) {
            referenceNumberList.forEach { referenceNumber ->
                FirebaseEventHandler.logOrderStateEvent(
                    event = orderEvent.orEmpty(),
                    referenceNumber = referenceNumber
                )
                appDatabase.currentOrderDAO()
                    .updateOrderStatusByReferenceNumber(
                        orderEvent.orEmpty(),
                        referenceNumber,
                        taskType
                    )
            }

        }

        return RiderStateEvent(
            riderEvent,
            referenceNumberList,
            RiderUtils.generateTransactionId(),
            Calendar.getInstance().timeInMillis,
            location.latitude,
            location.longitude,
            emptyList(),
            false,
            null,
            null,
            null,
            accuracy = location.accuracy.toDouble()
        )
    }

    fun getPickupLocation(currentOrder: CurrentOrder): Location? {
        return when {
            // A null or blank task type gives null here and in getDeliveryLocation. For any type
            // other than PICKUP, the pickup point is the hub location read from localStore.
            currentOrder.taskType.isNullOrBlank() -> null
            currentOrder.taskType == "PICKUP" -> currentOrder.location
            else -> RtoUtils.getHubLocation(localStore)
        }
    }

    fun getDeliveryLocation(currentOrder: CurrentOrder): Location? {
        return when {
            currentOrder.taskType.isNullOrBlank() -> null
            // For PICKUP tasks the order's own location is the pickup point, so the delivery
            // address is looked up separately by order number.
            currentOrder.taskType == "PICKUP" -> orderRepository.getDeliveryAddress(currentOrder.orderNumber)
            else -> currentOrder.location
        }

    }

    fun getPickupDeliveryEta(
        context: Context,
        currentOrder: CurrentOrder
    ): Pair<String, String> {
        var eta: String

        // Example: a start of 1,000,000 ms with a 30-minute promise gives 2,800,000. At a current
        // time of 2,000,000, etaTime is 800,000 ms and 800 seconds are formatted; at 3,000,000 it
        // is -200,000 and the label becomes a 200-second delay.
        val pickupDeliveryEta =
            currentOrder.orderPromiseStartTime + (currentOrder.deliveryPromiseMinutes * 60 * 1000) // ms
        val etaTime =
            (pickupDeliveryEta - RiderUtils.getCurrentTimestamp().toLong())
        var mode = when {
            // Pickup tasks are labelled "Pickup" only when that setting is on; otherwise they also
            // show "Deliver".
            currentOrder.taskType == "PICKUP" && RiderUtils.isShowPickupDeliveryEtaInRiderapp(context) -> {
                "Pickup"
            }

            else -> {
                "Deliver"
            }
        }

        // An etaTime of exactly zero falls into the delayed branch, showing a delay of 0 seconds.
        eta = if (etaTime > 0) {
            mode = "Time left to $mode : "
            RiderUtils.formatDurationHHMM((etaTime / 1000).toString())

        } else {
            mode = "Delayed by : "
            RiderUtils.formatDurationHHMM((-1 * etaTime / 1000).toString())
        }
    return Pair(mode, eta)
    }

    fun logCurrentRiderStateEvent(event: String) {
        // Delegates to the inherited logger, passing this model's own preference store and
        // database.
        logCurrentStateEvent(event, localStore, appDatabase)

    }
}
