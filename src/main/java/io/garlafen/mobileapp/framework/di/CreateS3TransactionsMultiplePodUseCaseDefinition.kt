package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.pod.CreateS3TransactionsMultiplePodUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.image.MultiMediaRepository
import io.garlafen.mobileapp.interactor.usecase.pod.CreateS3TransactionsMultiplePodUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definition for CreateS3TransactionsMultiplePodUseCase.
internal val createS3TransactionsMultiplePodUseCaseDefinition: Function2<Scope, ParametersHolder, CreateS3TransactionsMultiplePodUseCase> =
    { scope: Scope, _: ParametersHolder ->
        CreateS3TransactionsMultiplePodUseCaseImpl(scope.get<MultiMediaRepository>())
    }
