/*
 * Gives code outside Koin-managed classes access to ClearUserConfigUseCase; the lookup runs lazily
 * on first read of the property, after Koin has started.
 */
package com.garlafen.ondemand.riderapp.framework.main

import com.garlafen.ondemand.riderapp.interactor.usecase.logout.ClearUserConfigUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ClearStorageHelper : KoinComponent {

    val  clearUserConfigUseCase : ClearUserConfigUseCase by inject()
}
