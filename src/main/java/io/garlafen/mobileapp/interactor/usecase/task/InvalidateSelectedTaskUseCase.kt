/*
 * Declares a non-suspending use case contract with Boolean as its type argument.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.OutputUseCase

interface InvalidateSelectedTaskUseCase : OutputUseCase<Boolean>
