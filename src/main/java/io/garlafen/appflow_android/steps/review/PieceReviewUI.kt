/*
 * Holds one reviewable piece as Compose state, so edits to its quantity and check mark recompose
 * observers.
 */
package io.garlafen.appflow_android.steps.review

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

data class PieceReviewUI(
    val id: String,
    val productDetail: String,
    val originalQty: Int,
    val currentQty: MutableIntState = mutableIntStateOf(originalQty),
    val checkedState: MutableState<Boolean?> = mutableStateOf(true),
    val locked: Boolean,
) {
    /**
     * Check state has three values: only true counts as checked, only false as unchecked, and null
     * satisfies neither.
     */
    fun isChecked(): Boolean = checkedState.value == true
    fun isUnChecked(): Boolean = checkedState.value == false
}
