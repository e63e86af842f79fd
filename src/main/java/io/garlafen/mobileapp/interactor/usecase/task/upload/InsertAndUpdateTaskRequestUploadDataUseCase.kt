/*
 * Suspending use case contract that only takes input, a TaskUploadRequestData that may be null.
 */
package io.garlafen.mobileapp.interactor.usecase.task.upload

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase
import io.garlafen.mobileapp.db.TaskUploadRequestData

interface InsertAndUpdateTaskRequestUploadDataUseCase:
    SuspendingInputUseCase<TaskUploadRequestData?>
