/*
 * Loads login hours for a date through the repository and publishes the result as LiveData.
 * getHourDetails starts each load, and the UI observes loginHistoryResponseListener for the
 * outcome.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.models.LoginHoursResponseData
import com.garlafen.dtdc.riderapp.root.repo.LoginHistoryRepository
import kotlinx.coroutines.launch

class LoginHistoryViewModel (
    private val loginHistoryRepository: LoginHistoryRepository
) : BaseViewModel() {
    private val _loginHistoryResponse = MutableLiveData<BaseResponse<List<LoginHoursResponseData>>>()
    /**
     * A read-only view of the private mutable data, so only this class can change it.
     */
    val loginHistoryResponseListener: LiveData<BaseResponse<List<LoginHoursResponseData>>> = _loginHistoryResponse


    fun getHourDetails(date: String){
        viewModelScope.launch {
            val result = loginHistoryRepository.getLoginHours(date)
            handleNetworkResponse(result) {
                // postValue hands the value to the main thread; if posts arrive quickly, observers
                // may see only the latest one.
                _loginHistoryResponse.postValue(it.result as BaseResponse<List<LoginHoursResponseData>>)
            }
        }
    }
}
