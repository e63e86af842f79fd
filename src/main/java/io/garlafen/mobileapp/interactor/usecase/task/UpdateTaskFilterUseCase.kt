/*
 * Contract for a non-suspending use case whose one type argument is a SortType input.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.InputUseCase
import io.garlafen.mobileapp.interactor.model.SortType

interface UpdateTaskFilterUseCase : InputUseCase<SortType>
