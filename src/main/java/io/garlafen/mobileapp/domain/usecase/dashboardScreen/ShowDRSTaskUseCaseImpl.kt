/*
 * Returns the negation of the stored hide_prepare_drs flag, so with default false the result is
 * true unless the flag is true.
 */
package io.garlafen.mobileapp.domain.usecase.dashboardScreen

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowDRSTaskUseCase

class ShowDRSTaskUseCaseImpl(private val localStore: LocalStore) : ShowDRSTaskUseCase {
    override fun invoke(): Boolean {
        return !localStore.getValue("hide_prepare_drs", false)
    }
}
