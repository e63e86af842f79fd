/*
 * Pairs a label's text with a color, both kept as plain strings.
 */
package io.garlafen.mobileapp.interactor.model

data class DeliveryTypeTag(val text: String, val color: String)
