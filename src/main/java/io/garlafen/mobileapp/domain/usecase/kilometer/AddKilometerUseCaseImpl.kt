/*
 * Records a kilometer reading by building a request stamped with the current time and the worker's
 * id and passing it to the reading repository. The output reports only whether the repository
 * returned something. Exceptions, including those thrown while fetching the worker id, are logged
 * and turned into an error result by extractError.
 */
package io.garlafen.mobileapp.domain.usecase.kilometer

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.mobileapp.domain.model.AddKilometerRequest
import io.garlafen.mobileapp.interactor.repository.kmValue.AddKilometerReadingRepository
import io.garlafen.mobileapp.interactor.usecase.kilometer.AddKilometerUseCase
import io.garlafen.mobileapp.interactor.usecase.worker.FetchWorkerIdUseCase

class AddKilometerUseCaseImpl(
    private val workerIdUseCase: FetchWorkerIdUseCase,
    private val addRepositoryImpl: AddKilometerReadingRepository
) : AddKilometerUseCase {

    override suspend fun invoke(input: AddKilometerUseCase.Input): UseCaseResult<AddKilometerUseCase.Output> {
        return try {
            // The output holds true when addKilometerReading returns a non-null value and false
            // when it returns null. The timestamp is the current millis written as a decimal
            // string, and input.type is sent by its value.
            UseCaseResult.success(
                        AddKilometerUseCase.Output(
                            addRepositoryImpl.addKilometerReading(AddKilometerRequest(
                                DateTime.currentTimeMillis().toString(),
                                input.reading,
                                input.type.value,
                                workerIdUseCase.invoke(),
                                input.localPhotoPath,
                                input.isImageNotTaken
                            )) != null
                            )
            )
        } catch(ex: Exception) {
            Logger.e("UseCaseResultError", "error -> $ex")
            ex.printStackTrace()
            extractError(ex)
        }
    }
}
