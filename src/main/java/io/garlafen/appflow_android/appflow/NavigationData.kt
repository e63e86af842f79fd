/*
 * Pairs a step identifier with an optional second identifier.
 */
package io.garlafen.appflow_android.appflow

data class NavigationData(val stepIdentifier: String, val identifier: String?)
