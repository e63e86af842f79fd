/*
 * Keeps the rider's work state (checked-in flag, worker status and undelivered orders) in step
 * with the server. A companion object fetches or polls the state on IO coroutines, compares it
 * with the local database and shared preferences, saves it when something differs, and signals the
 * UI through a single-event LiveData. The injected instance passes its stored context to that
 * companion and adds LiveData for location checks and for the end of an event sync. Every update
 * path goes through checkAndUpdateState, which either saves the new state or deletes the local
 * events the server lists as successful. Polling keeps one job at a time; stopPolling clears both
 * the job and the flag.
 */
package com.garlafen.dtdc.riderapp.functional

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.convertCurrentOrderDataItemListToCurrentOrderList
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.RiderStateEventDao
import com.garlafen.dtdc.riderapp.models.CurrentOrder
import com.garlafen.dtdc.riderapp.models.NetworkError
import com.garlafen.dtdc.riderapp.models.RiderStateResponse
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.root.repo.RiderStateRepository
import com.garlafen.dtdc.riderapp.utils.SingleEventMutableLiveData
import com.garlafen.dtdc.riderapp.network.HeaderGenerator
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.saveRiderStateResponse
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The injected handler (Koin) works for one app context and adds the sync of locally stored
 * rider-state events; the companion keeps the state polling and updates that Java calls through
 * INSTANCE.
 */
