/*
 * Decides the "to pay" basis from the first consignment across all tasks only, and returns false
 * when no task has any consignments.
 */
package io.garlafen.mobileapp.domain.usecase.payment

import io.garlafen.mobileapp.domain.util.isPayBasisToPay
import io.garlafen.mobileapp.interactor.usecase.payment.isPayBasisToPayUseCase

internal class isPayBasisToPayUseCaseImpl : isPayBasisToPayUseCase {
    override suspend fun invoke(input: isPayBasisToPayUseCase.Input): isPayBasisToPayUseCase.Output {
        val isToPay = input.tasks.flatMap { it.consignments.orEmpty() }.getOrNull(0)?.isPayBasisToPay() ?: false
        return isPayBasisToPayUseCase.Output(isToPay)
    }
}
