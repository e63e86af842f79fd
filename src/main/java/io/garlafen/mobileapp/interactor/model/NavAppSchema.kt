package io.garlafen.mobileapp.interactor.model

import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so decoding fails when either key is absent.
 */
@Serializable
data class NavAppSchema(
    val name: String, //	Name of the nav app
    val url: String //	String that opens the nav app
)
