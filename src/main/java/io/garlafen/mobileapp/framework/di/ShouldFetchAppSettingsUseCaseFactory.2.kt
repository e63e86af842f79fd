package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.appSetting.ShouldFetchAppSettingsUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.appSetting.ShouldFetchAppSettingsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ShouldFetchAppSettingsUseCaseImpl over the scope's LocalStore; resolution throws if no
 * LocalStore definition can be reached from this scope.
 */
internal object ShouldFetchAppSettingsUseCaseFactory : Function2<Scope, ParametersHolder, ShouldFetchAppSettingsUseCase> {
	override fun invoke(scope: Scope, ph: ParametersHolder): ShouldFetchAppSettingsUseCase = ShouldFetchAppSettingsUseCaseImpl(
		scope.get<LocalStore>()
	)
}
