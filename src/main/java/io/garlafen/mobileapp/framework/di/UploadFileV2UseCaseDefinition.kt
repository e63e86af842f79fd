package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.files.UploadFileV2UseCaseImpl
import io.garlafen.mobileapp.interactor.repository.files.UploadFileRepository
import io.garlafen.mobileapp.interactor.usecase.files.UploadFileV2UseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definition for UploadFileV2UseCase.
internal val uploadFileV2UseCaseDefinition: Function2<Scope, ParametersHolder, UploadFileV2UseCase> =
    { scope: Scope, _: ParametersHolder ->
        UploadFileV2UseCaseImpl(scope.get<UploadFileRepository>())
    }
