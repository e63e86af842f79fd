/*
 * Builds the call-reason status update use case for Koin, wrapping a repository taken from the
 * requesting scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.statusupdate.CallReasonStatusUpdateUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.statusupdate.CallReasonStatusUpdateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CallReasonStatusUpdateDefinition :
    (Scope, ParametersHolder) -> CallReasonStatusUpdateUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CallReasonStatusUpdateUseCase {
        // Koin infers what scope.get() looks up from the repo parameter's type, and throws if no
        // matching definition is registered.
        return CallReasonStatusUpdateUseCaseImpl(
            repo = scope.get()
        )
    }
}
