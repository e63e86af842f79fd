/*
 * Reports whether the unloading swipe should be shown by reading a boolean flag from the local
 * store, defaulting to false, and prints the value before returning it.
 */
package io.garlafen.mobileapp.domain.usecase.appSetting

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.interactor.usecase.appSetting.ShowUnloadingSwipeUseCase

class ShowUnloadingSwipeUseCaseImpl (val localStore: LocalStore) : ShowUnloadingSwipeUseCase {
    override fun invoke(): Boolean {
        val enabled = localStore.getValue("SHOW_UNLOADING_SWIPE", false)
        println("ShowUnloadingSwipeUseCaseImpl==>$enabled")
        return enabled
    }
}
