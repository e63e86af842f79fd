/*
 * Looks up how long swiping stays disabled for a given event type by reading a stored JSON list of
 * event-duration entries. Any case with no usable data gives 0, so callers always get a number.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.core.interactor.crashlytics.FirebaseCrashlyticsUseCase
import com.garlafen.ondemand.riderapp.domain.const_.DisableEventType
import com.garlafen.ondemand.riderapp.framework.network.model.login.EventDisableDuration
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.GetSwipeDisableTimeUseCase
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class GetSwipeDisableTimeUseCaseImpl (
    private val localStore: LocalStore,
    private val firebaseCrashlyticsUseCase: FirebaseCrashlyticsUseCase
): GetSwipeDisableTimeUseCase {
    override fun invoke(input: DisableEventType): Long {
        return getDuration(input)
    }

    private fun getDuration(input: DisableEventType): Long {
        return try {
            val event = localStore.getValue("SHARED_PREF_EVENT_DISABLE_DURATION", "")
            if(event.isNotBlank()) {
                Json.decodeFromString(ListSerializer(EventDisableDuration.serializer()), event)
                    .find {
                        // Names are matched without regard to case, and the first match wins. No
                        // match, or a null duration, gives 0.
                        it.name.equals(input.event, true)
                    }?.duration ?: 0L
            } else{
                0L
            }
        }catch (e:Exception){
            firebaseCrashlyticsUseCase(e)
            0L
        }
    }
}
