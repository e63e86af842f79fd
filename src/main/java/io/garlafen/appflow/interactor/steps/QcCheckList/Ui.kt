package io.garlafen.appflow.interactor.steps.QcCheckList

/**
 * The ui block of a checklist step, as the other parts of this model (Root, StepsItem,
 * MediaStep) hold it.
 */
data class Ui(
    val pretty_name: String?
)
