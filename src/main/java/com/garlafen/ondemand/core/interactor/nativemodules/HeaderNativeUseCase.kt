/*
 * Defines an output-only use case that returns app identity values, none of them nullable; only
 * the version is numeric.
 */
package com.garlafen.ondemand.core.interactor.nativemodules

import com.garlafen.ondemand.core.domain.OutputUseCase

interface HeaderNativeUseCase : OutputUseCase<HeaderNativeUseCase.Output> {
    data class Output(
        val appVersion: Int,
        val appFlavour: String,
        val appType: String,
        val appLanguage: String,
        val appPackageName: String,
    )
}
