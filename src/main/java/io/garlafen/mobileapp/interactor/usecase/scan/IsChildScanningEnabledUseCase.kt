/*
 * Declares an output-only use case whose Output wraps one isEnabled flag, which defaults to false.
 */
package io.garlafen.mobileapp.interactor.usecase.scan

import com.garlafen.ondemand.core.domain.OutputUseCase

interface IsChildScanningEnabledUseCase : OutputUseCase<IsChildScanningEnabledUseCase.Output> {
    data class Output(
        val isEnabled: Boolean = false,
    )
}
