/*
 * Supplies the app flow image upload use case, which delegates to the UploadImageRepository
 * resolved from the Koin scope.
 */
package com.garlafen.dtdc.riderapp.di

import com.garlafen.dtdc.riderapp.root.repo.UploadImageRepository
import com.garlafen.dtdc.riderapp.usecase.appflow.UploadAppFlowImageUseCaseImpl
import io.garlafen.appflow.interactor.steps.image.UploadAppFlowImageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UploadAppFlowImageFactory :
    Function2<Scope, ParametersHolder, UploadAppFlowImageUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UploadAppFlowImageUseCase {
        // A missing UploadImageRepository definition makes this call throw instead of returning a
        // use case.
        return UploadAppFlowImageUseCaseImpl(scope.get<UploadImageRepository>())
    }
}
