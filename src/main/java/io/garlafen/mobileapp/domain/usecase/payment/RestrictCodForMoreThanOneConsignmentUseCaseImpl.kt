/*
 * Returns the cod_favor_of value of the consignment picked by findFirstCodConsignment, but only
 * when the bulk delivery payment check setting is on; otherwise the result is an empty string.
 */
package io.garlafen.mobileapp.domain.usecase.payment

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.util.findFirstCodConsignment
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.usecase.payment.RestrictCodForMoreThanOneConsignmentUseCase

class RestrictCodForMoreThanOneConsignmentUseCaseImpl(
    private val localStore: LocalStore
) : RestrictCodForMoreThanOneConsignmentUseCase {
    override suspend fun invoke(input: RestrictCodForMoreThanOneConsignmentUseCase.Input): RestrictCodForMoreThanOneConsignmentUseCase.Output {
        val enableBulkDeliveryPaymentCheck =
            localStore.getValue("shared_pref_enable_bulk_delivery_payment_checks", false)

        if (enableBulkDeliveryPaymentCheck) {
            // Null consignments, no match, or a null or empty cod_favor_of all give an empty
            // string, so the output is never null despite its nullable type.
            val codFavourOf = input.taskModel.consignments
                ?.findFirstCodConsignment()
                ?.cod_favor_of
                ?.takeIf { it.isNotEmpty() }
                ?: ""
            return RestrictCodForMoreThanOneConsignmentUseCase.Output(codFavourOf)
        } else {
            return RestrictCodForMoreThanOneConsignmentUseCase.Output("")
        }
    }

    data class Input(val taskModel: TaskModel)

    data class Output(val codFavourOf: String?)
}
