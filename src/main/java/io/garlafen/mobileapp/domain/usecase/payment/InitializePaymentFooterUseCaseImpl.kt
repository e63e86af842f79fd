/*
 * Totals what is to be collected on a payment footer for a group of tasks. It flattens every
 * task's consignments into one list and asks three use cases for the tbb, LTL and partial-COD
 * flags. Each charge is summed as a Double and the results are returned as strings. An empty task
 * list gives totals of "0.0", an empty currency and null optional amounts.
 */
package io.garlafen.mobileapp.domain.usecase.payment

import io.garlafen.mobileapp.interactor.usecase.payment.InitializePaymentFooterUseCase.Input
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.util.getCodAmountFromPieces
import io.garlafen.mobileapp.domain.util.hasValidDutyCharge
import io.garlafen.mobileapp.domain.util.hasValidShippingCharge
import io.garlafen.mobileapp.interactor.usecase.payment.InitializePaymentFooterUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.IsPartialCodAllowedUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.IsPayBasisByTbbUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.isBookingTypeLTLUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.isBookingTypeLTLUseCase as BookingTypeLTL

/**
 * Adds up what is to be collected for the tasks: COD (by delivered pieces when partial COD is
 * allowed), FOD for "tbb" pay basis, shipping and duty charges, and VAT when SHOW_VAT_CHARGE is on.
 */
class InitializePaymentFooterUseCaseImpl(
    private val localStore: LocalStore,
    private val isPayBasisByTbbUseCase: IsPayBasisByTbbUseCase,
    private val isBookingTypeLTLUseCase: isBookingTypeLTLUseCase,
    private val isPartialCodAllowedUseCase: IsPartialCodAllowedUseCase
) : InitializePaymentFooterUseCase {

    override suspend fun invoke(input: InitializePaymentFooterUseCase.Input): UseCaseResult<InitializePaymentFooterUseCase.Output> {
        return try {
            // Tasks with null consignments add nothing, so every sum below runs over the combined
            // list.
            val consignments = input.tasks.flatMap { it.consignments.orEmpty() }
            val isTbb = isPayBasisByTbbUseCase(IsPayBasisByTbbUseCase.Input(input.tasks)).isPayBasisTbb
            val isLtl = isBookingTypeLTLUseCase(BookingTypeLTL.Input(input.tasks)).isBookingTypeLTL
            val isPartial = isPartialCodAllowedUseCase(IsPartialCodAllowedUseCase.Input(input.tasks)).isPartialCodAllow
            // Anything other than a stored true, including a missing value, leaves VAT off.
            val showVat = localStore.getValue("SHOW_VAT_CHARGE", false) == true

            // Consignments without is_cod set to true add no COD; with two COD consignments of
            // 100.0 and 50.0, no partial COD, the sum is 150.0.
            val cod = consignments.filter { it.is_cod == true }
                .sumOf { if (isPartial) it.getCodAmountFromPieces(false) else it.cod_amount ?: 0.0 }
            val fod = if (isTbb) consignments.sumOf { it.cod_fod_amount?.toDoubleOrNull() ?: 0.0 } else 0.0
            // The valid-charge checks are made on the whole list, so a charge is either summed
            // across all consignments or left at 0.0.
            val shipping = if (consignments.hasValidShippingCharge()) consignments.sumOf { (it.shipping_charges ?: 0).toDouble() } else 0.0
            val duty = if (consignments.hasValidDutyCharge()) consignments.sumOf { it.duty_charges?.toDoubleOrNull() ?: 0.0 } else 0.0
            val vat = if (showVat) consignments.sumOf { it.vat_charge?.toDoubleOrNull() ?: 0.0 } else 0.0

            // VAT stays out of the subtotal; with cod 150, fod 0, shipping 20, duty 5 and vat 10,
            // the subtotal is "175.0" and the total is "185.0".
            val subtotalWithoutGst = cod + fod + shipping + duty
            val total = subtotalWithoutGst + vat
            // The currency comes from the first consignment only, and currency_string wins over
            // currency.
            val currency = consignments.firstOrNull()?.let { it.currency_string ?: it.currency } ?: ""

            // Optional amounts that are zero or less are returned as null, and paymentWithGST is
            // set only for LTL bookings.
            UseCaseResult.success(
                InitializePaymentFooterUseCase.Output(
                    totalAmount = total.toString(),
                    subTotalAmount = subtotalWithoutGst.toString(),
                    showVatAmount = showVat,
                    vatAmountCharge = if (vat > 0) vat.toString() else null,
                    isBookingLtl = isLtl,
                    currency = currency,
                    currencySubTotal = currency,
                    dutyCharges = if (duty > 0) duty.toString() else null,
                    fodAmount = if (fod > 0) fod.toString() else null,
                    shippingCharges = if (shipping > 0) shipping.toString() else null,
                    netTotal = total.toString(),
                    paymentBalance = total.toString(),
                    paymentSubTotal = subtotalWithoutGst.toString(),
                    paymentWithGST = if (isLtl) total.toString() else null,
                    subtotalWithoutGst = subtotalWithoutGst.toString()
                )
            )
        } catch (e: Exception) {
            // Any exception in the sums or the flag use cases is passed to extractError in place
            // of a success result.
            extractError(e)
        }
    }
}
