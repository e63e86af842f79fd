/*
 * Reports whether multimedia upload is allowed by reading a stored boolean flag, passing false as
 * the default.
 */
package io.garlafen.mobileapp.domain.usecase.pod

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.interactor.usecase.pod.IsMultiplePodConfigEnabledUseCase

class IsMultiplePodConfigEnabledUseCaseImpl(
    private val localStore: LocalStore,
) : IsMultiplePodConfigEnabledUseCase {

    override fun invoke(): Boolean? {
        return localStore.getValue("SHARED_PREF_ALLOW_MULTIMEDIA_UPLOAD", false)
    }
}
