/*
 * Reads the last retry time from LocalStore under a fixed key and returns -1 when the key is
 * absent or the store yields null.
 */
package io.garlafen.locationmodule.interactor.usecase

import com.garlafen.ondemand.core.interactor.LocalStore

internal class FetchLastRetryLocTimeUseCaseImpl(
    private val localStore: LocalStore
): FetchLastRetryLocTimeUseCase {
    override fun invoke(): Long {
        return localStore.getValue("SHARED_PREF_LAST_RETRY_LOC_TIME", -1L) ?: -1L
    }
}
