/*
 * Holds one visibility string for an action; nothing here interprets it.
 */
package io.garlafen.appflow.interactor.steps.QcCheckList

data class Action(
    val visibility: String
)
