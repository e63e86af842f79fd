/*
 * Decides whether the given strings lead to any cash-on-delivery amount. It fetches task models
 * through the fetch use case and reads a delivery flag from the local store. It asks the
 * partial-COD use case for its decision, then sums one amount per consignment across all tasks and
 * checks whether that sum is positive.
 */
package io.garlafen.mobileapp.domain.usecase.payment

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.appflow.interactor.flow.HasPaymentUseCase
import io.garlafen.mobileapp.domain.util.getCodAmountFromPieces
import io.garlafen.mobileapp.interactor.usecase.payment.IsPartialCodAllowedUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchTaskModelWithIsCodIsTrueUseCase

class HasPaymentUseCaseImpl(
    val localStore: LocalStore,
    val isPartialCodAllowedUseCase: IsPartialCodAllowedUseCase,
    val fetchTaskModelWithIsCodIsTrueUseCase: FetchTaskModelWithIsCodIsTrueUseCase
) : HasPaymentUseCase {
    override suspend fun invoke(input: List<String>): Boolean {
        val taskResult =
            fetchTaskModelWithIsCodIsTrueUseCase.invoke(
                FetchTaskModelWithIsCodIsTrueUseCase.Input(
                    input
                )
            )
        // If the fetch yields no value, the method returns false before it reads the store or
        // calls the partial-COD check.
        val taskModel = taskResult.getOrNull()
            ?: return false
        val hasUHSDeliveryEnabled =
            localStore.getValue("shared_pref_use_hus_for_delivery", false)
        val isPartialCod =
            isPartialCodAllowedUseCase(IsPartialCodAllowedUseCase.Input(taskModel)).isPartialCodAllow

        // Piece-level COD amounts apply only to partial COD without HU delivery
        val totalCodAmount = taskModel
            .flatMap { it.consignments.orEmpty() }
            .map {
                // Otherwise a null cod_amount counts as 0.0. Example: consignments with 100.0 and
                // null sum to 100.0, so the method returns true.
                when {
                    isPartialCod && !hasUHSDeliveryEnabled ->
                        it.getCodAmountFromPieces(hasUHSDeliveryEnabled)

                    else -> it.cod_amount ?: 0.0
                }
            }
            .sum()

        // A zero or negative total, including tasks with no consignments, means no payment.
        return totalCodAmount > 0
    }

}
