/*
 * Builds a PieceReviewUseCase for Koin by resolving six collaborators from the requesting scope:
 * the current-order and partial-delivery-reason lookups, piece syncing, rider state updates, piece
 * locking and the AppFlowDao. It then passes them positionally to PieceReviewUseCaseImpl.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.db.dao.AppFlowDao
import io.garlafen.appflow.domain.steps.piecereview.PieceReviewUseCaseImpl
import io.garlafen.appflow.interactor.preprocessor.GetCurrentOrderUseCase
import io.garlafen.appflow.interactor.preprocessor.piecereview.LockPiecesUseCase
import io.garlafen.appflow.interactor.steps.piecereview.GetPartialDeliveryReasonsUseCase
import io.garlafen.appflow.interactor.steps.piecereview.PieceReviewUseCase
import io.garlafen.appflow.interactor.steps.piecereview.SyncPiecesDataUseCase
import io.garlafen.appflow.interactor.steps.piecereview.UpdatePieceReviewRiderStateEventUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PieceReviewUseCaseProvider : Function2<Scope, ParametersHolder, PieceReviewUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): PieceReviewUseCase {
        // This provider has the widest dependency list here, so a single missing definition among
        // the six makes the whole use case unavailable. The argument order must track
        // PieceReviewUseCaseImpl's constructor exactly.
        return PieceReviewUseCaseImpl(
            scope.get<GetCurrentOrderUseCase>(),
            scope.get<GetPartialDeliveryReasonsUseCase>(),
            scope.get<SyncPiecesDataUseCase>(),
            scope.get<UpdatePieceReviewRiderStateEventUseCase>(),
            scope.get<LockPiecesUseCase>(),
            scope.get<AppFlowDao>()
        )
    }
}
