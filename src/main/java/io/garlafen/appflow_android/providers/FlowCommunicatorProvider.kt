/*
 * Shares one AppFlowViewModel with a composable subtree through a composition local:
 * ProvideFlowCommunicator takes both use cases from Koin, gets the view model through
 * AppFlowViewModelFactory, and provides it while content runs.
 */
package io.garlafen.appflow_android.providers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.viewmodel.compose.viewModel

import io.garlafen.appflow.interactor.flow.AppFlowUseCase
import io.garlafen.appflow.interactor.flow.GetExtraStepsUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel

import org.koin.compose.koinInject

/**
 * Reading this local outside ProvideFlowCommunicator throws this error; there is no default view
 * model.
 */
val LocalFlowCommunicator = compositionLocalOf<AppFlowViewModel> {
    error("No FlowCommunicator provided")
}

@Composable
fun ProvideFlowCommunicator(content: @Composable () -> Unit) {
    val afuc : AppFlowUseCase = koinInject()
    val gesuc : GetExtraStepsUseCase = koinInject()
    val viewModel : AppFlowViewModel = viewModel(factory = AppFlowViewModelFactory(afuc, gesuc))
    CompositionLocalProvider(LocalFlowCommunicator provides viewModel) {
        content()
    }
}
