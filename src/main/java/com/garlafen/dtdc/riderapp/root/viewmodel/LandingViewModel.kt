/*
 * Drives the landing screen: it starts and triggers rider-state polling and fetches through
 * RiderStateHandler, and sends shift, past-order, logout and FCM-token requests to
 * RiderStateRepository. Results are posted on LiveData fields, with SingleEventMutableLiveData
 * used for one-shot events. Every repository flow collector here ignores LOADING, sends FAILURE to
 * handleNetworkError and posts or stores the SUCCESS result. Check-in state, worker status, the
 * pickup-delivery setting, the FCM flag and the last pause time are read straight from
 * UserSharedPref. The device-clock check needs recordOnPauseTime to run on pause so that checkTime
 * can compare against it later.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.firebase.messaging.FirebaseMessaging
import com.garlafen.dtdc.riderapp.functional.RiderStateHandler
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.models.DominoShiftModel
import com.garlafen.dtdc.riderapp.models.FCMTokenRequest
import com.garlafen.dtdc.riderapp.models.OrderData
import com.garlafen.dtdc.riderapp.models.PickUpScanReasonState
import com.garlafen.dtdc.riderapp.models.RiderStateResponse
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.root.repo.RiderStateRepository
import com.garlafen.dtdc.riderapp.utils.RtoUtils
import com.garlafen.dtdc.riderapp.utils.SingleEventMutableLiveData
import com.garlafen.ondemand.riderapp.interactor.usecase.support.FetchSupportConfigsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.support.model.RiderHelpdeskConfig

import io.garlafen.appflow.interactor.mockFlowConfigs.InsertMockConfigToDBUseCase

import java.util.Calendar

import kotlinx.coroutines.launch

class LandingViewModel(
    private val repository: RiderStateRepository,
    internal val localStore: UserSharedPref,
    val riderStateHandler: RiderStateHandler,
    val insertMockConfigToDBUseCase: InsertMockConfigToDBUseCase,
    private val fetchSupportConfigsUseCase: FetchSupportConfigsUseCase
) : BaseViewModel() {

    val backPressed = SingleEventMutableLiveData<Boolean>()
    /**
     * Kept internal and mutable so this module can post to it, while screens observe it through
     * the read-only upComingShiftListener below.
     */
    internal val _upComingShift = MutableLiveData<BaseResponse<ArrayList<DominoShiftModel>>>()
    internal val _allPastOrders = MutableLiveData<BaseResponse<OrderData>>()
    val riderCheckedIn = SingleEventMutableLiveData<Boolean>()
    val logoutListener = SingleEventMutableLiveData<BaseResponse<*>>()
    val upComingShiftListener: LiveData<BaseResponse<ArrayList<DominoShiftModel>>> = _upComingShift
    val allPassOrdersListener: LiveData<BaseResponse<OrderData>> = _allPastOrders
    var pickupScanResponseListener = SingleEventMutableLiveData<PickUpScanReasonState>()
    val activityTimelineClickListener = SingleEventMutableLiveData<Boolean>()

    fun startRiderStateFetching() {
        viewModelScope.launch {
            // polling interval is stored in seconds
            val refreshTime = localStore.getValue("status_send_polling_time_second", 10L)
            // Seconds are turned into milliseconds, so the default of 10 gives 10000 ms. The
            // handler is given viewModelScope, which is tied to this view model's lifetime.
            riderStateHandler.startPolling(
                viewModelScope,
                1000 * refreshTime,
                ::handleNetworkError
            )
        }
    }

    fun insertMockConfigToDB() {
        // Fire-and-forget: nothing is posted back when the insert finishes.
        viewModelScope.launch { insertMockConfigToDBUseCase.invoke() }
    }

    /**
     * fetch latest rider-state.
     * eventType - event type passed on with the rider-state fetch.
     */
    @JvmOverloads
    fun getRiderState(eventType: String? = null) {
        viewModelScope.launch {
            riderStateHandler.fetchLatestRiderState(eventType, ::handleNetworkError)
        }
    }

    fun hardRefresh() {
        // Pending local events are synced instead of fetching state, so a fetch runs only when
        // nothing is waiting to sync. Both paths use the same "main_landing_refresh" tag.
        if (riderStateHandler.isEventPendingForSync()) {
            riderStateHandler.syncRiderEvents("main_landing_refresh")
        } else {
            getRiderState("main_landing_refresh")
        }
        // The shift list is refreshed on both branches.
        getUpComingShift()
    }

    fun hardResetLocalOrders(
        riderState: RiderStateResponse,
        resetDB: Boolean = false,
        updateUI: Boolean = false
    ) {
        viewModelScope.launch {
            // Both flags default to false, so by default neither the database is reset nor the UI
            // updated.
            riderStateHandler.hardUpdateState(
                riderState,
                resetDB,
                updateUI
            )
        }
    }

    /**
     * manual update of local riderState with rider-state-response.
     */
    fun updateRiderState(riderState: RiderStateResponse, updateUI: Boolean = false) {
        viewModelScope.launch {
            riderStateHandler.updateRiderState(
                riderState,
                updateUI
            )
        }
    }

    fun logoutUser() {
        viewModelScope.launch {
            repository.logoutUser().collect {
                when (it) {
                    is NetworkResponse.FAILURE -> handleNetworkError(it.error)
                    is NetworkResponse.LOADING -> {}
                    is NetworkResponse.SUCCESS -> {
                        // Posted as a single event, so the logout result is delivered once and not
                        // replayed to a new observer.
                        logoutListener.postSingleValue(it.result as BaseResponse<*>)
                    }
                }
            }
        }
    }

    fun getUpComingShift() {
        // Read before the coroutine starts. If no hub code is stored, an empty string is passed on
        // unchanged.
        val hubCode = localStore.getValue("HUB_CODE", "")
        viewModelScope.launch {
            repository.getUpComingShift(hubCode).collect {
                when (it) {
                    is NetworkResponse.FAILURE -> handleNetworkError(it.error)
                    is NetworkResponse.LOADING -> {}
                    is NetworkResponse.SUCCESS -> {
                        // The SUCCESS result is cast to the shift-list response type. postValue
                        // lets the collector post from any thread.
                        _upComingShift.postValue(it.result as BaseResponse<ArrayList<DominoShiftModel>>)
                    }
                }
            }
        }
    }

    fun getAllPastOrders(fromDate: String, toDate: String) {
        viewModelScope.launch {
            repository.getAllPastOrders(fromDate = fromDate, toDate = toDate)
                .collect { mResponse ->
                    when (mResponse) {
                        is NetworkResponse.FAILURE -> handleNetworkError(mResponse.error)
                        is NetworkResponse.LOADING -> {}
                        is NetworkResponse.SUCCESS -> {
                            // Same pattern as the shift list: only SUCCESS reaches observers of
                            // allPassOrdersListener.
                            _allPastOrders.postValue(mResponse.result as BaseResponse<OrderData>)
                        }
                    }
                }
        }
    }

    fun updateFcmToken() {
        // The flag is only set after the server accepts a token in sendFcmToken. A failed fetch or
        // send therefore leaves it false, and a later call tries again.
        if (localStore.getValue("FCM_TOKEN_UPDATED", false).not()) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful.not()) {
                    Log.w(
                        "fcm_token",
                        "Fetching FCM registration token failed",
                        task.exception
                    )
                    return@addOnCompleteListener
                }
                val token = task.result
                // A null or empty token is dropped without any request or log.
                if (!token.isNullOrEmpty()) {
                    sendFcmToken(FCMTokenRequest(token))
                }
            }
        }
    }

    private fun sendFcmToken(fcmTokenRequest: FCMTokenRequest) {
        viewModelScope.launch {
            repository.sendFcmToken(fcmTokenRequest).collect {
                when (it) {
                    is NetworkResponse.FAILURE -> handleNetworkError(it.error)
                    is NetworkResponse.LOADING -> {}
                    is NetworkResponse.SUCCESS -> {
                        // Setting this flag stops later updateFcmToken calls from fetching and
                        // sending the token again.
                        localStore.putValue("FCM_TOKEN_UPDATED", true)
                    }
                }
            }
        }
    }

    fun deletePartialOrderDataItemForRefNo(refNo: String) {
        viewModelScope.launch {
            // Runs in the background with no result or error posted.
            repository.deletePartialOrderItemWithRefNo(refNo = refNo)
        }
    }

    fun needToSetupNotification(): Boolean {
        with(localStore) {
            val settingEnabled = getValue("SHARED_PREF_ENABLE_PICKUP_DELIVERY", false)
            val riderStatus =
                getValue("RIDER_STATE_RESPONSE_WORKER_STATUS", "")
            // This is true only when the rider is checked in and either in_store, or
            // out_for_delivery with the pickup-delivery setting on. For example, checked in and
            // out_for_delivery with the setting off gives false.
            return getValue("RIDER_STATE_RESPONSE_CHECKED_IN", false) &&
                    (riderStatus == "in_store" || (settingEnabled && riderStatus == "out_for_delivery"))
        }
    }

    fun setRiderCheckedIn(isCheckedIn: Boolean) {
        val checkedIn =
            localStore.getValue("RIDER_STATE_RESPONSE_CHECKED_IN", false)
        // An event is posted only when the requested value matches the stored one. For example,
        // isCheckedIn true with a stored false posts nothing.
        if (isCheckedIn) {
            if (checkedIn) riderCheckedIn.postSingleValue(true)
        } else {
            if (!checkedIn) riderCheckedIn.postSingleValue(false)
        }
    }

    fun isPickupDeliveryEnabled() =
        localStore.getValue("SHARED_PREF_ENABLE_PICKUP_DELIVERY", false)

    private fun getWorkerStatus(): String =
        localStore.getValue("RIDER_STATE_RESPONSE_WORKER_STATUS", "")

    private fun isWorkerOutForDelivery() = getWorkerStatus() == "out_for_delivery"

    fun updateWorkerStatusAfterRtoInitiated() {
        val hasConsignmentThatCanBeRto =
            RtoUtils.isConsignmentValidForInitiatingRto(
                localStore,
                "unassigned"
            ) || RtoUtils.isConsignmentValidForInitiatingRto(
                localStore,
                "cancelled"
            )
        // All four must hold: pickup-delivery is off, the worker is out_for_delivery, some
        // consignment can start RTO as unassigned or cancelled, and every ongoing order has RTO
        // initiated. For example, 3 ongoing and 3 RTO-initiated switches the status, while 3
        // against 2 does not.
        if (!isPickupDeliveryEnabled() && isWorkerOutForDelivery() && hasConsignmentThatCanBeRto && repository.getOngoingOrdersSize() == repository.getRtoInitiatedOrderSize()
        ) {
            localStore.putValue("RIDER_STATE_RESPONSE_WORKER_STATUS", "returning_to_store")
        }
    }

    private fun checkTimeChange(): Boolean {
        val onPauseTime = localStore.getValue("ON_PAUSE_TIME", -1L)
        // -1 is the sentinel for "no pause recorded".
        if (onPauseTime == -1L) return false
        val currentTime = Calendar.getInstance().timeInMillis
        // A pause time later than now means the clock was moved back, for example paused at 1000
        // and now 900. The value is kept, so the check keeps failing until the clock passes it. At
        // 1200 the record is removed instead and false is returned.
        if (onPauseTime > currentTime) return true
        else localStore.remove("ON_PAUSE_TIME")
        return false
    }

    fun recordOnPauseTime() {
        val onPauseTime = localStore.getValue("ON_PAUSE_TIME", -1L)
        val currentTime = Calendar.getInstance().timeInMillis
        // A recorded time is overwritten only by a later one. If the clock was set back, the
        // larger earlier value survives, which keeps checkTimeChange able to detect it.
        if (onPauseTime == -1L || currentTime > onPauseTime)
            localStore.putValue("ON_PAUSE_TIME", currentTime)
    }

    private fun isTimeAutomatic(context: Context) =
        Settings.Global.getInt(context.contentResolver, Settings.Global.AUTO_TIME, 0) == 1

    /**
     * Returns true when the clock went backwards since the last pause or automatic time is
     * switched off.
     */
    fun checkTime(context: Context): Boolean = checkTimeChange() || !isTimeAutomatic(context)

    fun checkPaymentStatus(orderNo: String?, context: Context) {
        // A null or blank order number returns before any network call.
        if (orderNo.isNullOrBlank()) return
        viewModelScope.launch {
            repository.fetchRiderState().handleNetworkResponse {
                val riderStateResponse = it.result as RiderStateResponse
                val currentOrders = riderStateResponse.currentState.currentOrders
                val status = currentOrders?.firstOrNull()?.paymentStatus
                Log.d("system", "riderStateResponse: $riderStateResponse $status")
                Log.d("system", "currentOrders: ${currentOrders?.firstOrNull()}")
                // Local state is hard-updated with the fresh response before the payment check
                // below runs.
                riderStateHandler.hardUpdateState(riderStateResponse)
                val isPaymentSuccess = isPaymentStatusSuccess(orderNo)
                Log.d("system", "isPaymentSuccess: $isPaymentSuccess")
                if (isPaymentSuccess) {
                    with(Intent()) {
                        // The broadcast carries only this action, with no extras and no target
                        // component.
                        setAction("ACTION_NOTIFY_PAYMENT_MODULE")
                        context.sendBroadcast(this)
                        Log.d("system", "broadcast sent")
                    }
                }
            }
        }
    }

    internal fun isPaymentStatusSuccess(orderNo: String): Boolean {
        return repository.isPaymentSuccess(orderNo)
    }

    fun getSupportConfig(): List<RiderHelpdeskConfig> =
        fetchSupportConfigsUseCase.invoke().filter { it.isDataPresent }
}
