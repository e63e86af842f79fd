/*
 * Marks scanned DRS tasks as updated by reference number. For each reference in refNumList, the
 * search use case is called with type "DRS", and the first task found is passed to the update use
 * case with true. Any exception raised in the loop is logged and turned into an error result
 * through extractError.
 */
package io.garlafen.mobileapp.domain.usecase.task.drs

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.mobileapp.interactor.usecase.task.SearchAvailableTaskUseCaseWithEquals
import io.garlafen.mobileapp.interactor.usecase.task.UpdateDRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.drs.ScanDRSTaskListUseCase

class ScanDRSTaskListUseCaseImpl(
    private val searchAvailableTaskUseCaseWithEquals: SearchAvailableTaskUseCaseWithEquals,
    private val updateDRSTaskUseCase: UpdateDRSTaskUseCase,
) : ScanDRSTaskListUseCase {
    override suspend fun invoke(input: ScanDRSTaskListUseCase.Input): UseCaseResult<ScanDRSTaskListUseCase.Output> {
        try {
            input.refNumList.forEach {
                val result = searchAvailableTaskUseCaseWithEquals.invoke(
                    SearchAvailableTaskUseCaseWithEquals.Input(it, "DRS")
                )
                // A failed search with null errorData matches neither branch, so that reference is
                // skipped. The update's own result is never checked.
                if (result.isSuccess) {
                    // Only the first matching task is updated
                    result.getOrNull()?.data?.firstOrNull()?.let { task ->
                        updateDRSTaskUseCase.invoke(UpdateDRSTaskUseCase.Input(task.task!!, true))
                    }
                } else if (result.isFailure && result.errorData != null) {
                    // Throwing stops the remaining references. Updates already sent for earlier
                    // references are not undone here.
                    throw Exception("Error while finding task")
                }
            }

            // Reached only if nothing threw, so an empty refNumList also yields Output(true).
            return UseCaseResult.success(ScanDRSTaskListUseCase.Output(true))
        } catch (exception: Exception) {
            // A null task field on the first match also ends up here, because the !! throws.
            Logger.e("UseCaseResultError", "error -> $exception")
            exception.printStackTrace()
            return extractError(exception)
        }
    }
}
