/*
 * Defines an input-only use case that takes a user ID with a mutable map of string properties.
 */
package com.garlafen.ondemand.core.interactor.nativemodules

import com.garlafen.ondemand.core.domain.InputUseCase

interface SetFirebaseEventsUserProperties : InputUseCase<SetFirebaseEventsUserProperties.Input> {
    data class Input(val userId: String, val properties: MutableMap<String, String>)
}
