/*
 * Returns the stored pieces for the given order reference number straight from the DAO, with no
 * filtering or mapping.
 */
package io.garlafen.appflow.domain.preprocessor

import io.garlafen.appflow.db.Database
import io.garlafen.appflow.db.migrations.PieceDBO
import io.garlafen.appflow.interactor.preprocessor.GetPieceDataUseCase

class GetPieceDataUseCaseImpl(private val database: Database) : GetPieceDataUseCase {
    override fun invoke(input: String): List<PieceDBO> {
        return database.appFlowDao.getPieceData(input)
    }
}
