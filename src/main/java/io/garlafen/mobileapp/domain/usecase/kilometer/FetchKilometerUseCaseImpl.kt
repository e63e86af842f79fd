/*
 * Fetches the start and end kilometer readings from the repository and turns each one into display
 * strings for its value and timestamp. Failures are logged and mapped to an error result by
 * extractError.
 */
package io.garlafen.mobileapp.domain.usecase.kilometer

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.mobileapp.interactor.repository.kmValue.FetchKilometerRepository
import io.garlafen.mobileapp.interactor.usecase.kilometer.FetchKilometerUseCase

class FetchKilometerUseCaseImpl(
    private val fetchKilometerRepository: FetchKilometerRepository
) : FetchKilometerUseCase {

    override suspend fun invoke(): UseCaseResult<FetchKilometerUseCase.Output> {
        return try {
            UseCaseResult.success(
                fetchKilometerRepository.fetchKilometerReading()?.let {
                    FetchKilometerUseCase.Output(
                        FetchKilometerUseCase.KMUiData(
                            it.startReading?.value.toString(),
                            it.startReading?.timestamp.toString()
                        ),
                        FetchKilometerUseCase.KMUiData(
                            it.endReading?.value.toString(),
                            it.endReading?.timestamp.toString()
                        )
                    )
                } ?: Unit as FetchKilometerUseCase.Output // a null response fails this cast and ends up as an error result
            )
        } catch (ex: Exception) {
            Logger.e("UseCaseResultError", "error -> $ex")
            ex.printStackTrace()
            extractError(ex)
        }
    }
}
