/*
 * Suspending use case contract that only takes input, a nullable String.
 */
package io.garlafen.mobileapp.interactor.usecase.task.upload

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase

interface RemoveTaskRequestUploadByTaskIdDataUseCase:
    SuspendingInputUseCase<String?>
