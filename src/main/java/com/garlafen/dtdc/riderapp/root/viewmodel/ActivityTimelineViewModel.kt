/*
 * Loads the activity timeline for one chosen day and builds display strings from it. The shared
 * state is the date held in chosenDate. incrementDate and decrementDate move it by one day and
 * reload. getAllActivities formats it as yyyy-MM-dd, replaces any running request, stores the
 * result in response, then signals activityResponseListener. The getDisplay methods read response.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import android.text.format.DateFormat

import androidx.lifecycle.viewModelScope

import com.garlafen.dtdc.riderapp.models.ActivityTimelineResponse
import com.garlafen.dtdc.riderapp.root.repo.ActivityTimelineRepository
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.SingleEventMutableLiveData

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ActivityTimelineViewModel(
    private val repo: ActivityTimelineRepository
) : BaseViewModel() {

    var response: ActivityTimelineResponse? = null
    /**
     * Starts at the current moment and is changed in place, so the time of day carries through
     * every day step.
     */
    private val chosenDate = Calendar.getInstance()
    val activityResponseListener = SingleEventMutableLiveData<Boolean>()
    private var activitiesJob: Job? = null

    fun getAllActivities() {
        val simpleDateFormat = RiderUtils.convertDate(chosenDate.timeInMillis.toString(), "yyyy-MM-dd")

        // Cancelling first stops a slower earlier request from overwriting response after quick
        // date changes.
        activitiesJob?.cancel()
        activitiesJob = viewModelScope.launch(Dispatchers.IO) {
            repo.getAllActivity(date = simpleDateFormat)
                .handleNetworkResponse {
                    val activityResponse = it.result as ActivityTimelineResponse?
                    response = activityResponse
                    if (activityResponse == null) {
                        _error.postValue("No data found for the given date !")
                    }
                    // The listener fires even for a null result, so observers still refresh.
                    activityResponseListener.postSingleValue(true)
                }
        }
    }

    fun incrementDate() {
        // Moving forward is refused once the chosen day has reached today; both sides are reduced to
        // a day-level date string before comparing, so the time of day doesn't matter.
        if (RiderUtils.getMilliseconds(RiderUtils.convertDate(chosenDate.timeInMillis.toString(), "yyyy-MM-dd")) >=
            RiderUtils.getMilliseconds(RiderUtils.convertDate(Calendar.getInstance().timeInMillis.toString(), "yyyy-MM-dd"))) {
            return
        }
        chosenDate.add(Calendar.DATE, 1)
        getAllActivities()
    }

    fun decrementDate() {
        // There is no lower limit, unlike incrementDate.
        chosenDate.add(Calendar.DATE, -1)
        getAllActivities()
    }

    fun getDisplayDate(): String {
        return DateFormat.format("dd MMMM, yyyy", chosenDate.time) as String
    }

    /**
     * A missing or blank distance shows "-". Otherwise "Km" is appended, so "12.5" becomes "12.5
     * Km".
     */
    fun getDisplayDistance() = if (response?.totalDistanceTravelled.orEmpty().isBlank()) "-" else "${response?.totalDistanceTravelled.orEmpty()} Km"
    /**
     * A blank formatted duration falls back to "-".
     */
    fun getDisplayTime()= RiderUtils.formatDuration(response?.totalTimeInSeconds.orEmpty())
        .ifBlank { "-" }
}
