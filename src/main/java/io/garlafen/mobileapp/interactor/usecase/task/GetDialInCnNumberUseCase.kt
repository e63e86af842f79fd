/*
 * Declares a use case that maps a TaskModel to a nullable String result.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.BaseUseCase
import io.garlafen.mobileapp.interactor.model.TaskModel

interface GetDialInCnNumberUseCase : BaseUseCase<TaskModel, String?>
