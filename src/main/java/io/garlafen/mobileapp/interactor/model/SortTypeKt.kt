/*
 * Turns a string value back into its SortType object.
 */
@file:JvmName("SortTypeKt")

package io.garlafen.mobileapp.interactor.model

/**
 * Any unmatched string, including an empty one, falls back to Default, so this never returns null.
 */
fun findSortType(value: String): SortType =
    when (value) {
        SortType.Default.value -> SortType.Default
        SortType.Priority.value -> SortType.Priority
        SortType.CurrentCustom.value -> SortType.CurrentCustom
        else -> SortType.Default
    }
