/*
 * Builds SaveAppConfigUseCaseImpl around the LocalStore taken from the Koin scope. The resulting
 * use case is typed by the login-package interface, while the implementation lives under
 * appSetting.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.appSetting.SaveAppConfigUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.login.SaveAppConfigUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveAppConfigUseCaseFactory : Function2<Scope, ParametersHolder, SaveAppConfigUseCase> {
	override fun invoke(scope: Scope, ph: ParametersHolder): SaveAppConfigUseCase = SaveAppConfigUseCaseImpl(
		scope.get<LocalStore>()
	)
}
