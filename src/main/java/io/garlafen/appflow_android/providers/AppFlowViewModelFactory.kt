/*
 * Builds AppFlowViewModel instances for the lifecycle ViewModelProvider from the two use cases the
 * factory holds, and rejects a request for any other class with an exception.
 */
package io.garlafen.appflow_android.providers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.garlafen.appflow.interactor.flow.AppFlowUseCase
import io.garlafen.appflow.interactor.flow.GetExtraStepsUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel

class AppFlowViewModelFactory(
    private val appFlowUseCase: AppFlowUseCase,
    private val getExtraStepsUseCase: GetExtraStepsUseCase,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true when the requested class is a supertype of
        // AppFlowViewModel, such as ViewModel itself.
        if (modelClass.isAssignableFrom(
            AppFlowViewModel::class.java)
        ) {
            @Suppress("UNCHECKED_CAST")
            return AppFlowViewModel(
                appFlowUseCase, getExtraStepsUseCase,
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
