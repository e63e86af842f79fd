/*
 * Runs the block and reports any Exception it throws instead of letting it propagate.
 */
package com.garlafen.dtdc.riderapp.db_helpers

import com.garlafen.dtdc.riderapp.utils.ErrorUtil

inline fun runWithErrorHandling(migration: () -> Any?) {
    try {
        migration()
    } catch (e: Exception) {
        ErrorUtil.reportException(e)
    }
}
