/*
 * Serializable pairing of a name with a Long duration, where decoding needs both fields.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

@Serializable
data class EventDisableDuration(val name: String, val duration: Long)
