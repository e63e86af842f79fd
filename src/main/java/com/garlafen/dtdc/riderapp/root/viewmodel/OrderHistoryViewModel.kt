/*
 * Keeps a chosen calendar date, loads the order history for that date from the repository, and
 * publishes the resulting consignments through LiveData. The calendar is the shared state: the
 * date picker and day-stepping calls change it, copy its fields into year, month and day, then
 * restart the load. Each load cancels the previous collection job, so only the latest date posts
 * results. Loading flags and failures go to the inherited loading LiveData and error handler.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import android.text.format.DateFormat
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.OrderHistoryDataItem
import com.garlafen.dtdc.riderapp.models.Consignment
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.root.repo.OrderHistoryRepository
import com.garlafen.dtdc.riderapp.utils.ResourceManager
import com.garlafen.dtdc.riderapp.utils.RiderUtils

import java.util.Calendar

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OrderHistoryViewModel(
    private val orderHistoryRepository: OrderHistoryRepository,
    private val resourceManager: ResourceManager
) : BaseViewModel() {

    companion object {
        const val TAG = "OrderHistory ViewModel"
    }

    /**
     * Holds the chosen date; year, month and day only mirror it after
     * updateDateParametersAndLoadDB runs.
     */
    private var calendar: Calendar = Calendar.getInstance()

    var year: Int = calendar.get(Calendar.YEAR)
    var month: Int = calendar.get(Calendar.MONTH)
    var day: Int = calendar.get(Calendar.DAY_OF_MONTH)

    private val _allPastOrders = MutableLiveData<ArrayList<Consignment>>()
    val allPastOrdersListener: LiveData<ArrayList<Consignment>> = _allPastOrders

    private var pastOrdersJob: Job? = null

    private fun getChosenDate(): String {
        // Sends the chosen time's epoch milliseconds, as a string, with the dd-MM-yyyy pattern
        // used for the repository query.
        return RiderUtils.convertDate(calendar.time.time.toString(), "dd-MM-yyyy")
    }

    private fun getCurrentDate(): String {
        return RiderUtils.convertDate(System.currentTimeMillis().toString(), "yyyy-MM-dd")
    }

    fun getDateInFormat(): String {
        return DateFormat.format("dd MMMM, yyyy", calendar.time) as String
    }

    private fun formatOrders(allOrders: List<OrderHistoryDataItem>): ArrayList<Consignment>{
        val pastOrders = arrayListOf<Consignment>()
        allOrders.forEach {
            val consignment = it.consignment
            // Copies the row's reference number onto the consignment object itself before it is
            // listed.
            consignment.reference_number = it.referenceNo
            pastOrders.add(consignment)
        }
        return pastOrders
    }

    fun calculateTotalAmount(dataList: ArrayList<Consignment>): String {
        var totalAmount = 0.00
        dataList.forEach {
            // Only COD consignments count: COD amounts of 100.5 and 50 plus a non-COD one of 30
            // give 150.5.
            if(it.is_cod)
                totalAmount += it.cod_amount
        }
        // A zero total skips formatting and shows the fixed text "0.0".
        return if (totalAmount > 0) resourceManager.getString(R.string.total_amount_delivered_text) + "    " + RiderUtils.convertToTwoDecimal(totalAmount) else resourceManager.getString(R.string.total_amount_delivered_text) + "    0.0"
    }

    fun getAllPastOrders() {
        // Cancelling first stops an earlier date's flow from posting its orders over the newer
        // date's results.
        pastOrdersJob?.cancel()
        pastOrdersJob = viewModelScope.launch {
            orderHistoryRepository.getAllPastOrders(getChosenDate()).collect {
                when(it) {
                    is NetworkResponse.FAILURE -> {
                        handleNetworkError(it.error)
                    }
                    is NetworkResponse.LOADING -> {
                        _isLoading.postValue(it.isLoading)
                    }
                    is NetworkResponse.SUCCESS -> {
                        val formattedData = formatOrders(it.result as List<OrderHistoryDataItem>)
                        _allPastOrders.postValue(formattedData)
                    }
                }
            }
        }
    }

    // Moving forward is blocked once the selected date has reached today
    fun incrementDecrementDate(value: Int) {
        // Calendar months are zero-based, so one is added to match the yyyy-MM-dd form that
        // getMilliseconds reads, as today is built; day 5 of month index 2 gives the year plus "-3-5".
        val selectedDate = year.toString() + "-" + (month + 1) + "-" + day
        val milliseconds = RiderUtils.getMilliseconds(selectedDate)
        // Only a forward step is checked, so a value of -1 always moves back a day.
        if (value == 1 && milliseconds >= RiderUtils.getMilliseconds(getCurrentDate())) {
            // The progress dialog is dismissed here because no load follows to clear it.
            RiderUtils.removeSimpleProgressDialog()
            Log.d(TAG, "Date cannot be greater than current date")
        } else {
            // Calendar.add rolls the month and year, so stepping back from March 1 gives the last
            // day of February.
            calendar.add(Calendar.DATE, value)
            updateDateParametersAndLoadDB()
        }
    }

    private fun updateDateParametersAndLoadDB() {
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        day = calendar.get(Calendar.DAY_OF_MONTH)
        Log.d(TAG,getCurrentDate()+ " "+"and"+ " "+ getChosenDate())
        getAllPastOrders()
    }

    fun updateDateFromDatePickerDialog(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // monthOfYear is zero-based, like Calendar; the time of day already in the calendar is
        // kept.
        calendar.set(year, monthOfYear, dayOfMonth)
        updateDateParametersAndLoadDB()
    }
}
