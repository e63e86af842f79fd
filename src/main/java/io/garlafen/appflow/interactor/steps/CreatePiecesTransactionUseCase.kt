/*
 * Declares a suspending use case whose single input, the nested Input class, bundles a
 * PiecesUseCase.InputType value with a list of task id strings.
 */
package io.garlafen.appflow.interactor.steps

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase

import io.garlafen.appflow.interactor.steps.pieces.PiecesUseCase

interface CreatePiecesTransactionUseCase : SuspendingInputUseCase<CreatePiecesTransactionUseCase.Input> {
    data class Input(
        val inputType: PiecesUseCase.InputType,
        val taskIds: List<String>
    )
}
