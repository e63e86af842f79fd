/*
 * Creates an IsChildScanningEnabledUseCase for Koin by passing the LocalStore, resolved from the
 * requesting scope, to IsChildScanningEnabledUseCaseImpl.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.scan.IsChildScanningEnabledUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.scan.IsChildScanningEnabledUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsChildScanningEnabledUseCaseFactory :
    (Scope, ParametersHolder) -> IsChildScanningEnabledUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IsChildScanningEnabledUseCase {
        // A missing LocalStore definition makes scope.get throw here; injection parameters are not
        // consulted.
        return IsChildScanningEnabledUseCaseImpl(scope.get<LocalStore>())
    }
}
