/*
 * Supplies a Koin definition that builds ConvertReduceConsignmentUseCaseImpl. It needs nothing
 * from the container.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.consignment.ConvertReduceConsignmentUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.consignment.ConvertReduceConsignmentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both the scope and the injection parameters are ignored, so every call of this lambda returns a
 * new instance.
 */
internal val ConvertReduceConsignmentFactory: Function2<Scope, ParametersHolder, ConvertReduceConsignmentUseCase> =
    { _, _ ->
        ConvertReduceConsignmentUseCaseImpl()
    }
