/*
 * Shared base for view models that turns network and use-case outcomes into LiveData the UI
 * observes: error text, loading state, wrong-time responses and forced logout.
 * handleNetworkResponse collects a flow of NetworkResponse. It posts loading states to the loading
 * LiveData, passes failures to handleNetworkError and gives successes to a callback from the
 * caller. handleNetworkError picks one outcome per error by status code and reason. Forced updates
 * and logouts that carry a message go out over EventBus instead of LiveData. Every LiveData update
 * uses postValue, so these methods can be called from background threads such as the IO coroutine
 * in logCurrentStateEvent.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.events.AppSettingsEvent
import com.garlafen.dtdc.riderapp.events.LogoutEvent
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.AppUpdate
import com.garlafen.dtdc.riderapp.models.ErrorResponse
import com.garlafen.dtdc.riderapp.models.NetworkError
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.usecase.ErrorData
import com.garlafen.dtdc.riderapp.usecase.UseCaseResult
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

open class BaseViewModel : ViewModel() {

    protected val _error = MutableLiveData<String>()
    val errorListener: LiveData<String> get() = _error

    /**
     * Public, unlike _error; subclasses such as CheckInViewModel post to it from their own
     * collectors.
     */
    val _isLoading = MutableLiveData<Boolean>()
    val isLoadingListener: LiveData<Boolean> get() = _isLoading

    private val _appWrongTime = MutableLiveData<ErrorResponse>()
    val appWrongTimeListener: LiveData<ErrorResponse> get() = _appWrongTime

    private val _forceLogout = MutableLiveData<Boolean>()
    val forceLogoutListener: LiveData<Boolean> get() = _forceLogout

    // Routes a network error to forced update, wrong-time, logout or a plain error message
    fun handleNetworkError(networkError: NetworkError) {
        // Read once for the later branches. If error is null, status is null, so only the status
        // != -1 branch matches and "Server->null null" is posted.
        val status = networkError.error?.statusCode
        when {
            // The 403 checks that test the reason must come before the generic branches. A 403
            // with any other reason falls through to status != -1. The reason match ignores case,
            // and a null reason never matches.
            networkError.error?.statusCode == 403 &&
                    networkError.error?.reason.equals("FORCE_UPDATE", true) -> {
                val appUpdate = AppUpdate()
                appUpdate.update_type = "FORCE_UPDATE"
                appUpdate.message = networkError.error?.message
                appUpdate.app_link = networkError.error?.app_link
                appUpdate.app_link_side_load = networkError.error?.app_link_side_load
                appUpdate.latest_version_code = networkError.error?.latest_version_code
                appUpdate.allow_s3_update = networkError.error?.allow_s3_update
                appUpdate.min_supported_version_code =
                    networkError.error?.min_supported_version_code
                val appSettingsEvent = AppSettingsEvent()
                appSettingsEvent.showOptionalUpdate = true
                appSettingsEvent.appUpdate = appUpdate
                // Sticky post: EventBus keeps this last AppSettingsEvent and also delivers it to
                // subscribers that register later.
                EventBus.getDefault().postSticky(appSettingsEvent)
            }
            networkError.error?.statusCode == 403 &&
                    networkError.error?.reason.equals("WRONG_TIME", true) -> {
                // Observers receive the whole ErrorResponse, not just its message.
                _appWrongTime.postValue(networkError.error)
            }
            networkError.error?.statusCode == 401 -> {
                // A failure to sign out is reported and swallowed, so the logout signal below is
                // still posted.
                try {
                    FirebaseAuth.getInstance().signOut()
                } catch (t: Exception) {
                    ErrorUtil.reportException(t)
                }
                // With no message, only the force-logout flag is posted. Otherwise the logout goes
                // over EventBus with the response's title and message.
                if (networkError.error?.message.isNullOrEmpty() || networkError.error == null)
                    _forceLogout.postValue(true)
                else
                    networkError.error?.let {
                        logoutWithErrorMessageFromResponse(it)
                    }
            }
            status == 701 || status == 400 -> {
                // These codes show the server message on its own; a null message posts nothing.
                networkError.error?.message?.let { _error.postValue(it) }
            }
            status != -1 -> {
                // Example: status 500 with message "Timeout" posts "Server->500 Timeout"; only a
                // status of exactly -1 reaches the else branch.
                _error.postValue("Server->${status} ${networkError.error?.message}")
            }
            else -> {
                _error.postValue("Server->${networkError.error?.message}")
            }
        }
    }

    private fun logoutWithErrorMessageFromResponse(response: ErrorResponse) {
        val eventBus = EventBus.getDefault()
        // The event is posted only when a LogoutEvent subscriber is registered. Otherwise nothing
        // happens, and unlike the empty-message path no force-logout flag is set.
        if (eventBus.hasSubscriberForEvent(LogoutEvent::class.java))
            eventBus.post(
                LogoutEvent(
                    true,
                    null,
                    response.popup_title,
                    response.message,
                )
            )
    }

    /**
     * collect suspends until the flow completes, handling each emission in order. An exception
     * thrown by onSuccess propagates out of collect to the caller.
     */
    protected suspend fun Flow<NetworkResponse>.handleNetworkResponse(
        onSuccess: suspend (NetworkResponse.SUCCESS) -> Unit
    ) {
        this
            .collect {
                when (it) {
                    is NetworkResponse.FAILURE -> {
                        handleNetworkError(networkError = it.error)
                    }
                    is NetworkResponse.LOADING -> {
                        _isLoading.postValue(it.isLoading)
                    }
                    is NetworkResponse.SUCCESS -> {
                        onSuccess.invoke(it)
                    }
                }
            }
    }

    /**
     * The JvmName is needed because this member and the extension above would otherwise compile to
     * the same JVM signature (Flow, Function1).
     */
    @JvmName("handleNetworkResponseOf")
    protected suspend fun handleNetworkResponse(
        flow: Flow<NetworkResponse>,
        onSuccess: suspend (NetworkResponse.SUCCESS) -> Unit
    ) = flow.handleNetworkResponse(onSuccess)

    protected fun handleUseCaseError(errorData: ErrorData?) {
        // A null ErrorData, or any other subtype, posts nothing.
        when (errorData) {
            is ErrorData.NetworkError -> handleNetworkError(errorData.error)
            is ErrorData.GeneralError -> _error.postValue(errorData.error)
            else -> {}
        }
    }

    protected fun handleUseCaseError(useCaseResult: UseCaseResult<String>) {
        // A result whose errorData is null posts nothing.
        handleUseCaseError(useCaseResult.errorData)
    }


    /**
     * Takes a different ErrorData type. Unlike the other overloads, null still posts an error: the
     * generic text.
     */
    protected fun handleUseCaseError(errorData: com.garlafen.ondemand.core.framework.network.ErrorData?) {
        val message = errorData?.toString() ?: "Something went wrong"
        _error.postValue(message)
    }

    fun showLoading(show: Boolean) {
        _isLoading.postValue(show)
    }

    fun logCurrentStateEvent(
        event: String,
        localStore: UserSharedPref,
        appDatabase: AppDatabase
    ) {
        // Runs on the IO dispatcher because it reads shared preferences and the database. Any
        // exception is reported and swallowed.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val bundle = Bundle()
                bundle.putString(
                    "worker_status",
                    localStore.getValue("RIDER_STATE_RESPONSE_WORKER_STATUS", "")
                )
                // Keys are numbered from 1 for each current order, e.g. two orders give
                // "reference_number _1" and "reference_number _2", spacing as written.
                appDatabase.currentOrderDAO().getCurrentOrders().forEachIndexed { index, item ->
                    bundle.putString("reference_number _${index + 1}", item.referenceNumber)
                    bundle.putString("order_status _${index + 1}", item.status)
                }
                FirebaseEventHandler.logCurrentState(event, bundle)
            } catch (t: Exception) {
                ErrorUtil.reportException(t)
            }
        }
    }
}
