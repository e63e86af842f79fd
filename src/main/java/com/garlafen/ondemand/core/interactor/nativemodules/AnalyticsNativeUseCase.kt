/*
 * Defines the input-only use case contract for an analytics event.
 */
package com.garlafen.ondemand.core.interactor.nativemodules

import com.garlafen.ondemand.core.domain.InputUseCase

interface AnalyticsNativeUseCase : InputUseCase<AnalyticsNativeUseCase.Input> {
    /**
     * Omitting both fields gives a null name and an empty map, though parameters may still be
     * passed as null.
     */
    data class Input(
        val eventName: String? = null,
        val parameters: Map<String, Any?>? = hashMapOf()
    )
}
