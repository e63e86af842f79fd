/*
 * Plain holder pairing an icon name with a title, with no serialization annotation.
 */
package io.garlafen.mobileapp.interactor.model

data class PickupDetail(
    val iconName: String,
    val title: String
)
