/*
 * Sends the accept or reject decision for a manifest to the repository and returns the
 * consignments that the repository reports as failed.
 */
package io.garlafen.mobileapp.domain.usecase.task.fdm

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.mobileapp.interactor.repository.FDMRepository
import io.garlafen.mobileapp.interactor.usecase.task.fdm.SubmitFDMUseCase

class SubmitFDMUseCaseImpl(
    private val fdmRepository: FDMRepository
):SubmitFDMUseCase {
    override suspend fun invoke(input: SubmitFDMUseCase.Input): UseCaseResult<SubmitFDMUseCase.Output> {
        return try {
            // Type.accept is the only case that forwards input.accepted. Every other type goes to
            // the else branch.
            val result = when(input.type){
                SubmitFDMUseCase.Type.accept ->{
                    fdmRepository.changeFDMStatus(input.accepted,input.manifestNumber,input.rejected)
                }
                else -> {
                    // Accepted list left at its default value
                    fdmRepository.changeFDMStatus(manifestNumber = input.manifestNumber, rejectedConsignmentArray = input.rejected)
                }
            }
            // A null result or a null failureArray becomes an empty list. An empty Output
            // therefore looks the same whether nothing failed or the repository returned nothing.
            return UseCaseResult.success(SubmitFDMUseCase.Output(result?.failureArray ?: emptyList()))
        } catch (exception: Exception) {
            // Repository exceptions are logged and returned as an error result through
            // extractError rather than rethrown.
            Logger.e("UseCaseResultError", "error -> $exception")
            exception.printStackTrace()
            return extractError(exception)
        }

    }
}
