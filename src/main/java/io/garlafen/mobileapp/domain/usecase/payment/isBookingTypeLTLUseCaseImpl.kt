/*
 * Treats the whole task list as LTL or not by the first consignment found across all tasks, and
 * returns false when there are no consignments.
 */
package io.garlafen.mobileapp.domain.usecase.payment

import io.garlafen.mobileapp.domain.util.isBookingTypeLTL
import io.garlafen.mobileapp.interactor.usecase.payment.isBookingTypeLTLUseCase

internal class isBookingTypeLTLUseCaseImpl : isBookingTypeLTLUseCase {
    override suspend fun invoke(input: isBookingTypeLTLUseCase.Input): isBookingTypeLTLUseCase.Output {
        val isLtl = input.tasks.flatMap { it.consignments.orEmpty() }.getOrNull(0)?.isBookingTypeLTL() ?: false
        return isBookingTypeLTLUseCase.Output(isLtl)
    }
}
