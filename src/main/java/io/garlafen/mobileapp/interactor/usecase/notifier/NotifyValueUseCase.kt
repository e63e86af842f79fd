/*
 * Declares two suspending ways to notify a ViewNotifierUseCase.ValueType value.
 */
package io.garlafen.mobileapp.interactor.usecase.notifier

interface NotifyValueUseCase {
    suspend fun notify(input: ViewNotifierUseCase.ValueType)
    suspend fun notifySharedFlow(input: ViewNotifierUseCase.ValueType)
}
