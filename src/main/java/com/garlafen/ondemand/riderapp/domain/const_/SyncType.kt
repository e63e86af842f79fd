/*
 * Two singleton sync kinds, Post and Sync, for exhaustive when checks.
 */
package com.garlafen.ondemand.riderapp.domain.const_

sealed class SyncType {
    object Post:SyncType()
    object Sync:SyncType()
}
