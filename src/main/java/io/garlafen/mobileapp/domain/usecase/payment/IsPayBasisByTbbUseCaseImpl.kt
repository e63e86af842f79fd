/*
 * Reports whether the pay basis is TBB by checking only the first consignment found across all
 * tasks, taken in task order.
 */
package io.garlafen.mobileapp.domain.usecase.payment

import io.garlafen.mobileapp.interactor.usecase.payment.IsPayBasisByTbbUseCase.Input
import io.garlafen.mobileapp.interactor.usecase.payment.IsPayBasisByTbbUseCase.Output
import io.garlafen.mobileapp.domain.util.isPayBasisTbb
import io.garlafen.mobileapp.interactor.usecase.payment.IsPayBasisByTbbUseCase

internal class IsPayBasisByTbbUseCaseImpl : IsPayBasisByTbbUseCase {
    override suspend fun invoke(input: Input): Output {
        // A null task list, tasks without consignments or a null check result all fall back to
        // false.
        val isPayBasisTBB = input.tasks
            ?.flatMap { it.consignments.orEmpty() }
            ?.getOrNull(0)
            ?.isPayBasisTbb()
            ?: false
        return Output(isPayBasisTBB)
    }
}
