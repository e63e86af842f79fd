/*
 * Suspending use case contract that takes a String and returns the matching TaskUploadRequestData,
 * or null.
 */
package io.garlafen.mobileapp.interactor.usecase.task.upload

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.mobileapp.db.TaskUploadRequestData

interface FetchTaskRequestUploadByTaskIdDataUseCase:
    SuspendingUseCase<String, TaskUploadRequestData?>
