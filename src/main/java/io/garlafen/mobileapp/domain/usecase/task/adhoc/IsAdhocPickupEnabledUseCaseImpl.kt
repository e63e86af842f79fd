/*
 * Reports ad hoc pickup as enabled unless the stored "hide_adhoc_pickup" flag is true; when no
 * flag is stored, the default false means enabled.
 */
package io.garlafen.mobileapp.domain.usecase.task.adhoc

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.task.adhoc.IsAdhocPickupEnabledUseCase

class IsAdhocPickupEnabledUseCaseImpl(private val localStore: LocalStore) :
    IsAdhocPickupEnabledUseCase {
        override fun invoke(): Boolean {
            return localStore.getValue("hide_adhoc_pickup", false).not()
        }
    }
