/*
 * Supplies the use case that sets up a base URL per organisation, giving it the OkHttpClient, the
 * LocalStore and a deployment URL read from string resources.
 */
package com.garlafen.dtdc.riderapp.di

import android.content.Context
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.usecase.domain.network.SetupBaseUrlByOrgUseCaseImpl
import com.garlafen.dtdc.riderapp.usecase.interactor.network.SetupBaseUrlByOrgUseCase
import com.garlafen.ondemand.core.interactor.LocalStore
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetupBaseUrlByOrgFactory :
    Function2<Scope, ParametersHolder, SetupBaseUrlByOrgUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetupBaseUrlByOrgUseCase {
        // The deployment URL is read once, when the instance is built, from
        // R.string.deployment_url through the scope's Context. The instance keeps that string for
        // as long as it lives.
        return SetupBaseUrlByOrgUseCaseImpl(
            scope.get<OkHttpClient>(),
            scope.get<LocalStore>(),
            scope.get<Context>().getString(R.string.deployment_url)
        )
    }
}
