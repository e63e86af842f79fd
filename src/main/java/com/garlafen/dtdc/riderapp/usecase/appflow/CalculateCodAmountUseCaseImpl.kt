/*
 * Sums the COD amounts of all pieces, pro-rated to any edited quantity, and formats the total to a
 * stored decimal precision.
 */
package com.garlafen.dtdc.riderapp.usecase.appflow

import com.garlafen.dtdc.riderapp.utils.extensions.decimalFormatWithUSLocale
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.appflow.interactor.steps.piecereview.CalculateCodAmountUseCase

class CalculateCodAmountUseCaseImpl(
    private val localStore: LocalStore
) : CalculateCodAmountUseCase {

    override fun invoke(input: CalculateCodAmountUseCase.Input): CalculateCodAmountUseCase.Output {

        val precision = localStore.getValue("precision_value", 2)

        // The stored precision (default 2) is clamped to 0..10, so -3 becomes 0 and 15 becomes 10.
        val decimlaPlace = if (precision < 0) {
            0
        } else if (precision > 10) {
            10
        } else {
            precision
        }

        var cod = 0.0
        input.pieceDetails.forEach { piece ->
            var pieceCod = piece.codAmount ?: 0.0
            // An edited quantity scales the amount per unit: codAmount 300 with quantity 3 and
            // updatedQty 2 gives 200. A zero quantity yields 0.
            if (piece.updatedQty != null && piece.quantity != null && pieceCod != 0.0) {
                pieceCod =
                    if (piece.quantity == 0) 0.0 else ((piece.codAmount ?: 0.0) / (piece.quantity
                        ?: 1)) * piece.updatedQty!!
            }

            cod += pieceCod
        }

        // Precision 2 builds the pattern "#.00", and the same formatted string is returned for
        // both output fields.
        val formattedCod = cod.decimalFormatWithUSLocale("#.${"0".repeat(decimlaPlace)}")

        return CalculateCodAmountUseCase.Output(
            formattedCod,
            formattedCod
        )
    }
}
