/*
 * Bundles one media action's id, type, control, media settings and UI settings.
 */
package io.garlafen.appflow.interactor.steps.QcCheckList

data class MediaStep(
    val action_id: String,
    val type: String,
    val control: Control,
    val config: MediaConfig,
    val ui: Ui
)
