/*
 * Declares a suspending use case whose Output carries a list of QCData records.
 */
package io.garlafen.appflow.interactor.steps.qualitycheck

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import io.garlafen.appflow.models.QCData

interface FetchQCDataUseCase : SuspendingOutputUseCase<FetchQCDataUseCase.Output> {
    /**
     * Wraps the list so more result fields can be added later.
     */
    data class Output(
        val data: List<QCData>
    )
}
