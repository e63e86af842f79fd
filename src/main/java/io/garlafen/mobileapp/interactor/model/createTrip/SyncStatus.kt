/*
 * Three sync states. Declaration order fixes each ordinal, with PENDING at 0.
 */
package io.garlafen.mobileapp.interactor.model.createTrip

enum class SyncStatus {
    PENDING,
    SUCCESS,
    FAILED
}
