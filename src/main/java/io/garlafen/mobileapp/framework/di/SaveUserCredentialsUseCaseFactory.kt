/*
 * Builds the credential-saving use case for Koin with its single dependency, the local store,
 * resolved from the calling scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.login.SaveUserCredentialsUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.login.SaveUserCredentialsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveUserCredentialsUseCaseFactory : Function2<Scope, ParametersHolder,
    SaveUserCredentialsUseCase> {
  /**
   * If LocalStore is not registered, Koin throws here and no implementation is created.
   */
  override operator fun invoke(scope: Scope, it: ParametersHolder): SaveUserCredentialsUseCase =
      SaveUserCredentialsUseCaseImpl(
    localStore = scope.get<LocalStore>()
)
}
