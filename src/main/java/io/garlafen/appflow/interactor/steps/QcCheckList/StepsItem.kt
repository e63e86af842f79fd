/*
 * Same fields as Root, plus a value; branch_step defaults to null when omitted.
 */
package io.garlafen.appflow.interactor.steps.QcCheckList

data class StepsItem(
    val type: String,
    val config: Config,
    val ui: Ui,
    val action: Action,
    val action_id: String,
    val value: String,
    val branch_step: BranchStep? = null,

) {

}
