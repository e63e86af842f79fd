package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.image.SyncImageTransactionUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.image.MultiMediaRepository
import io.garlafen.mobileapp.interactor.usecase.files.UploadFileV2UseCase
import io.garlafen.mobileapp.interactor.usecase.image.ImageConvertByteArrayUseCase
import io.garlafen.mobileapp.interactor.usecase.image.SyncImageTransactionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definition for SyncImageTransactionUseCase.
internal val syncImageTransactionUseCaseDefinition: Function2<Scope, ParametersHolder, SyncImageTransactionUseCase> =
    { scope: Scope, _: ParametersHolder ->
        SyncImageTransactionUseCaseImpl(scope.get<UploadFileV2UseCase>(), scope.get<ImageConvertByteArrayUseCase>(), scope.get<MultiMediaRepository>())
    }
