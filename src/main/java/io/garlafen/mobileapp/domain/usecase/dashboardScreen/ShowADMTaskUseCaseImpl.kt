/*
 * Reports the ADM entry as hidden: it returns false on every call and reads no stored setting.
 */
package io.garlafen.mobileapp.domain.usecase.dashboardScreen

import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowADMTaskUseCase

class ShowADMTaskUseCaseImpl():ShowADMTaskUseCase {
    override fun invoke(): Boolean {
        return false
    }
}
