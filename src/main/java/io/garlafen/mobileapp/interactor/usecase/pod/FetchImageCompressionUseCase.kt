/*
 * Contract for an OutputUseCase that supplies image height, width and quality, each of which may
 * be null.
 */
package io.garlafen.mobileapp.interactor.usecase.pod

import com.garlafen.ondemand.core.domain.OutputUseCase

interface FetchImageCompressionUseCase : OutputUseCase<FetchImageCompressionUseCase.Output> {

    data class Output(
        val height: Int?,
        val width: Int?,
        val quality: Int?
    )

}
