/*
 * Draws the lazy-list row at index by passing statusList[index] to StatusRow; index must lie
 * within statusList.
 */
package com.garlafen.dtdc.riderapp.ui.compose.invoice

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Single lambda class for status filter items. */
private class StatusFilterRowItem(
    private val statusList: List<StatusFilterData>,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        StatusRow(statusList[index])
    }
}
