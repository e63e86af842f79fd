/*
 * Creates ShowUnloadingSwipeUseCaseImpl with the LocalStore looked up in the calling Koin scope
 * and exposes it as ShowUnloadingSwipeUseCase. The object keeps no state between calls.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.appSetting.ShowUnloadingSwipeUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.appSetting.ShowUnloadingSwipeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowUnloadingSwipeUseCaseFactory : Function2<Scope, ParametersHolder, ShowUnloadingSwipeUseCase> {
	override fun invoke(scope: Scope, ph: ParametersHolder): ShowUnloadingSwipeUseCase = ShowUnloadingSwipeUseCaseImpl(
		scope.get<LocalStore>()
	)
}
