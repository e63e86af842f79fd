/*
 * Constructs UpdateAppSettingTimeUseCaseImpl with the LocalStore from the Koin scope. The object
 * holds no state of its own, so repeated invocations differ only in what the scope supplies.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.appSetting.UpdateAppSettingTimeUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.appSetting.UpdateAppSettingTimeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateAppSettingTimeUseCaseFactory : Function2<Scope, ParametersHolder, UpdateAppSettingTimeUseCase> {
	override fun invoke(scope: Scope, ph: ParametersHolder): UpdateAppSettingTimeUseCase = UpdateAppSettingTimeUseCaseImpl(
		scope.get<LocalStore>()
	)
}
