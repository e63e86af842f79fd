/*
 * Specializes BaseUseCase with a String and a nullable list of PieceDBO records.
 */
package io.garlafen.appflow.interactor.preprocessor

import com.garlafen.ondemand.core.domain.BaseUseCase

import io.garlafen.appflow.db.migrations.PieceDBO

interface GetPieceDataUseCase: BaseUseCase<String,List<PieceDBO>?>
