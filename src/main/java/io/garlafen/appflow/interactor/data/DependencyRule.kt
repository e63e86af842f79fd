/*
 * Immutable value tying a dependency target to a condition, optional config and string data.
 */
package io.garlafen.appflow.interactor.data

data class DependencyRule(
    val dependOn: String,
    val condition: String,
    val config: String?,
    val data: Map<String, String>
)
