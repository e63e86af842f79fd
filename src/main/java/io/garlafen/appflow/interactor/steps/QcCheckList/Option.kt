/*
 * Defines one selectable answer, flagged by whether it is the expected answer for its item.
 */
package io.garlafen.appflow.interactor.steps.QcCheckList

data class Option(
    val code: String,
    val name: String,
    val description: String,
    val is_expected_answer: Boolean
)
