/*
 * Negates the stored hide_prepare_prs flag, so default false gives true and the pickup entry shows
 * until the flag is set.
 */
package io.garlafen.mobileapp.domain.usecase.dashboardScreen

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowPRSTaskUseCase

class ShowPRSTaskUseCaseImpl(private val localStore: LocalStore) : ShowPRSTaskUseCase {
    override fun invoke(): Boolean {
        return !localStore.getValue("hide_prepare_prs", false)
    }
}
