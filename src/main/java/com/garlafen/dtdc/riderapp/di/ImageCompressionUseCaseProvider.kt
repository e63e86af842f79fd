/*
 * Supplies a new ImageCompressionUseCaseImpl each time the Koin scope asks for an
 * ImageCompressionUseCase.
 */
package com.garlafen.dtdc.riderapp.di

import com.garlafen.dtdc.riderapp.usecase.image.ImageCompressionUseCase
import com.garlafen.dtdc.riderapp.usecase.image.ImageCompressionUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ImageCompressionUseCaseProvider : (Scope, ParametersHolder) -> ImageCompressionUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ImageCompressionUseCase {
        // The implementation takes no dependencies, so neither the scope nor the parameters are
        // read.
        return ImageCompressionUseCaseImpl()
    }

}
