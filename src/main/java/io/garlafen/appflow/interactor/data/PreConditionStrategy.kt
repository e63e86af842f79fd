/*
 * Enumerates two precondition strategies, StepOutput and DataQuery.
 */
package io.garlafen.appflow.interactor.data

enum class PreConditionStrategy {
    StepOutput,
    DataQuery,
}
