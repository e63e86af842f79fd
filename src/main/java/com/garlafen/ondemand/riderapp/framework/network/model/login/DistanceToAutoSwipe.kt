/*
 * Serializable holder of one integer, back_to_store, whose property name is used as its serialized
 * key.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

@Serializable
data class DistanceToAutoSwipe(val back_to_store: Int)
