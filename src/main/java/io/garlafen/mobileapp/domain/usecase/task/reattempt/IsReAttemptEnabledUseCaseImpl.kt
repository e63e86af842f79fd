/*
 * Returns only the stored re-attempt flag, false when unset, without the count and trip checks
 * that the availability use case adds.
 */
package io.garlafen.mobileapp.domain.usecase.task.reattempt

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.interactor.usecase.task.reattempt.IsReAttemptEnabledUseCase

class IsReAttemptEnabledUseCaseImpl (
    private val localStore:LocalStore
):IsReAttemptEnabledUseCase {

    override operator fun invoke(): Boolean {
        return localStore.getValue("SHARED_RE_ATTEMPT_ENABLE", false)
    }
}
