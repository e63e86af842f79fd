/*
 * Wraps one nullable Double named sum, so callers must treat null apart from zero.
 */
package io.garlafen.mobileapp.db

data class GetAllTaskCnCountBySyncStatus(
    val sum: Double?
)
