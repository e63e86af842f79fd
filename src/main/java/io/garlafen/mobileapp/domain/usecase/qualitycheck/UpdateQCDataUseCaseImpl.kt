/*
 * Sends quality-check results to the server and then marks the same consignments as checked in the
 * local task database. Because the local flag is set only after the server call succeeds, the
 * pending list built from local tasks keeps showing them until the server accepts the update.
 */
package io.garlafen.mobileapp.domain.usecase.qualitycheck

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.appflow.interactor.steps.qualitycheck.UpdateQCDataUseCase
import io.garlafen.appflow.models.QCData
import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.domain.model.qualitycheck.UpdateQcConsignmentsRequest
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository

class UpdateQCDataUseCaseImpl(
    val taskRepository: TaskRepository,
    val database: Database
) : UpdateQCDataUseCase {

    override suspend fun invoke(input: List<QCData>): UseCaseResult<Boolean> {
        return try {
            // If this call throws, the local update below is skipped and the consignments remain
            // pending.
            taskRepository.updateQcConsignments(
                request = UpdateQcConsignmentsRequest(consignments = input)
            )
            // Items with a null referenceNumber are still sent to the server but cannot be matched
            // here, so they stay unchecked locally.
            database.taskDao.updateQcStatusByReferenceNumber(
                referenceNumbers = input.map { it.referenceNumber }.filterNotNull(),
                qcStatus = true
            )
            UseCaseResult.success(true)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            // On any exception, including one from the local update after the server has already
            // succeeded, a failure is returned instead of true.
            extractError(e)
        }
    }

}
