/*
 * Turns a list of task ids into request bodies, one for each id whose transaction is found when
 * fetched with the argument "created". Ids are looked up one by one through the injected fetch use
 * case, in input order, and any exception is logged and turned into an error result rather than
 * thrown.
 */
package io.garlafen.mobileapp.domain.usecase.postProccessor

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.db.TaskUploadRequestData
import io.garlafen.mobileapp.domain.model.TaskRequestBody
import io.garlafen.mobileapp.domain.model.TaskRequestModel
import io.garlafen.mobileapp.interactor.usecase.postProcessor.GetPostProcessorOutputUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.delivery.FetchDeliveryTaskTransactionUseCase

@Deprecated(message = "This usecase is deprecated")
class GetPostProcessorOutputUseCaseImpl(
    private val fetchDeliveryTaskTransactionUseCase: FetchDeliveryTaskTransactionUseCase,
) : GetPostProcessorOutputUseCase {
    /**
     * On success the bodies keep the order of taskIds. An empty taskIds gives a success with an
     * empty list, and a repeated id is fetched again and can add another body.
     */
    override suspend fun invoke(input: GetPostProcessorOutputUseCase.Input): UseCaseResult<GetPostProcessorOutputUseCase.Output> {
        return try {
            // fetch the created transaction of each task id and build list of task request body
            val list: MutableList<TaskRequestBody> = mutableListOf()
            input.taskIds.forEach {
                val tasks = ArrayList<TaskRequestModel>()
                // This suspending call runs once per id, so the lookups happen one after another.
                val fetchDeliveryTaskTransactionResult: TaskUploadRequestData? = fetchDeliveryTaskTransactionUseCase(
                    FetchDeliveryTaskTransactionUseCase.Input(
                        it, "created"
                    )
                )
                // Ids with a null result are skipped silently, so the output can be shorter than
                // the input; for example, three ids with one null result give two bodies.
                if (fetchDeliveryTaskTransactionResult != null) {
                    list.add(
                        TaskRequestBody(
                            tasks
                        )
                    )
                }
            }
            UseCaseResult.success(GetPostProcessorOutputUseCase.Output(list))
        } catch (exception: Exception) {
            // A failure on any id discards the bodies already built, so the caller gets only the
            // error from extractError.
            Logger.e("UseCaseResultError", "error -> $exception")
            exception.printStackTrace()
            extractError(exception)
        }
    }
}
