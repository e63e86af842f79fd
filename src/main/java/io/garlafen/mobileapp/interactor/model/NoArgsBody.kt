/*
 * Empty serializable class; a JSON format encodes it as an empty object.
 */
package io.garlafen.mobileapp.interactor.model

import kotlinx.serialization.Serializable

@Serializable
class NoArgsBody
