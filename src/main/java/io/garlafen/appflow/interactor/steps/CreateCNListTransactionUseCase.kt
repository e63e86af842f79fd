/*
 * Declares a suspending use case whose single input, the nested Input class, bundles a
 * CnListUseCase.Flow value with a list of task id strings.
 */
package io.garlafen.appflow.interactor.steps

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase

import io.garlafen.appflow.interactor.steps.cnList.CnListUseCase

interface CreateCNListTransactionUseCase : SuspendingInputUseCase<CreateCNListTransactionUseCase.Input> {
    data class Input(
        val inputType: CnListUseCase.Flow,
        val taskIds: List<String>
    )
}
