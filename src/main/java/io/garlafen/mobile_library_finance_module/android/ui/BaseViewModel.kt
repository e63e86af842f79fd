/*
 * Base view model that exposes a Compose State of DisplayType, so the UI recomposes when the error
 * changes. Subclasses write to _errorState through handleUseCaseError and clearErrorState, and a
 * SnackBar with an empty message stands for no error.
 */
package io.garlafen.mobile_library_finance_module.android.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData

open class BaseViewModel(): ViewModel() {
    protected val _errorState = mutableStateOf<DisplayType>(DisplayType.SnackBar(""))
    val errorState: State<DisplayType>  = _errorState

    // Maps the error returned from a use case execution to the error state
    protected fun handleUseCaseError(errorData: ErrorData?) {
        // Unauthorised, AppUpdate and AdsIdNeeded leave the state unchanged, while null or any
        // other type posts a generic snackbar.
        if (errorData is ErrorData.GeneralError){
            _errorState.value = errorData.displayType
        }else if (errorData is ErrorData.Unauthorised){
        }else if (errorData is ErrorData.AppUpdate){
        }else if (errorData is ErrorData.AdsIdNeeded){
        }else if (errorData is ErrorData.WrongTime){
            _errorState.value = DisplayType.Alert(errorData.error,errorData.message)
        }else{
            _errorState.value = DisplayType.SnackBar("Some error occurred")
        }
    }

    protected fun clearErrorState(){
            _errorState.value = DisplayType.SnackBar("")
    }

}
