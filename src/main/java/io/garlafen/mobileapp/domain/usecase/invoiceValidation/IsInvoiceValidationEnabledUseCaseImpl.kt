/*
 * Reads the boolean setting stored under validate_invoice_in_pickup in the local store, which
 * decides whether invoices are validated during pickup.
 */
package io.garlafen.mobileapp.domain.usecase.invoiceValidation

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.interactor.usecase.InvoiceValidation.IsInvoiceValidationEnabledUseCase

class IsInvoiceValidationEnabledUseCaseImpl(private val localStore: LocalStore) :
    IsInvoiceValidationEnabledUseCase {
    /**
     * false by default
     */
    override fun invoke(): Boolean {
        return localStore.getValue("validate_invoice_in_pickup", false)
    }

}
