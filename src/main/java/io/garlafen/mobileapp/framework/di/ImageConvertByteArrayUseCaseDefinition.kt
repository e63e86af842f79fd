package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.image.ImageConvertByteArrayUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.image.ImageConvertByteArrayUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definition for ImageConvertByteArrayUseCase.
internal val imageConvertByteArrayUseCaseDefinition: Function2<Scope, ParametersHolder, ImageConvertByteArrayUseCase> =
    { _: Scope, _: ParametersHolder ->
        ImageConvertByteArrayUseCaseImpl()
    }
