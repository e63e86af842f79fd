/*
 * Declares a use case extending InputUseCase with a single string input.
 */
package io.garlafen.appflow.interactor.flow

import com.garlafen.ondemand.core.domain.InputUseCase

interface RemoveProgressForActionIdUseCase : InputUseCase<String>
