/*
 * Builds the use case that decides whether to show the reason-to-call popup, giving it a local
 * store found in the calling scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.ShouldShowReasonToCallPopupUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.ShouldShowReasonToCallPopupUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShouldShowReasonToCallPopupDefinition : (Scope, ParametersHolder) -> ShouldShowReasonToCallPopupUseCase {
    /**
     * Koin calls invoke each time this definition has to produce an instance, and the store is
     * resolved anew on each of those calls.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShouldShowReasonToCallPopupUseCase {
        return ShouldShowReasonToCallPopupUseCaseImpl(
            localStore = scope.get()
        )
    }
}