class RiderStateHandler(
    private val context: Context,
    private val riderStateRepository: RiderStateRepository,
    private val appDatabase: AppDatabase
) {
    /**
     * clearLogoutOrRefreshFlag posts an empty string here, and syncRiderEvents posts its flag
     * here.
     */
    private val logoutOrRefresh = MutableLiveData<String>()
    /** The flag given to syncRiderEvents, posted once the pending events are synced. */
    val logoutOrRefreshListener: LiveData<String> = logoutOrRefresh
    /**
     * Holds the wall-clock time in milliseconds of the last fetchLatestRiderState call.
     */
    private val locationCheck = MutableLiveData<Long>()
    /** Signals that the rider state was fetched, so the screen re-checks the location's age. */
    val locationCheckListener: LiveData<Long> = locationCheck
    /**
     * Reads through to the companion's listener, so every handler instance and all Java callers
     * share one stream; in this file the posted value is always null.
     */
    val riderStateListener: SingleEventMutableLiveData<RiderStateResponse?> get() = INSTANCE.riderStateListener

    fun getPollingStatus(): Boolean = INSTANCE.getPollingStatus()

    /**
     * Polling runs in the companion's own IO scope and holds this handler's context only through a
     * weak reference. It starts only when the checked-in preference is true.
     */
    fun startPolling(scope: CoroutineScope, pollingTime: Long, onError: (NetworkError) -> Unit) {
        INSTANCE.startPolling(WeakReference(context), pollingTime)
    }

    fun stopPolling() = INSTANCE.stopPolling()

    /**
     * Any non-null eventType makes this a hard refresh, which saves the fetched state even when it
     * matches local data and then closes the progress dialog. The fetch runs on its own coroutine,
     * so locationCheck is posted before the network answer arrives.
     */
    fun fetchLatestRiderState(eventType: String?, onError: (NetworkError) -> Unit) {
        INSTANCE.fetchLatestRiderState(context, eventType != null)
        locationCheck.postValue(System.currentTimeMillis())
    }

    /**
     * With resetDB true the state is saved even when it matches local data; with updateUI true the
     * UI listener fires either way.
     */
    fun hardUpdateState(riderState: RiderStateResponse, resetDB: Boolean = false, updateUI: Boolean = false) =
        INSTANCE.hardUpdateState(context, riderState, resetDB, updateUI)

    fun updateRiderState(riderState: RiderStateResponse, updateUI: Boolean = false) =
        INSTANCE.updateRiderState(context, riderState, updateUI)

    fun updateRiderStateForJava(riderState: RiderStateResponse, updateUI: Boolean) =
        updateRiderState(riderState, updateUI)

    /**
     * Runs the DAO query on the calling thread and returns true while at least one stored event is
     * still unsent.
     */
    fun isEventPendingForSync(): Boolean =
        appDatabase.riderStateEventDAO().getRiderStateEventDataItems().isNotEmpty()

    fun clearLogoutOrRefreshFlag() {
        logoutOrRefresh.postValue("")
    }

    /**
     * Sends the stored rider-state events; on success they are deleted, the answer becomes the
     * local state and the flag is posted. A failure keeps them for the next sync.
     */
    fun syncRiderEvents(flag: String = "") {
        CoroutineScope(Dispatchers.IO).launch {
            // The ids are read before the request, so only events that existed when the sync
            // started are deleted; an event stored during the request stays for the next sync.
            val sent = appDatabase.riderStateEventDAO().getRiderStateEventDataItems().map { it.transactionId }
            // Every emission other than FAILURE or LOADING counts as finished, so the stored ids
            // are deleted and the flag is posted even when the result is not a RiderStateResponse.
            riderStateRepository.updateRiderState().collect { response ->
                when (response) {
                    is NetworkResponse.FAILURE, is NetworkResponse.LOADING -> Unit
                    else -> {
                        // A RiderStateResponse result is applied with updateUI true, so the UI
                        // listener fires even when the state matches local data.
                        sent.forEach { appDatabase.riderStateEventDAO().deleteByTransactionId(it) }
                        ((response as? NetworkResponse.SUCCESS)?.result as? RiderStateResponse)
                            ?.let { INSTANCE.updateRiderState(context, it, true) }
                        logoutOrRefresh.postValue(flag)
                    }
                }
            }
        }
    }

    /**
     * Holds state shared by all handler instances and by Java callers: the UI listener, the
     * polling flag and the single polling job.
     */
    companion object INSTANCE {
    private val TAG = RiderStateHandler::class.java.name
    private val riderStateUpdateListener = SingleEventMutableLiveData<RiderStateResponse?>()
    val riderStateListener: SingleEventMutableLiveData<RiderStateResponse?> = riderStateUpdateListener
    private var isPollingActive = false

    fun getPollingStatus(): Boolean{
        return isPollingActive
    }

    private var pollingJob: Job? = null

    fun startPolling(
        context: WeakReference<Context>,
        pollingTime: Long
    ) {
        val checkedIn = RiderUtils.getSharedPrefs(RiderApplication.context
        ).getBoolean("RIDER_STATE_RESPONSE_CHECKED_IN", false)
        // When checked in and not already polling, a new job starts; a second call while a job
        // runs starts nothing. When not checked in, nothing starts and the stopPolling below
        // resets the flag.
        if ((!isPollingActive || pollingJob == null) && checkedIn) {
            // Start polling only if not already active
            isPollingActive = true
            pollingJob = startRepeatingJob(timeInterval = pollingTime, context = context)
        }
        // add a completion handler to handle cancellation callback
        val job = pollingJob
        // A handler is attached on every call, so one job can collect several. The identity check
        // lets each handler act only while that job is still the current one.
        job?.invokeOnCompletion {
            if (pollingJob === job) stopPolling()
        }
        if (!checkedIn) {
            // not checked in: stop polling explicitly
            stopPolling()
        }
    }

    fun stopPolling() {
        try {
            isPollingActive = false
            // Clearing the field after cancelling lets the next startPolling create a new job.
            pollingJob?.cancel("stopping polling")
            pollingJob = null
        }catch (e: Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun startRepeatingJob(
        timeInterval: Long,
        context: WeakReference<Context>
    ): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            try {
                // Each pass re-reads the checked-in preference. When it is false, or the context
                // has been collected, stopPolling cancels this very job, and the following delay
                // throws CancellationException, which ends the loop.
                while (isActive) {
                    val checkedIn = RiderUtils.getSharedPrefs(
                        RiderApplication.context
                    ).getBoolean("RIDER_STATE_RESPONSE_CHECKED_IN", false)
                    if (context.get() != null && checkedIn) {
                        // fetchLatestRiderState launches its own coroutine, so the loop does not
                        // wait for the answer; with a pollingTime of 30000, requests start about
                        // every 30 seconds however long each one takes.
                        context.get()?.let { fetchLatestRiderState(it) }
                    } else {
                        // Stop polling if context is not present or not checked in
                        stopPolling()
                    }
                    delay(timeInterval) // wait for time interval
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation ends the job normally instead of being recorded as
                // a crash.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * The lock covers only launching the coroutine; the comparison and the save run later on an IO
     * thread, outside it.
     */
    @Synchronized
    fun hardUpdateState(
        context: Context,
        riderState: RiderStateResponse,
        resetDB: Boolean = false,
        updateUI: Boolean = false

    ) {
     CoroutineScope(Dispatchers.IO).launch {
            // update state
            val updateApplied = checkAndUpdateState(context, riderState, resetDB)
            // Logic to update UI
            if (updateApplied || updateUI) {
                // fire firebase event
                FirebaseEventHandler.logUiUpdateEvent(riderState)
                // The post itself is the signal; the value is always null.
                riderStateUpdateListener.postValue(null)
            }
        }
    }

    @Synchronized
    fun updateRiderState(
        context: Context,
        riderState: RiderStateResponse,
        updateUI: Boolean = false
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // update state
            val updateApplied = checkAndUpdateState(context, riderState)
            // Logic to update UI
            if (updateApplied || updateUI) {
                // fire firebase event
                FirebaseEventHandler.logUiUpdateEvent(riderState)
                riderStateUpdateListener.postValue(null)
            }
        }
    }

   fun fetchLatestRiderState(
        context: Context,
        isHardRefresh: Boolean = false
    ) {
       // getRiderState suspends until the Retrofit callback resumes it. A null result skips the
       // update, but a hard refresh still closes the progress dialog on the main thread.
       CoroutineScope(Dispatchers.IO).launch {
           val riderStateResponse = getRiderState(context)
           if (riderStateResponse != null) {
               // hardUpdateState is used so that a hard refresh, through resetDB, saves the state
               // even when it is identical.
               hardUpdateState(
                   context = context,
                   riderState = riderStateResponse,
                   resetDB = isHardRefresh
               )
           }
           if (isHardRefresh) {
               launch(Dispatchers.Main) {
                   RiderUtils.removeSimpleProgressDialog()
               }
           }
       }
    }

    /**
     * Returns whether the state differed, not whether it was saved: with resetLocalDB true and no
     * difference, it saves but returns false.
     */
    private suspend fun checkAndUpdateState(
        context: Context,
        riderState: RiderStateResponse,
        resetLocalDB: Boolean = false
    ): Boolean {
        // validate req
        val updateApplied: Boolean = validateUpdateRequest(riderState)

        // Events the server confirmed are deleted only on the no-change path; when the state is
        // saved, they stay in the database.
        if (updateApplied || resetLocalDB) {
            FirebaseEventHandler.logLocalStateUpdate(riderState)
            // save updated state
            saveRiderStateResponse(context, riderState)

        } else {
            // delete successful transactions from local db
            if (riderState.successTransactionIds != null) {
                for (transactionId in riderState.successTransactionIds!!) {
                    // The DAO is looked up again for each id; an empty id list deletes nothing.
                    val riderStateEventDAO: RiderStateEventDao =
                        AppDatabase.getInstance(context)
                            .riderStateEventDAO()
                    riderStateEventDAO.deleteByTransactionId(
                        transactionId
                    )
                }
            }
        }
        return updateApplied
    }

    @Synchronized
    private fun validateUpdateRequest(riderState: RiderStateResponse): Boolean {
        // true when checked-in state, worker status or undelivered orders differ from the local ones
        // db values
        val localCurrentOrders: ArrayList<CurrentOrder> = convertCurrentOrderDataItemListToCurrentOrderList(
                AppDatabase.getInstance(RiderApplication.context)
                    .currentOrderDAO().currentOrdersByNotStatus(
                        "delivered"
                    )
        ) as ArrayList<CurrentOrder>

        // A missing worker-status key reads as "" and a missing checked-in key as false, so a
        // first response with checkedIn true always counts as a change.
        val existingWorkerStatus: String? = RiderUtils.getSharedPrefs(RiderApplication.context).getString(
            "RIDER_STATE_RESPONSE_WORKER_STATUS", ""
        )
        val existingCheckedIn: Boolean = RiderUtils.getSharedPrefs(RiderApplication.context).getBoolean(
            "RIDER_STATE_RESPONSE_CHECKED_IN", false
        )
        val filteredOrders: ArrayList<CurrentOrder> = ArrayList()
        // ignore delivered orders in comparison
        val currentOrdersResponse = if (riderState.currentState.currentOrders != null) {
            ArrayList(riderState.currentState.currentOrders)
        } else {
            ArrayList()
        }
        // Delivered orders are dropped from the response, just as the local query leaves them out,
        // so both lists hold only undelivered orders, each in its own order.
        for (currentOrder in currentOrdersResponse) {
            if (currentOrder.status != "delivered") {
                filteredOrders.add(currentOrder)
            }
        }
        val isCurrentOrderListEqual =
            areCurrentOrderListsEqual(localCurrentOrders, filteredOrders)

        Log.d(TAG, "onResponse: in direct equals case  =$isCurrentOrderListEqual ")
        Log.d(TAG, "onResponse:ischecked =" + (existingCheckedIn == riderState.currentState.checkedIn) + " ")
        Log.d(TAG, "onResponse:workerstatus =" + (existingWorkerStatus == riderState.currentState.workerStatus) + " ")

        // Example: local data says checked in, the status matches and the orders are equal, so the
        // result is false; a response with checkedIn false makes it true.
        return existingCheckedIn != riderState.currentState.checkedIn || existingWorkerStatus != riderState.currentState.workerStatus
                || !isCurrentOrderListEqual
    }

    private suspend fun getRiderState(context: Context): RiderStateResponse? {
        // Resumes exactly once, with the body or with null. Unsuccessful HTTP codes, transport
        // failures and thrown exceptions all become null, and a successful response can still give
        // a null body.
        return suspendCancellableCoroutine { continuation ->
            try {
                RiderApplication.riderService.getRiderState(
                    HeaderGenerator.createHeaderMap(context)
                )
                    .enqueue(object: Callback<RiderStateResponse?> {
                        override fun onResponse(
                            call: Call<RiderStateResponse?>,
                            response: Response<RiderStateResponse?>
                        ) {
                            try {
                                if (response.isSuccessful) {
                                    continuation.resume(response.body())
                                }else{
                                    continuation.resume(null)
                                }
                            } catch (exception: Exception) {
                                ErrorUtil.reportException(exception)
                                continuation.resume(null)
                            }
                        }

                        override fun onFailure(
                            call: Call<RiderStateResponse?>,
                            t: Throwable
                        ) {
                            continuation.resume(null)
                        }
                    })
            } catch (e: Exception) {
                ErrorUtil.reportException(e)
                continuation.resume(null)
            }
        }
    }
    /**
     * Compares position by position, so [A pending, B picked] against [B picked, A pending] is
     * unequal at index 0. A null on either side gives false, even when both are null.
     */
    private fun areCurrentOrderListsEqual(
        list1: ArrayList<CurrentOrder>?,
        list2: List<CurrentOrder>?
    ): Boolean {
        if (list1 == null || list2 == null) {
            return false
        } // Check if both lists are non-null
        if (list1.size != list2.size) {
            return false
        } // Check if both lists have the same size
        if (list1.size == 0) {
            return true
        } // Special case for empty lists
        for (i in list1.indices) { // Iterate through the lists to compare elements
            // Matching order number and status is checked first; full equals then decides whether
            // the rest of the order data matches.
            if ((list1[i].orderNumber == list2[i].orderNumber) && (list1[i].status == list2[i].status)) {
                if (list1[i] != list2[i]) return false // Same orderNumber and status but different order data
            } else {
                return false
            }
        }
        return true
    }
    }
}
