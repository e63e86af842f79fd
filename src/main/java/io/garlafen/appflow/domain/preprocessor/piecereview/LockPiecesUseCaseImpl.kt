/*
 * Passes the given string straight to the DAO's lockPieces call, with no checks and no result.
 */
package io.garlafen.appflow.domain.preprocessor.piecereview

import io.garlafen.appflow.db.Database
import io.garlafen.appflow.interactor.preprocessor.piecereview.LockPiecesUseCase

class LockPiecesUseCaseImpl(private val database: Database) : LockPiecesUseCase {
    override fun invoke(input: String) {
        database.appFlowDao.lockPieces(input)
    }

}
