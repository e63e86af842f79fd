/*
 * Specializes InputUseCase with a list of PieceDBO records as its input, adding nothing else.
 */
package io.garlafen.appflow.interactor.preprocessor

import com.garlafen.ondemand.core.domain.InputUseCase

import io.garlafen.appflow.db.migrations.PieceDBO

interface SetPieceDataUseCase : InputUseCase<List<PieceDBO>>
