/*
 * Reads the four notification display values that SaveNotificationDataUseCaseImpl writes under the
 * same keys and returns them together as one Output.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.notification

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.notification.GetNotificationDataUseCase

class GetNotificationDataUseCaseImpl(val localStore: LocalStore) : GetNotificationDataUseCase {
    override fun invoke(): GetNotificationDataUseCase.Output = getData()
    private fun getData(): GetNotificationDataUseCase.Output {
        // When a key has never been written, icon comes back as -1 and activity as empty, while
        // heading and subheading fall back to fixed location-tracking text.
        val icon = localStore.getValue(
            "SHARED_PREF_NOTIFICATION_ICON",
            -1
        )

        val activity = localStore.getValue(
            "SHARED_PREF_NOTIFICATION_ACTIVITY",
            ""
        )

        val heading = localStore.getValue(
            "SHARED_PREF_NOTIFICATION_HEADING",
            "Location Tracking"
        )

        val subHeading = localStore.getValue(
            "SHARED_PREF_NOTIFICATION_SUBHEADING",
            "Updating Latest Location in background"
        )

        return GetNotificationDataUseCase.Output(
            icon = icon,
            activity = activity,
            heading = heading,
            subHeading = subHeading
        )
    }
}
