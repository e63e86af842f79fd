/*
 * Sealed set of sort modes, each holding a string value that findSortType maps back to the object.
 */
package io.garlafen.mobileapp.interactor.model

sealed class SortType(
    val value: String,
) {
    object Default : SortType("default")

    object Priority : SortType("priority")

    object CurrentCustom : SortType("custom_sort")
}
