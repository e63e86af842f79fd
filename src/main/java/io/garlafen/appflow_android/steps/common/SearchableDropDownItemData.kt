/*
 * Pairs a dropdown entry's display name with a value of any type.
 */
package io.garlafen.appflow_android.steps.common

data class SearchableDropDownItemData<T>(
    val itemName: String,
    val data: T,
)
