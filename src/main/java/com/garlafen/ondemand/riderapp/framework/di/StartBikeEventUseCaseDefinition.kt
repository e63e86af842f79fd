/*
 * Builds the start-bike event handler for Koin from three resolved collaborators: a
 * suspicious-activity check, a saved-location reader and an event-sync use case, matching the
 * reach-gate handler minus its time recorder.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.eventhandler.StartBikeEventUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.StartBikeEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.SuspiciousCheckUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.EventSyncUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StartBikeEventUseCaseDefinition : Function2<Scope, ParametersHolder, StartBikeEventUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): StartBikeEventUseCase {
        // Lookups run left to right in constructor order, each unqualified and parameterless, and
        // params are never read.
        return StartBikeEventUseCaseImpl(scope.get(SuspiciousCheckUseCase::class, null, null), scope.get(FetchSavedLocation::class, null, null), scope.get(EventSyncUseCase::class, null, null))
    }
}
