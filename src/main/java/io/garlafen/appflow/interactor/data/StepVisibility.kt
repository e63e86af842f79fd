/*
 * Declares four serializable visibility levels that a step can have.
 */
package io.garlafen.appflow.interactor.data

import kotlinx.serialization.Serializable

@Serializable
enum class StepVisibility { MANDATORY, OPTIONAL, HIDDEN, CONDITIONAL }
