/*
 * Builds the reach-gate event handler for Koin, the widest of these definitions, from four
 * resolved collaborators: a suspicious-activity check, a saved-location reader, an event-sync use
 * case and a reach-gate time recorder.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.eventhandler.ReachGateEventUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.ReachGateEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.SuspiciousCheckUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.RecordReachGateTimeUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.EventSyncUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReachGateEventUseCaseDefinition : Function2<Scope, ParametersHolder, ReachGateEventUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): ReachGateEventUseCase {
        // Kotlin evaluates the four lookups left to right, so if a later type has no unqualified
        // definition, creation fails after the earlier ones were already resolved; params are
        // never read.
        return ReachGateEventUseCaseImpl(scope.get(SuspiciousCheckUseCase::class, null, null), scope.get(FetchSavedLocation::class, null, null), scope.get(EventSyncUseCase::class, null, null), scope.get(RecordReachGateTimeUseCase::class, null, null))
    }
}
