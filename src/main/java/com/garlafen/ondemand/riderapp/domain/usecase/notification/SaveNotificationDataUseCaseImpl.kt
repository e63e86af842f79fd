/*
 * Writes the four notification display values to the local store under the keys
 * GetNotificationDataUseCaseImpl reads back. It always returns true, since no write result is
 * checked.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.notification

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.notification.SaveNotificationDataUseCase

class SaveNotificationDataUseCaseImpl(val localStore: LocalStore): SaveNotificationDataUseCase {
    override fun invoke(input: SaveNotificationDataUseCase.Input):Boolean=saveData(input)

    private fun saveData(input: SaveNotificationDataUseCase.Input):Boolean{
        localStore.putValue( "SHARED_PREF_NOTIFICATION_ICON",input.icon)
        localStore.putValue( "SHARED_PREF_NOTIFICATION_ACTIVITY",input.activity)
        localStore.putValue("SHARED_PREF_NOTIFICATION_HEADING",input.heading)
        localStore.putValue( "SHARED_PREF_NOTIFICATION_SUBHEADING",input.subHeading)
        return true
    }
}
