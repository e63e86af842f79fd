/*
 * Declares a suspending use-case contract whose Input wraps one local image path and whose result
 * type is a UseCaseResult of String.
 */
package io.garlafen.mobileapp.interactor.usecase.image

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface ImageUploadUseCase :
    SuspendingUseCase<ImageUploadUseCase.Input, UseCaseResult<String>> {

    data class Input(
        val imageLocalPath: String
    )

}
