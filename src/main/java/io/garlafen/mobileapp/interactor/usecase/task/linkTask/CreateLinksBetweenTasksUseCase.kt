package io.garlafen.mobileapp.interactor.usecase.task.linkTask

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase

/**
 * Use case to create links between tasks
 * */
interface CreateLinksBetweenTasksUseCase : SuspendingOutputUseCase<Boolean>
