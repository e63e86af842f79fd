/*
 * Gathers five login use cases that KoinComponent injection resolves lazily from the default Koin
 * container, so creating a LoginHelper resolves nothing.
 */
package com.garlafen.ondemand.riderapp.framework.login

import com.garlafen.ondemand.riderapp.interactor.usecase.FetchOrgDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.GetLoginScreenStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.LoginRiderUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.MarkLogoutBecauseUnauthorisedUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.SaveUserCredentialsUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A missing binding only fails when its property is first read; after that each property keeps the
 * instance it resolved for this LoginHelper.
 */
class LoginHelper : KoinComponent {
  val fetchOrgDetailUseCase: FetchOrgDetailUseCase by inject()
  val loginRiderUseCase: LoginRiderUseCase by inject()
  val getLoginScreenStateUseCase: GetLoginScreenStateUseCase by inject()
  val markLogoutBecauseUnauthorisedUseCase: MarkLogoutBecauseUnauthorisedUseCase by inject()
  val saveUserCredentialsUseCase: SaveUserCredentialsUseCase by inject()

}
