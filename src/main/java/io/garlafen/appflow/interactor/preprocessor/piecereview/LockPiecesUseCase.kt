/*
 * Specializes InputUseCase with a String input and declares no further members of its own.
 */
package io.garlafen.appflow.interactor.preprocessor.piecereview

import com.garlafen.ondemand.core.domain.InputUseCase

interface LockPiecesUseCase : InputUseCase<String>
