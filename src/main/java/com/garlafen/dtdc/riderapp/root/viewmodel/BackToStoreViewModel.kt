/*
 * Backs a ViewModel that loads the rider's current orders as soon as it is created. On request, it
 * collects the hub's upcoming-orders flow and turns each network emission into loading, error,
 * analytics or result LiveData events. Other methods read flags and a stored reasons list from
 * shared preferences. They also merge the instructions referenced by the current orders into one
 * de-duplicated list.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.convertCurrentOrderDataItemListToCurrentOrderList
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.functional.RiderStateHandler
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.models.CurrentOrder
import com.garlafen.dtdc.riderapp.models.OrderInstructions
import com.garlafen.dtdc.riderapp.models.UpcomingOrdersModel
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.root.repo.BackToStoreRepository
import com.garlafen.dtdc.riderapp.root.repo.RiderStateRepository
import com.garlafen.dtdc.riderapp.utils.ResourceManager
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.SingleEventMutableLiveData

import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException

class BackToStoreViewModel(
    private val backToStoreRepository: BackToStoreRepository,
    private val userStoreUtil: UserSharedPref,
    private val appDatabase: AppDatabase,
    val riderStateHandler: RiderStateHandler,
    private val resourceManager: ResourceManager,
    riderStateRepository: RiderStateRepository,
) : OrderAcceptViewModel(
    userStoreUtil,
    backToStoreRepository,
    riderStateHandler,
    appDatabase,
    riderStateRepository,
) {

    val riderStateSyncListener: LiveData<String> = riderStateHandler.logoutOrRefreshListener
    val upcomingOrderListener = SingleEventMutableLiveData<BaseResponse<UpcomingOrdersModel>>()
    val etrFetchListener = SingleEventMutableLiveData<Boolean>()
    /**
     * Assigned only when the coroutine launched from init completes, so getInstructions must not
     * run before that load finishes or this throws UninitializedPropertyAccessException.
     */
    lateinit var currentOrders: ArrayList<CurrentOrder>

    init {
        getCurrentOrdersByStatus()
    }
    // Fails when ETR display is enabled but no expected return-to-hub time was received
    private val checkUpcomingOrdersModel: (UpcomingOrdersModel?) -> Unit = {
        if (userStoreUtil.getValue("show_etr", false)) {
            // Only checked when show_etr is true; a null model or a timestamp of zero or below
            // raises the same message that getUpcomingOrders recognises as an empty-ETR failure.
            if (it == null || it.expectedReturnToHubTimestamp <= 0L) {
                throw Exception("NETWORK_ERROR_EMPTY_ETR")
            }
        }
    }
    fun getUpcomingOrders() {

        val hubCode = userStoreUtil.getValue("HUB_CODE", "")
        // Both preferences are read once before launching, so changing them while the flow is
        // being collected does not affect this run.
        val showEtr = userStoreUtil.getValue("show_etr", false)
        viewModelScope.launch {
            backToStoreRepository.getOrders(hubCode)
                .collect { networkResponse ->
                    if (showEtr) {
                        // Posts true for a loading emission and false for any other, so an ETR
                        // indicator is cleared by both failure and success.
                        etrFetchListener.postSingleValue(networkResponse is NetworkResponse.LOADING)
                    }

                    if (networkResponse is NetworkResponse.FAILURE) {
                        // This failure is only logged as an analytics event and bypasses
                        // handleNetworkError; every other failure goes through the generic
                        // handler.
                        if (networkResponse.error.error?.message == "NETWORK_ERROR_EMPTY_ETR") {
                            FirebaseEventHandler.logFunctionEvent("empty_expected_returntohub_timestamp")
                        } else {
                            handleNetworkError(networkResponse.error)
                        }
                    } else if (networkResponse is NetworkResponse.LOADING) {
                        _isLoading.postValue(networkResponse.isLoading)
                    } else if (networkResponse is NetworkResponse.SUCCESS) {

                        // The unchecked cast relies on the repository emitting a BaseResponse of
                        // UpcomingOrdersModel as the success result.
                        upcomingOrderListener.postSingleValue(networkResponse.result as BaseResponse<UpcomingOrdersModel>)
                    }
                }
        }
    }
    fun syncRiderState(){
        riderStateHandler.syncRiderEvents("returning_to_store")
    }
    fun isInsulatedInstructionEnabled():Boolean{
        return userStoreUtil.getValue("APP_CONFIG_PL_1", false)
    }
    @Throws(JSONException::class)
    fun insulatedReasonsList(): String {
        val reasonsList = userStoreUtil.getValue(
            "SHARED_PREF_TSG_REASONS_LIST",
            ""
        )
        val reasonsListArray = if (reasonsList.isNullOrEmpty()) null else RiderUtils.convertObjectToReasonsList(
            JSONArray(reasonsList)
        )
        val topicStringBuilder = StringBuilder()
        // Numbers reasons from one, so reasons A and B give "1. A \n2. B \n". An empty or absent
        // preference yields an empty string, while malformed JSON propagates a JSONException.
        reasonsListArray?.forEachIndexed { index, reason -> topicStringBuilder.append("${index + 1}. ${reason.reasonName} \n") }
        return topicStringBuilder.toString()
    }
    private fun getCurrentOrdersByStatus() {
        viewModelScope.launch {
            currentOrders = convertCurrentOrderDataItemListToCurrentOrderList(backToStoreRepository.getCurrentOrderByStatus())
        }

    }
    fun getInstructions(context: Context): ArrayList<OrderInstructions> {
        val orderInstructions = RiderUtils.getOrderInstructions(context)
        val uniqueInstructions = mutableSetOf<OrderInstructions>() // Use a set to store unique elements

        // Orders whose instruction id list is null or empty contribute nothing.
        for (order in currentOrders) {
            if(order.orderInstructionIds!=null && order.orderInstructionIds.isNotEmpty()){
                for (instructionId in order.orderInstructionIds) {
                    for (instructions in orderInstructions!!) {
                        // Ids match case-sensitively, and the linked set keeps first-seen order.
                        // For example, orders with ids [x, y] and [y] produce the instructions for
                        // x, then y, each once.
                        if (instructions.id.equals(instructionId, ignoreCase = false)) {
                            if (instructions != null) {
                                uniqueInstructions.add(instructions) // Add to the set
                            }
                        }
                    }
                }
            }

        }

        return ArrayList(uniqueInstructions.toList()) // Convert set back to ArrayList
    }
}
