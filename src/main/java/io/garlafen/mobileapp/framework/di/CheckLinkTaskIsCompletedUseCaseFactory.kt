/*
 * Koin definition lambda that builds the link-task completion check around the
 * FetchTaskModelByTaskIdentifier resolved from the given scope, ignoring any ParametersHolder
 * values passed in.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.forzensequence.CheckLinkTaskIsCompletedUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.FetchTaskModelByTaskIdentifier
import io.garlafen.mobileapp.interactor.usecase.task.forzensequence.CheckLinkTaskIsCompletedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The cast makes the lambda's return type the interface rather than the Impl.
 */
internal val CheckLinkTaskIsCompletedUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    CheckLinkTaskIsCompletedUseCaseImpl(scope.get<FetchTaskModelByTaskIdentifier>()) as CheckLinkTaskIsCompletedUseCase
}
