/*
 * Defines an output-only use case that yields the app name, which may be null.
 */
package com.garlafen.ondemand.core.interactor.nativemodules

import com.garlafen.ondemand.core.domain.OutputUseCase

interface AppConfigurationUseCase: OutputUseCase<AppConfigurationUseCase.Output> {
    data class Output(
        val appName: String?
    )
}
