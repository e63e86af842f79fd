/*
 * Use case contract typed only by a PieceReviewUseCase.PieceReason list.
 */
package io.garlafen.appflow.interactor.steps.piecereview

import com.garlafen.ondemand.core.domain.OutputUseCase

interface GetPartialDeliveryReasonsUseCase :
    OutputUseCase<List<PieceReviewUseCase.PieceReason>>
