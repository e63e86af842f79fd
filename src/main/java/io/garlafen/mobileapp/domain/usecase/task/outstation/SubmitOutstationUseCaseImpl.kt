/*
 * Submits a status change for the selected outstation consignments and returns the consignments
 * that are still pending. invoke wraps the result of submitAndGetNewConsignmentList in a success
 * result, or logs the exception and returns extractError(e). The helper sends the submitted list
 * along with the worker id. It then filters the full list against the reference numbers that the
 * response marked as successful.
 */
package io.garlafen.mobileapp.domain.usecase.task.outstation

import io.garlafen.mobileapp.interactor.usecase.task.outstation.SubmitOutStationUseCase.Input
import io.garlafen.mobileapp.interactor.usecase.task.outstation.SubmitOutStationUseCase.Output
import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.domain.model.PostConsignmentResponseDRS
import io.garlafen.mobileapp.interactor.model.ConsignmentModel
import io.garlafen.mobileapp.interactor.repository.OutStationRepository
import io.garlafen.mobileapp.interactor.usecase.task.outstation.SubmitOutStationUseCase
import io.garlafen.mobileapp.interactor.usecase.worker.FetchWorkerIdUseCase

class SubmitOutstationUseCaseImpl(
        private val outstationRepository: OutStationRepository,
        private val workerIdUseCase: FetchWorkerIdUseCase
) : SubmitOutStationUseCase {

    override suspend operator fun invoke(input: Input): UseCaseResult<Output> {
        return try {
            val result = submitAndGetNewConsignmentList(input)
            val output = Output(result)
            UseCaseResult.success(output)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            extractError(e)
        }
    }

    // Submits the consignments and returns those whose reference numbers were not reported as successful
    private suspend fun submitAndGetNewConsignmentList(input: Input): List<ConsignmentModel> {
        // A null response is treated the same as an empty one.
        val result = outstationRepository.changeOutstationStatus(input.submitConsignment, workerIdUseCase()) ?:
            emptyList<PostConsignmentResponseDRS>()
        // With no response entries nothing is removed, so the full list comes back unchanged,
        // including the consignments just submitted.
        if (result.isEmpty()) {
            return input.allConsignment
        }
        // Both sides are lowercased, so matching ignores case: a success for ABC12 removes a
        // consignment holding abc12. Failed entries add nothing, so their consignments stay in the
        // list.
        val successReferenceNumbers = mutableSetOf<String?>()
        result.forEach {
            if (it.success) {
                successReferenceNumbers.add(it.reference_number.lowercase())
            }
        }
        val newList = mutableListOf<ConsignmentModel>()
        input.allConsignment.forEach {
            val referenceNumber = it.reference_number?.lowercase()
            // Consignments with a null reference number are always kept, because null is never
            // added to the set.
            if (successReferenceNumbers.contains(referenceNumber).not()) {
                newList.add(it)
            }
        }
        return newList
    }

}
