/*
 * Checks scanned child consignment reference numbers with the repository for the current worker.
 * The result holds the returned child consignment data only when the response is accepted.
 */
package io.garlafen.mobileapp.domain.usecase.task.scanner

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.DisplayType
import com.garlafen.ondemand.core.framework.network.ErrorData
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.appflow.interactor.steps.scanner.ChildValidationUseCase
import io.garlafen.mobileapp.interactor.model.ChildCnRequest
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.worker.FetchWorkerIdUseCase

class ChildValidationUseCaseImpl(
    private val fetchWorkerIdUseCase: FetchWorkerIdUseCase,
    private val taskRepository: TaskRepository
) : ChildValidationUseCase {

    override suspend fun invoke(input: ChildValidationUseCase.Input): UseCaseResult<ChildValidationUseCase.Output> {
        try{
            val workerId = fetchWorkerIdUseCase()
            val taskList = taskRepository.validateScannedConsignments(workerId, ChildCnRequest(input.scannedReferenceNumbers))
            // A null response, a name other than "ok" (case ignored) or null child data all give
            // the same generic snackbar failure.
            if(taskList!=null && taskList.name.equals("ok",true) && taskList.childCnData != null){
                return UseCaseResult.success(ChildValidationUseCase.Output(taskList.childCnData))
            }
            else return UseCaseResult.failure(ErrorData.GeneralError(true, DisplayType.SnackBar("Something went wrong")))
        }
        catch (ex: Exception){
            // Errors from the worker id lookup or the repository call are logged and mapped to a
            // failure result, not rethrown.
            Logger.e("UseCaseResultError", "error -> $ex")
            ex.printStackTrace()
            return ex.extractError()
        }
    }

}
