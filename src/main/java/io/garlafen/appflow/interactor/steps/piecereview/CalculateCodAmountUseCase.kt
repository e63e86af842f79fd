/*
 * Contract for a use case that maps a list of PieceData to an Output holding two non-null Doubles,
 * finalAmt and codAmt.
 */
package io.garlafen.appflow.interactor.steps.piecereview

import com.garlafen.ondemand.core.domain.BaseUseCase

import io.garlafen.appflow.interactor.data.PieceData

interface CalculateCodAmountUseCase :
    BaseUseCase<CalculateCodAmountUseCase.Input, CalculateCodAmountUseCase.Output> {

    data class Input(
        val pieceDetails: List<PieceData>,
    )

    data class Output(
        val finalAmt: Double,
        val codAmt: Double,
    )

}
