/*
 * Stores the current time in milliseconds in the local store under the last retry location time
 * key, recording when a location retry happened.
 */
package io.garlafen.locationmodule.domain

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.locationmodule.interactor.usecase.CacheLastRetryLocTimeUseCase

class CacheLastRetryLocTimeUseCaseImpl(private val localStore: LocalStore) :
    CacheLastRetryLocTimeUseCase {
    override fun invoke() {
        localStore.putValue("SHARED_PREF_LAST_RETRY_LOC_TIME", DateTime.currentTimeMillis())
    }
}
