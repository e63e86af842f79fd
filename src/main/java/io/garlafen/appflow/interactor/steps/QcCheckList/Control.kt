/*
 * Holds the visibility string for a media step's control; nothing here interprets it.
 */
package io.garlafen.appflow.interactor.steps.QcCheckList

data class Control(
    val visibility: String
)
