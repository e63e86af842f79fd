/*
 * Builds a new CreateFrozenSequenceUseCaseImpl on each invocation with no dependencies, so both
 * the Scope and the ParametersHolder go unused; the cast types the result as the interface.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.forzensequence.CreateFrozenSequenceUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.forzensequence.CreateFrozenSequenceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CreateFrozenSequenceUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    CreateFrozenSequenceUseCaseImpl() as CreateFrozenSequenceUseCase
}
