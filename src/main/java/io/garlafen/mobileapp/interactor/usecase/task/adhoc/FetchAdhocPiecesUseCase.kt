/*
 * Suspending contract that takes no input and returns a UseCaseResult wrapping a list of
 * PieceObject values.
 */
package io.garlafen.mobileapp.interactor.usecase.task.adhoc

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.PieceObject

interface FetchAdhocPiecesUseCase : SuspendingOutputUseCase<UseCaseResult<List<PieceObject>>>
