/*
 * Describes one checklist item, with its reference images, option type and selectable answer
 * options.
 */
package io.garlafen.appflow.interactor.steps.QcCheckList

data class Config(
    val code: String,
    val name: String,
    val description: String,
    val reference_image_list: List<String>,
    val option_type: String,
    val options: List<Option>,
    val image_required: String? = null
)
