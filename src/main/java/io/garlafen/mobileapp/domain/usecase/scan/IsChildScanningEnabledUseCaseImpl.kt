/*
 * Reads a stored flag that says whether child scanning is allowed, and wraps it in the use case's
 * Output.
 */
package io.garlafen.mobileapp.domain.usecase.scan

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.scan.IsChildScanningEnabledUseCase

class IsChildScanningEnabledUseCaseImpl(
    private val localStore: LocalStore
) : IsChildScanningEnabledUseCase {
    override fun invoke(): IsChildScanningEnabledUseCase.Output {
        return IsChildScanningEnabledUseCase.Output(
            isEnabled = localStore.getValue(
                "SHARED_PREF_ALLOW_CHILD_CN_SCANNING", false
            )
        )
    }
}
