/*
 * Builds an ImageCompressionAndUploadUseCaseImpl from an UploadImageRepository and an
 * ImageCompressionUseCase taken from the Koin scope. The parameters holder is unused, and each
 * call makes a new instance. Both types must be resolvable in the scope, or scope.get throws when
 * this runs.
 */
package com.garlafen.dtdc.riderapp.di

import com.garlafen.dtdc.riderapp.root.repo.UploadImageRepository
import com.garlafen.dtdc.riderapp.usecase.image.ImageCompressionUseCase
import com.garlafen.dtdc.riderapp.usecase.image.imageupload.ImageCompressionAndUploadUseCase
import com.garlafen.dtdc.riderapp.usecase.image.imageupload.ImageCompressionAndUploadUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ImageCompressionAndUploadUseCaseProvider :
    (Scope, ParametersHolder) -> ImageCompressionAndUploadUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ImageCompressionAndUploadUseCase {
        return ImageCompressionAndUploadUseCaseImpl(
            scope.get<UploadImageRepository>(),
            scope.get<ImageCompressionUseCase>()
        )
    }

}
