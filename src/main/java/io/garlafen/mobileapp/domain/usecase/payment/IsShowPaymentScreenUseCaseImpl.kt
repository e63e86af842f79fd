/*
 * Decides whether to show the payment screen from the task's first consignment alone. The result
 * is true only when its is_cod is exactly true; a null or empty consignment list, or a null
 * is_cod, gives false.
 */
package io.garlafen.mobileapp.domain.usecase.payment

import io.garlafen.mobileapp.interactor.usecase.payment.IsShowPaymentScreenUseCase.Input
import io.garlafen.mobileapp.interactor.usecase.payment.IsShowPaymentScreenUseCase.Output
import io.garlafen.mobileapp.interactor.usecase.payment.IsShowPaymentScreenUseCase

internal class IsShowPaymentScreenUseCaseImpl : IsShowPaymentScreenUseCase {
    override suspend fun invoke(input: Input): Output {
        val isShow =
            input.taskData.consignments?.takeIf { it.isNotEmpty() }?.getOrNull(0)?.is_cod == true
        return Output(isShow)
    }
}
